/*
 * A broadcast receiver whose first broadcast starts a timer that, every five seconds, reads the
 * current battery-changed intent and helper values into companion-object fields and stores a power
 * sample through BatteryRepository. The companion field lastChargeState moves between 1 and 2.
 * Because of this, a plug-in writes one history row, and the next unplug finds that row by
 * chargeDate and updates it with the end level, end time and session length. Each transition can
 * also post a notification when a preference is set. API 26 and up use the channel-based method,
 * and older devices use the legacy one. onReceive must run before the timer exists, since it sets
 * the repository the task writes through.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.batter_service_recievers

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import model.BatteryReportItem
import model.PowerConsumption as PowerRecord

import app.battery.repository.BatteryRepository

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryActivity
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryPowerSaveActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * appContext must be non-null when a broadcast arrives, because onReceive dereferences it with !!.
 */
class BatteryReceiver(val appContext: Context?) : BroadcastReceiver() {
    /**
     * Replaced with a new instance on every broadcast; BatteryPollTask reaches it through the
     * receiver reference, so the task always uses the latest one.
     */
    lateinit var batteryRepository: BatteryRepository
    // The one sampling timer of this receiver, started by the first broadcast.
    var timer: Timer? = null

    /**
     * Each broadcast builds a repository before the timer check, so the repository is ready before
     * the first scheduled run writes anything.
     */
    override fun onReceive(context: Context, intent: Intent) {
        batteryRepository = BatteryRepository(appContext!!)
        // The first broadcast starts the one sampling Timer of this receiver, writing every
        // 5000 ms; later broadcasts leave it running.
        if (timer != null) return
        timer = Timer()
        // A delay of 0 runs the first tick at once on the Timer's own thread. Later ticks are
        // spaced 5000 ms apart, measured from their scheduled start times.
        timer!!.scheduleAtFixedRate(
            BatteryPollTask(
                context, this
            ), 0, 5000
        )
    }

    /**
     * Runs on the Timer thread, not the main thread. It writes the companion fields that every
     * receiver instance shares, and it does nothing when ctx is null.
     */
    class BatteryPollTask(private val ctx: Context?, private val batteryReceiver: BatteryReceiver) :
        TimerTask() {
        @SuppressLint("SimpleDateFormat")
        override fun run() {
            try {
                ctx?.let { context ->
                    batteryLevel = context.batteryLevel()
                    // With a null receiver, registerReceiver registers nothing and just returns
                    // the current sticky ACTION_BATTERY_CHANGED intent.
                    val batteryStatus: Intent? = ctx.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                    // Kept in the units BatteryManager gives, tenths of a degree Celsius, or -1 if
                    // the extra is missing. It is only passed through temperatureCelsius when a
                    // session row is built.
                    batteryTemperature = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1).toFloat()
                    var plug: Intent? = ctx.registerReceiver(
                        null,
                        IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    )
                    // Any value other than the three plug types, including 0 on battery and -1
                    // when missing, becomes "NOT CHARGING". The labels are compared as exact
                    // strings in the transition check below.
                    pluggedState = when (plug!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
                        BatteryManager.BATTERY_PLUGGED_AC -> {
                            ("AC Plugged")
                        }
                        BatteryManager.BATTERY_PLUGGED_USB -> {
                            ("USB Plugged")
                        }
                        BatteryManager.BATTERY_PLUGGED_WIRELESS -> {
                            ("Wireless Plugged")
                        }
                        else -> {
                            ("NOT CHARGING")
                        }
                    }
                    context.resetBatteryCache()
                    context.batteryLevel()
                    plug =
                        ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    plug!!.extras!!.getString(BatteryManager.EXTRA_TECHNOLOGY)
                    val statusIntent: Intent? =
                        ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    // A missing extra gives -1, which falls to "Unknown".
                    val status: Int = statusIntent!!.getIntExtra(BatteryManager.EXTRA_STATUS, -1)

                    // Only "Not Charging" and "Discharging" can end a session. A tick reporting
                    // "Full" or "Unknown" while unplugged leaves lastChargeState at 2 until a
                    // later tick reports one of those two.
                    statusText = when (status) {
                        BatteryManager.BATTERY_STATUS_CHARGING -> {
                            "Charging"
                        }
                        BatteryManager.BATTERY_STATUS_FULL -> {
                            "Full"
                        }
                        BatteryManager.BATTERY_STATUS_DISCHARGING -> {
                            "Discharging"
                        }
                        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> {
                            "Not Charging"
                        }
                        else -> {
                            "Unknown"
                        }
                    }

                    batteryHealth = context.batteryHealth()
                    batteryCapacityInfo = context.batteryCapacity()
                    context.logBatteryStatus()
                    val bm: BatteryManager? =
                        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
                    bm?.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER)
                    // The date ("yyyy-MM-dd") and time ("HH:mm:ss") strings are later joined and
                    // parsed again with "yyyy-MM-dd HH:mm:ss", so these patterns must stay in step
                    // with that one.
                    val current = Calendar.getInstance()
                    val currentTime = current.time
                    val dateFormat = SimpleDateFormat("HH:mm:ss")
                    val currentDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    var currentDate = ""
                    currentDate = currentDateFormat.format(currentTime).toString()

                    val time = dateFormat.format(currentTime).toString()
                    // Hour of day in 0–23, stored as text on the sample.
                    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    // One power sample is built and stored on every tick, so about twelve per
                    // minute.
                    val sample = PowerRecord()
                    sample.date = currentDate
                    sample.time = time
                    sample.hour = hour.toString()
                    sample.energy = context.batteryUsage()
                    // A fresh IO scope is made per tick and launch does not block, so the tick
                    // moves on before the write finishes.
                    val scope = CoroutineScope(Dispatchers.IO)
                    // Reading a lateinit field before it is set throws
                    // UninitializedPropertyAccessException, so the write is skipped until
                    // onReceive has assigned the repository.
                    if (batteryReceiver::batteryRepository.isInitialized) {
                        scope.launch {
                            batteryReceiver.batteryRepository.saveBatteryPower(sample)
                        }
                    }

                    // The plug-in branch acts only when lastChargeState is 1. This gives one
                    // session row per plug-in, and the following plugged ticks see 2 and do
                    // nothing.
                    if (pluggedState == "AC Plugged" || pluggedState == "USB Plugged" || pluggedState == "Wireless Plugged") {
                        if (lastChargeState == 1) {
                            // The preference defaults to false, so no notification is shown until
                            // it has been switched on.
                            if (ctx.getSharedPreferences(
                                    "battery_app",
                                    Context.MODE_PRIVATE
                                ).getBoolean(
                                    "smart_charge_battery_noti", false
                                )
                            ) {
                                // Notification channels exist from API 26 (O), so older devices
                                // take the legacy method.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    batteryReceiver.showChargingNotification(ctx, "Charging " + batteryLevel + "% ")
                                } else {
                                    batteryReceiver.showLegacyNotification(ctx, "Charging " + batteryLevel + "% ")
                                }
                            }
                            // The start of a session: the row gets the level, temperature, plug
                            // type, health and capacity at plug-in, plus its date and start time.
                            // The end values are filled in when the device is unplugged.
                            var entity = BatteryReportItem()

                            entity.temperatureLevel = temperatureCelsius(batteryTemperature!!)
                            entity.fromBatteryLevel = batteryLevel!!
                            entity.batteryChargingType = pluggedState
                            entity.batteryHealth = batteryHealth
                            entity.batteryCaptureStatus = "activated"
                            entity.batteryVoltage = batteryCapacityInfo
                            entity.date = currentDate
                            entity.startTime = time
                            // This is the key the unplug branch uses to look the row up again with
                            // getByDate.
                            chargeDate = currentDate

                            val scope = CoroutineScope(Dispatchers.IO)
                            if (batteryReceiver::batteryRepository.isInitialized) {
                                scope.launch {
                                    batteryReceiver.batteryRepository.captureBatteryPluggedIn(entity)
                                }
                            }
                            // Set straight after launching the insert, without waiting for it, so
                            // the next tick already treats the device as plugged in.
                            lastChargeState = 2
                        }
                    } else if (statusText == "Not Charging" || statusText == "Discharging") {
                        if (lastChargeState == 2) {
                            if (ctx.getSharedPreferences(
                                    "battery_app",
                                    Context.MODE_PRIVATE
                                ).getBoolean(
                                    "smart_charge_battery_noti", false
                                )
                            ) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // Both transitions post under the same notification id, so
                                    // "Charging removed" replaces the earlier "Charging N%"
                                    // message.
                                    batteryReceiver.showChargingNotification(ctx, "Charging removed")
                                } else {
                                    batteryReceiver.showLegacyNotification(ctx, "Charging removed")
                                }
                            }
                            val scope = CoroutineScope(Dispatchers.IO)
                            // This coroutine reads the companion batteryLevel and the captured
                            // time when it runs, and then writes the session's end values.
                            scope.launch {
                                // Looks up the session row by the date it was plugged in; id > 0
                                // means a stored row was found.
                                val history = batteryReceiver.batteryRepository.getByDate(chargeDate)
                                val id = history.batteryId
                                if (id > 0) {
                                    var diffInString = ""
                                    try {
                                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                        // Date and time together, so a session that crosses
                                        // midnight keeps its length.
                                        val d1 = sdf.parse(history.date + " " + history.startTime)!!
                                        val d2 = sdf.parse(currentDate + " " + time)!!
                                        // For example, a start of 23:50:00 and an end of 01:15:30
                                        // the next day gives 5130000 ms. That is 5130 s, 85 min
                                        // and 1 h, so the result reads "1 hours:25 minutes:30
                                        // seconds" plus the line separator from %n.
                                        val diffInMilliSeconds = d2.time - d1.time
                                        val diffInSeconds = TimeUnit.MILLISECONDS.toSeconds(
                                            diffInMilliSeconds
                                        )
                                        val diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(
                                            diffInMilliSeconds
                                        )
                                        val diffInHours = TimeUnit.MILLISECONDS.toHours(
                                            diffInMilliSeconds
                                        )
                                        diffInString = String.format(
                                            "%d hours:%d minutes:%d seconds%n",
                                            diffInHours,
                                            diffInMinutes % 60,
                                            diffInSeconds % 60
                                        )

                                    } catch (e: Exception) {
                                        // If either timestamp fails to parse, diffInString stays
                                        // empty and the row is still updated with the end level
                                        // and time.
                                        e.printStackTrace()
                                    }

                                    batteryReceiver.batteryRepository.updateBatteryHistoryById(
                                        batteryLevel!!,
                                        time,
                                        diffInString,
                                        id

                                    )

                                }
                            }
                            // Back to the unplugged state, so the next plug-in starts a new
                            // session row.
                            lastChargeState = 1
                        }
                    }

                }

            } catch (e: Exception) {
            }
        }
    }

    /**
     * Companion fields are static, so every receiver instance and timer thread in the process
     * shares one set. They hold the readings from the most recent tick.
     */
    companion object {
        var batteryLevel: Float? = 0f
        var batteryTemperature: Float? = 0f
        var pluggedState = ""
        var statusText = ""
        var batteryHealth = ""
        var batteryCapacityInfo = ""

        // 1 while unplugged, 2 while plugged in
        var lastChargeState = 1

        // The date of the current charge session's row
        var chargeDate = ""
    }

    /**
     * Tapping the notification opens BatteryPowerSaveActivity, with BatteryActivity placed before
     * it in the back stack by the TaskStackBuilder. Sound and vibration are set on the channel
     * from two preferences, both off by default.
     */
    @SuppressLint("ServiceCast")
    private fun showChargingNotification(
        context: Context,
        title: String
    ) {
        val resultIntent = Intent(context, BatteryPowerSaveActivity::class.java)

        // Create the TaskStackBuilder and add the intent, which inflates the back stack
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(BatteryActivity::class.java)
        stackBuilder.addNextIntentWithParentStack(resultIntent)

        // Get the PendingIntent containing the entire back stack
        val resultPendingIntent: PendingIntent? =
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)

        //Get an instance of NotificationManager//
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id of the channel.
        val id = "my_channel_id"
        // The user-visible name of the channel.
        val name: CharSequence = "my_channel_name"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(id, name, importance)
        // An android.resource URI that points at the raw sound resource inside this app's package.
        val alarmsound = Uri.parse(
            (ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + context.applicationContext.packageName + "/" + R.raw.battery_noti_sound)
        )
        // The same custom layout, carrying the title text, is used for both the collapsed and the
        // expanded view.
        val notificationView = RemoteViews(context.getPackageName(), R.layout.custom_battery_notification)
        notificationView.setTextViewText(R.id.tv_battery_noti_title, title)

        // Build the notification
        val notification = NotificationCompat.Builder(context, id)
            .apply {
                setSmallIcon(R.drawable.icon)
                setContentTitle("Battery Status")
                setContentText("")
                setStyle(NotificationCompat.DecoratedCustomViewStyle())
                setCustomContentView(notificationView)
                setCustomBigContentView(notificationView)
                setContentIntent(resultPendingIntent)
                setAutoCancel(false)
            }

        if (context.getSharedPreferences("battery_app", Context.MODE_PRIVATE).getBoolean(
                "smart_charge_battery_noti_sound", false)
        ) {
            // Sound is attached to the channel with alarm usage, and the notification is marked as
            // not silent.
            mChannel.setSound(
                alarmsound,
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
            )
            notification.setSilent(false)

        } else {
            // With the sound preference off, the channel has no sound and the notification itself
            // is silent.
            mChannel.setSound(null, null)
            notification.setSilent(true)
        }

        if (context.getSharedPreferences("battery_app", Context.MODE_PRIVATE).getBoolean(
                "smart_charge_battery_noti_vibrate", false)
        ) {
            // Configure the notification channel.
            mChannel.vibrationPattern = longArrayOf(0, 1000)
            mChannel.enableVibration(true)

        } else {
            // Configure the notification channel.
            notification.setVibrate(longArrayOf(0))
            mChannel.enableVibration(false)
        }

        mNotificationManager?.createNotificationChannel(mChannel)
        // The fixed id 3411 is shared with the legacy method, so each new notification replaces
        // the one before it instead of stacking.
        mNotificationManager?.notify(3411, notification.build())
    }

    /**
     * Used before API 26, where notifications have no channel.
     */
    @SuppressLint("ServiceCast")
    private fun showLegacyNotification(
        context: Context,
        title: String
    ) {
        // Before API 26 the channel id given here is not used for delivery.
        val builder = NotificationCompat.Builder(context.applicationContext, "notify_001")
        val appIntent = Intent(context.applicationContext, BatteryPowerSaveActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each call.
        val resultPendingIntent = PendingIntent.getActivity(
            context, 0,
            appIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationView = RemoteViews(context.getPackageName(), R.layout.custom_battery_notification)
        notificationView.setTextViewText(R.id.tv_battery_noti_title, title)

        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(title)
        bigText.setBigContentTitle("Battery Status")


        builder.setContentIntent(resultPendingIntent)
        builder.setSmallIcon(R.drawable.icon)
        builder.setContentTitle("Battery Status")
        builder.setContentText("Your text")
        builder.setCustomContentView(notificationView)
        // On pre-26 devices the priority on the notification sets how prominently it is shown.
        builder.priority = NotificationCompat.PRIORITY_MAX
        builder.setStyle(bigText)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(3411, builder.build())
    }
}
