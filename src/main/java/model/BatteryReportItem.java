package model;

/**
 * One row of the battery_history table: a charge session, "activated" when the charger is plugged
 * in and "completed" when it is removed.
 */
public class BatteryReportItem {
    public int batteryId;
    public float fromBatteryLevel;
    /**
     * While a session is activated the end values stay unset; updateCompleted fills the end level,
     * end time and timeAvg.
     */
    public float toBatteryLevel;
    public String temperatureLevel;
    public float batteryRealtimeStatus;
    public String batteryVoltage;
    public String batteryHealth;
    public String batteryChargingType;
    public String batteryCaptureStatus;
    public String date;
    public String startTime;
    public String endTime;
    public String timeAvg;
}
