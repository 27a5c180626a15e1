package model;

/**
 * One row of the hourly power query: the hour of the day and the average energy sampled in it.
 */
public class HourlyAverage {
    /**
     * hour is an int here, though PowerConsumption stores it as text.
     */
    public int hour;
    public float average;
}
