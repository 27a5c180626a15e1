/*
 * Builds the report screen from two sources. The completed charge history is observed through a
 * RepositoryViewModel built by RepositoryViewModelFactory over a BatteryRepository.
 * BatteryPowerByHourLoader runs on an IO coroutine with today's date key. chartEntries turns
 * powerEntries into points and refills xAxisLabels in the same order, so a label's index matches
 * its point; showChartData only asks the chart to redraw.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities

import android.graphics.PointF
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.battery.adapter.BatteryReportAdapter
import app.battery.jobs.BatteryPowerByHourLoader
import app.battery.repository.BatteryRepository
import app.clicks.MultiScreenClickListener
import app.viewmodel.RepositoryViewModel
import app.viewmodel.RepositoryViewModelFactory
import databinding.ActivityBatteryReportBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.HourlyAverage

/**
 * The completed charge sessions, and today's power use by hour in the chart.
 */
class BatteryReportActivity : AppCompatActivity() {
    lateinit var binding: ActivityBatteryReportBinding
    var viewModel: RepositoryViewModel? = null
    /**
     * Nothing in this class adds to it; while it is empty, chartEntries returns no points and
     * leaves the labels cleared.
     */
    var powerEntries: MutableList<HourlyAverage> = ArrayList()
    val xAxisLabels = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBatteryReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener(MultiScreenClickListener(this, 1))
        binding.rvBatteryReport.layoutManager = LinearLayoutManager(this)
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory(BatteryRepository(applicationContext)))
            .get(RepositoryViewModel::class.java)
        // Each emitted list replaces the whole adapter instead of updating the previous one.
        viewModel!!.repository.completedHistory().observe(this) {
            binding.rvBatteryReport.adapter = BatteryReportAdapter(it)
        }
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device language, so the key
        // stays comparable.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Runs the loader off the main thread, with this activity and the date key computed just
        // above.
        CoroutineScope(Dispatchers.IO).launch { BatteryPowerByHourLoader(this@BatteryReportActivity, today).load() }
    }

    /** One point per sampled hour (hour, average), with its "HH:00" label in [xAxisLabels]. */
    fun chartEntries(): List<PointF> {
        // Cleared first so repeated calls do not stack labels; for example, entries for hours 9
        // and 14 give points (9, average) and (14, average) with labels "09:00" and "14:00".
        xAxisLabels.clear()
        return powerEntries.map {
            xAxisLabels.add(String.format(Locale.US, "%02d:00", it.hour))
            PointF(it.hour.toFloat(), it.average)
        }
    }

    fun showChartData() {
        binding.lineChart.invalidate()
    }
}
