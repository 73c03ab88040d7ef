/*
 * Shows a countdown to a deadline in an inflated layout with a time text and a timer icon, driven
 * by an Android CountDownTimer. start converts the deadline into a millisecond range and chooses
 * between two modes: days mode (days and hours, ticking every minute) and hours mode (hours,
 * minutes and optional seconds, ticking every second). Only one timer is kept at a time. Each tick
 * recolors the text and icon and writes the formatted time. Once days mode drops to 24 hours or
 * less, the countdown is restarted in hours mode. The stored deadline lets a timer cancelled on
 * detach resume on reattach.
 */
package ru.x5.mrm.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import ru.x5.mrm.core.databinding.DownTimerViewBinding
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.ktx.currentMillis
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

@SuppressLint("SetTextI18n")
class DownTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: DownTimerViewBinding = DownTimerViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // region Timer
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stores the deadline given to start; both the switch to hours mode and the reattach restart
     * are computed from it.
     */
    private var remainingTime: LocalDateTime? = null
    private var isSecondsVisible = false
    /**
     * True only when days were asked for and the range exceeded 24 hours at start; onTick checks
     * it on each tick.
     */
    internal var isDaysVisible = false
    private fun createNewCountDownTimer(range: Long, interval: Long): CountDownTimer {
        return object : CountDownTimer(range, interval) {
            override fun onTick(millisUntilFinished: Long) {
                if (isDaysVisible) {
                    // With minute ticks, the switch happens on the first tick at or below 24 hours
                    // left.
                    if (millisUntilFinished > HOURS24) {
                        updateDaysTimer(millisUntilFinished)
                    } else {
                        // когда осталось 24 часа, переключаемся на новый таймер на часы-минуты-(сек)
                        switchToHoursTimer()
                    }
                } else if (!isDaysVisible) {
                    updateHoursTimer(millisUntilFinished)
                }
            }

            /**
             * At the end zero is shown.
             */
            override fun onFinish() = updateHoursTimer(0)
        }
    }

    public fun start(
        deadlineTime: LocalDateTime,
        isSecondsVisible: Boolean = false,
        isDaysVisible: Boolean = false,
    ) {
        val currentTimeStamp: Long = System.currentTimeMillis()
        val deadlineTimeStamp: Long = deadlineTime.currentMillis()

        remainingTime = deadlineTime
        val currentRange: Long = deadlineTimeStamp - currentTimeStamp
        // Days mode always hides seconds, and this false value is what the later switch to hours
        // mode carries over.
        this.isSecondsVisible = if (isDaysVisible) false else isSecondsVisible
        this.isDaysVisible =  isDaysVisible && currentRange > HOURS24
        stop()
        if (deadlineTimeStamp > currentTimeStamp) {
            val intervalRange = if (this.isDaysVisible) {
                deadlineTimeStamp - currentTimeStamp
            } else {
                // Whole days are dropped here: 30 hours left becomes a 6-hour countdown.
                getDayTime(deadlineTimeStamp - currentTimeStamp)
            }
            val interval = if (this.isDaysVisible) MINUTE else SECOND
            countDownTimer = createNewCountDownTimer(intervalRange, interval)
            countDownTimer!!.start()
        } else {
            // For a deadline already reached, zero is shown and no timer is created.
            updateHoursTimer(0)
        }
    }

    public fun stop() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        // Clearing the field makes onAttachedToWindow restart the countdown.
        countDownTimer = null
    }

    private fun getDayTime(deadlineTime: Long) = deadlineTime - getDays(deadlineTime) * DAY

    /**
     * Calls start again with days off, so the range is recomputed against the current clock.
     */
    internal fun switchToHoursTimer() {
        stop()
        remainingTime?.let {
            start(it, isSecondsVisible, false)
        }
    }

    internal fun updateHoursTimer(millisUntilFinished: Long) {
        highLight(millisUntilFinished)

        // Example: 700,000 ms gives 0 hours, then 11 minutes, then 40 seconds, shown as 0:11:40 or
        // 0:11, in black since it is not under 11 minutes.
        val hours = getHours(millisUntilFinished)
        val minutes = getMinutes(millisUntilFinished - (hours * HOUR))
        val seconds = getSeconds(millisUntilFinished - (hours * HOUR) - (minutes * MINUTE))

        setHoursTime(hours, minutes, seconds, isSecondsVisible)
    }

    internal fun updateDaysTimer(millisUntilFinished: Long) {
        // на таймер в днях всегда чёрный цвет
        highLight(millisUntilFinished, blackColor)

        // Example: 180,000,000 ms is 2 days with 7,200,000 ms left, giving 2 days and 2 hours.
        val days = getDays(millisUntilFinished)
        val hoursRest = getHours(millisUntilFinished - (days * DAY))

        setDaysTime(days, hoursRest)
    }

    private fun highLight(millisUntilFinished: Long, colorInt: Int? = null) {
        // An explicit color overrides the rule that under 11 minutes is red and the rest is black.
        val newColor = if (colorInt != null) {
            colorInt
        } else if (millisUntilFinished < ELEVEN_MINUTES) {
            redColor
        } else {
            blackColor
        }
        binding.timeTv.setTextColor(newColor)
        binding.icTimerIV.setColorFilter(newColor)
    }

    private fun setHoursTime(hours: Int, minutes: Int, seconds: Int, isSecondsVisible: Boolean) {
        val time = StringBuilder()
        // Only minutes and seconds are zero-padded below 10.
        time.append(hours).append(COLON)
        if (minutes < UPPER_VALUE_FOR_PREFIX) {
            time.append(PREFIX_ZERO)
        }
        time.append(minutes)

        if (isSecondsVisible) {
            time.append(COLON)
            if (seconds < UPPER_VALUE_FOR_PREFIX) {
                time.append(PREFIX_ZERO)
            }
            time.append(seconds)
        }
        binding.timeTv.text = time
    }

    private fun setDaysTime(days: Int, hours: Int) {
        val daysTextResId = R.string.days_timer_mask
        // The string resource receives days and remaining hours as its two format arguments.
        binding.timeTv.text = context.getString(
            daysTextResId,
            days,
            hours
        )
    }

    /**
     * Integer division drops partial units: 59,999 ms gives 0 minutes.
     */
    private fun getSeconds(time: Long) = (time / SECOND).toInt()
    private fun getMinutes(time: Long) = (time / MINUTE).toInt()
    private fun getHours(time: Long) = (time / HOUR).toInt()
    private fun getDays(time: Long) = (time / DAY).toInt()

    companion object {
        private const val COLON = ":"
        private const val PREFIX_ZERO = "0"
        private const val DEFAULT_ZERO = 0L
        private const val UPPER_VALUE_FOR_PREFIX = 10

        private val MINUTE = TimeUnit.MINUTES.toMillis(1)
        private val ELEVEN_MINUTES = TimeUnit.MINUTES.toMillis(11)
        private val DAY = TimeUnit.DAYS.toMillis(1)
        private val HOUR = TimeUnit.HOURS.toMillis(1)
        // Same value as DAY; it marks the boundary of days mode.
        internal val HOURS24 = TimeUnit.HOURS.toMillis(24)
        private val SECOND = TimeUnit.SECONDS.toMillis(1)
    }
    // endregion

    // region Цвет текста и иконки
    private val blackColor: Int by mainLazy { color(context, R.color.black) }
    private val redColor: Int by mainLazy { color(context, R.color.errorColor) }
    // endregion

    // region View
    override fun getBaseline(): Int {
        // A parent can baseline-align this view by the time text.
        return binding.timeTv.baseline
    }
    // endregion

    // region Lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On reattach a stopped timer is restarted with the same seconds and days display flags.
        if (countDownTimer == null && remainingTime != null) {
            // start works from the current clock, so the display resumes at the real time left.
            start(remainingTime!!, isSecondsVisible, isDaysVisible)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops ticks from reaching a detached view.
        stop()
        super.onDetachedFromWindow()
    }
    // endregion
}
