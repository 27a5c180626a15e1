package model;

/**
 * One sample of the battery_power_consumption table; its id is assigned by the database.
 */
public class PowerConsumption {
    public String date;
    public String time;
    public String hour;
    /**
     * Boxed, so it can be null; null and 0 samples are left out of hourly averages.
     */
    public Long energy;
}
