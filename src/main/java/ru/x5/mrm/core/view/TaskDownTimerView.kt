/*
 * Shows a task deadline either as a countdown or as a formatted date. start picks the mode:
 * completed tasks and passed deadlines get the full date in grey or red. Future deadlines run a
 * CountDownTimer whose ticks call updateTimer to render days, hours or minutes left. Detaching
 * stops the timer, and reattaching restarts it from the stored deadline and state, so the time
 * left is recomputed from the clock.
 */
package ru.x5.mrm.core.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import ru.x5.mrm.core.databinding.TaskDownTimerViewBinding
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.ktx.currentMillis
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

class TaskDownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: TaskDownTimerViewBinding =
        TaskDownTimerViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var countDownTimer: CountDownTimer? = null
    /**
     * The deadline passed to start, reused by ticks and by reattaching.
     */
    private var remainingTime: LocalDateTime? = null


    private val grayColor by mainLazy { context.color(R.color.grey50) }
    private val redColor by mainLazy { context.color(R.color.errorColor) }

    /**
     * The COMPLETED default only matters before start is first called.
     */
    private var stateTask: StateType = StateType.COMPLETED

    fun start(deadlineTime: LocalDateTime, stateTask: StateType) {
        val currentTimeStamp = System.currentTimeMillis()
        val deadline = deadlineTime.currentMillis()
        remainingTime = deadlineTime
        this.stateTask = stateTask
        // stop runs before branching so that a repeated start never leaves an earlier timer
        // running.
        stop()

        // Completed tasks skip the countdown and show the plain deadline in grey.
        if (stateTask == StateType.COMPLETED) {
            setupFullDateTime(false, grayColor, remainingTime!!)
            return
        }

        if (deadline > currentTimeStamp) {
            val currentRange = deadline - currentTimeStamp
            val timerTime = getTime(currentRange)
            // Example: 59 min 30 s left gives minutes 59 and type MINUTE, so ticks come every
            // second; 2 h left gives HOUR and minute ticks. The interval is chosen once here and
            // not changed as the timer runs.
            val timerType = getType(timerTime)

            // Tick every second in the last hour, otherwise every minute
            val interval = if (timerType == TimerType.MINUTE) SECOND else MINUTE

            countDownTimer = createNewCountDownTimer(currentRange, interval)
            countDownTimer?.start()
        } else {
            // The deadline is now or already past: plain date in red, no timer.
            setupFullDateTime(false, redColor, remainingTime!!)
        }
    }

    fun stop() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Under one day the text is hours and minutes, or minutes only. At a day or more, or under one
     * minute, getType returns DAY and the prefixed full date is shown.
     */
    internal fun updateTimer(millisUntilFinished: Long) {
        val timerTime = getTime(millisUntilFinished)
        when (val type = getType(timerTime)) {
            TimerType.DAY -> setupFullDateTime(true, grayColor, remainingTime!!)
            TimerType.HOUR -> setHourTime(timerTime.hours, timerTime.minutes)
            TimerType.MINUTE -> setMinuteTime(timerTime.minutes)
        }
    }

    private fun setHourTime(hours: Int, minutes: Int) {
        binding.timeTv.setTextColor(grayColor)
        binding.timeTv.text =
            context.resources.getString(R.string.hours_and_minutes_timer_time, hours, minutes)
    }

    private fun setMinuteTime(minutes: Int) {
        binding.timeTv.setTextColor(grayColor)
        binding.timeTv.text = context.resources.getString(R.string.minutes_timer_time, minutes)
    }

    /**
     * Splits a duration into whole days, hours and minutes and drops seconds. Example: 90,061,000
     * ms is 1 day (86,400,000), leaving 3,661,000 ms, which is 1 hour and 1 minute.
     */
    private fun getTime(millisUntilFinished: Long): TimerTime {
        var millis = millisUntilFinished
        val days = getDays(millis)
        millis -= days * DAY
        val hours = getHours(millis)
        millis -= hours * HOUR
        val minutes = getMinutes(millis)
        millis -= minutes * MINUTE

        return TimerTime(days, hours, minutes)
    }

    /**
     * The first non-zero unit wins; under one minute all are zero and DAY is returned.
     */
    private fun getType(timerTime: TimerTime): TimerType {
        return when {
            timerTime.days > 0 -> TimerType.DAY
            timerTime.hours > 0 -> TimerType.HOUR
            timerTime.minutes > 0 -> TimerType.MINUTE
            else -> TimerType.DAY
        }
    }

    private fun setupFullDateTime(
        isAdditionalPrefix: Boolean,
        @ColorInt colorInt: Int,
        deadlineTime: LocalDateTime
    ) {
        val deadline = deadlineTime.format(DateTimePattern.DD_MMM_YYYY_HH_MM)
        binding.timeTv.setTextColor(colorInt)
        // The prefixed form comes only from ticks and wraps the date in the deadline_mask string.
        binding.timeTv.text = if (isAdditionalPrefix) {
            context.getString(R.string.deadline_mask, deadline)
        } else {
            deadline
        }
    }

    private fun createNewCountDownTimer(range: Long, interval: Long): CountDownTimer {
        return object : CountDownTimer(range, interval) {
            /**
             * Nothing happens at zero; the text keeps the last tick's value.
             */
            override fun onFinish() {}

            override fun onTick(millisUntilFinished: Long) {
                updateTimer(millisUntilFinished)
            }
        }
    }

    private fun getMinutes(time: Long): Int {
        return (time / MINUTE).toInt()
    }

    private fun getHours(time: Long): Int {
        return (time / HOUR).toInt()
    }

    private fun getDays(time: Long): Int {
        return (time / DAY).toInt()
    }

    inner class TimerTime(val days: Int, val hours: Int, val minutes: Int)

    enum class TimerType {
        DAY, HOUR, MINUTE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // True only after a start whose timer is now null: one stopped by detaching, or a
        // completed or overdue start that never made one, which just re-renders its date.
        if (countDownTimer == null && remainingTime != null) {
            start(remainingTime!!, stateTask)
        }
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    /**
     * Millisecond lengths of each time unit.
     */
    companion object {
        private val MINUTE = TimeUnit.MINUTES.toMillis(1)
        private val DAY = TimeUnit.DAYS.toMillis(1)
        private val HOUR = TimeUnit.HOURS.toMillis(1)
        private val SECOND = TimeUnit.SECONDS.toMillis(1)
    }
}
