/*
 * Counts down to a deadline in an inflated layout with a time text and an icon, using an Android
 * CountDownTimer. start turns the deadline into a millisecond range and runs one timer in one of
 * two modes: days mode (days and hours, ticking each minute) or hours mode (hours, minutes and
 * optional seconds, ticking each second). Each tick formats the remaining time and sets the color
 * of the text and icon. In days mode, once 24 hours or less remain, the countdown restarts in
 * hours mode. The deadline is kept so a timer cancelled on detach starts again on reattach.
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
import ru.x5.mrm.core.databinding.DownTimerNewViewBinding
import ru.x5.mrm.core.ktx.color
import ru.x5.mrm.core.ktx.currentMillis
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

@SuppressLint("SetTextI18n")
class DownTimerNewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: DownTimerNewViewBinding = DownTimerNewViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // region Timer
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the deadline passed to start, not a remaining duration; switchToHoursTimer and
     * onAttachedToWindow restart from it.
     */
    private var remainingTime: LocalDateTime? = null
    private var isSecondsVisible = false
    /**
     * Set by start only when days were requested and more than 24 hours remain; onTick reads it
     * again on every tick.
     */
    internal var isDaysVisible = false
    private fun createNewCountDownTimer(range: Long, interval: Long): CountDownTimer {
        return object : CountDownTimer(range, interval) {
            override fun onTick(millisUntilFinished: Long) {
                if (isDaysVisible) {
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
             * At the end the zero time is shown.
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
        // Asking for days hides seconds even when less than 24 hours remain, and
        // switchToHoursTimer passes on this stored false flag.
        this.isSecondsVisible = if (isDaysVisible) false else isSecondsVisible
        this.isDaysVisible =  isDaysVisible && currentRange > HOURS24
        stop()
        if (deadlineTimeStamp > currentTimeStamp) {
            val intervalRange = if (this.isDaysVisible) {
                deadlineTimeStamp - currentTimeStamp
            } else {
                // Outside days mode, whole days are cut off: with 26 hours left the timer runs for
                // 2 hours and first shows 2:00.
                getDayTime(deadlineTimeStamp - currentTimeStamp)
            }
            val interval = if (this.isDaysVisible) MINUTE else SECOND
            countDownTimer = createNewCountDownTimer(intervalRange, interval)
            countDownTimer!!.start()
        } else {
            updateHoursTimer(0)
        }
    }

    public fun stop() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        // onAttachedToWindow checks for a null timer to decide whether to restart.
        countDownTimer = null
    }

    private fun getDayTime(deadlineTime: Long) = deadlineTime - getDays(deadlineTime) * DAY

    /**
     * Restarts from the stored deadline with days off, so the new range is measured from the
     * current clock and ticks each second.
     */
    internal fun switchToHoursTimer() {
        stop()
        remainingTime?.let {
            start(it, isSecondsVisible, false)
        }
    }

    internal fun updateHoursTimer(millisUntilFinished: Long) {
        highLight(millisUntilFinished)

        // Example: 3,725,000 ms gives 1 hour, the 125,000 ms left gives 2 minutes, and the 5,000
        // ms left gives 5 seconds, shown as 1:02:05 or 1:02.
        val hours = getHours(millisUntilFinished)
        val minutes = getMinutes(millisUntilFinished - (hours * HOUR))
        val seconds = getSeconds(millisUntilFinished - (hours * HOUR) - (minutes * MINUTE))

        setHoursTime(hours, minutes, seconds, isSecondsVisible)
    }

    internal fun updateDaysTimer(millisUntilFinished: Long) {
        // на таймер в днях всегда чёрный цвет
        highLight(millisUntilFinished, blackColor)

        // Example: 90,000,000 ms is 1 day with 3,600,000 ms left, so 1 day and 1 hour go into the
        // mask.
        val days = getDays(millisUntilFinished)
        val hoursRest = getHours(millisUntilFinished - (days * DAY))

        setDaysTime(days, hoursRest)
    }

    private fun highLight(millisUntilFinished: Long, colorInt: Int? = null) {
        // A color passed in wins. Otherwise under 11 minutes is red and 11 minutes or more is
        // black, so the zero from onFinish shows in red.
        val newColor = if (colorInt != null) {
            colorInt
        } else if (millisUntilFinished < ELEVEN_MINUTES) {
            redColor
        } else {
            blackColor
        }
        binding.timeTv.setTextColor(newColor)
        binding.iconIv.setColorFilter(newColor)
    }

    private fun setHoursTime(hours: Int, minutes: Int, seconds: Int, isSecondsVisible: Boolean) {
        val time = StringBuilder()
        // Hours get no padding; minutes and seconds get a leading zero below 10.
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
        // The mask resource takes the day count and the remaining hours as its two format
        // arguments.
        binding.timeTv.text = context.getString(daysTextResId, days, hours)
    }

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
        // Same value as DAY; it is the threshold between days mode and hours mode.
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
        return binding.timeTv.baseline
    }
    // endregion

    // region Lifecycle
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A stopped timer is recreated on reattach with the same seconds and days display flags.
        if (countDownTimer == null && remainingTime != null) {
            // start measures from the current clock, so the restored countdown shows the time
            // actually left, not the value at detach.
            start(remainingTime!!, isSecondsVisible, isDaysVisible)
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels the timer so it does not update the view while detached.
        stop()
        super.onDetachedFromWindow()
    }
    // endregion
}
