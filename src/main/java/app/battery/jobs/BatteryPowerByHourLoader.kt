/*
 * Loads the hourly power entries for one date, sorts them with PowerEntryComparator and stores
 * them on the activity before any UI work starts. Then, on the main thread, it waits, starts a
 * 1200 ms "phaseX" animation on the line chart, sets axis, legend and viewport values and attaches
 * label text from the activity's xAxisLabels. Last, it hands off to showChartData. Any exception
 * in the chart step is printed and dropped, so the report is left without a set-up chart instead
 * of crashing.
 */
package app.battery.jobs

import android.animation.ObjectAnimator
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities.BatteryReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Collections
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter

/**
 * Loads the battery entries stored for [date], sorts them and, after a short
 * delay on the main thread, sets up the hourly line chart of the battery report.
 */
class BatteryPowerByHourLoader(
    private val activity: BatteryReportActivity,
    private val date: String
) {

    suspend fun load() {
        // This runs on the caller's dispatcher and sits outside the try block, so a null viewModel
        // or a failing query throws to the caller.
        activity.powerEntries = activity.viewModel!!.repository.dao.getHourlyAverages(date)
        Collections.sort(activity.powerEntries, PowerEntryComparator.INSTANCE)

        withContext(Dispatchers.Main) {
            // delay suspends the coroutine without blocking the main thread.
            delay(600)
            try {
                val view = activity.binding
                val chart = view.lineChart
                val easing = Easing.EaseInOutQuad
                val animator = chart.L
                val aniX = ObjectAnimator.ofFloat(animator, "phaseX", 0f, 1f)
                aniX.interpolator = easing
                aniX.duration = 1200
                aniX.addUpdateListener(animator.a)
                aniX.start()

                chart.description.a = false
                chart.xAxis.s = false
                chart.xAxis.F = 5
                chart.xAxis.v = false
                chart.xAxis.p = 1f
                chart.xAxis.q = true
                // The chart entry count is clamped to the range 2 to 25; for example, 30 entries
                // give 25 and 1 entry gives 2.
                chart.xAxis.o = activity.chartEntries().size.let { if (it > 25) 25 else if (it < 2) 2 else it }
                chart.xAxis.r = false
                chart.xAxis.E = true
                chart.legend.i = 2
                chart.legend.h = 1
                chart.legend.g = 2
                chart.legend.d = (Utils.convertDpToPixel(6f)).toFloat()
                chart.axisRight.a = false
                chart.legend.j = false
                chart.legend.l = 6
                val entryCount = activity.chartEntries().size.toFloat()
                val xRange = chart.z.C
                val minXRange = xRange / 1f
                // The range is split per entry; for example, a range of 24 over 12 entries gives
                // 2.
                val maxXRange = xRange / entryCount
                val viewPortHandler = chart.K
                // The lower value never drops below 1.
                viewPortHandler.g = if (minXRange < 1f) 1f else minXRange
                // A zero or non-finite result is replaced by Float.MAX_VALUE rather than used as is.
                viewPortHandler.h = if (maxXRange == 0f || !maxXRange.isFinite()) Float.MAX_VALUE else maxXRange
                viewPortHandler.j(viewPortHandler.a, viewPortHandler.b)

                chart.xAxis.F = 2
                chart.C0 = true
                val formatter = IndexAxisValueFormatter(activity.xAxisLabels)
                chart.post(y3.a_2(chart))
                chart.xAxis.f = formatter

                // showChartData is called only after the formatter is attached.
                activity.showChartData()
            } catch (e: Exception) {
                // Only the message is printed, without the stack trace.
                println("GRAPH_RENDERING_EXCEPTION-> " + e.localizedMessage)
            }
        }
    }
}
