package app.battery.jobs;

import java.util.Comparator;

import model.HourlyAverage;

/**
 * Orders the hourly averages by hour, earliest first (the query returns them latest first).
 */
public final class PowerEntryComparator implements Comparator<HourlyAverage> {
    /**
     * Holds no state, so one shared instance serves every sort.
     */
    public static final PowerEntryComparator INSTANCE = new PowerEntryComparator();

    @Override
    public int compare(HourlyAverage a, HourlyAverage b) {
        // Integer.compare cannot overflow the way subtracting hours could.
        return Integer.compare(a.hour, b.hour);
    }
}
