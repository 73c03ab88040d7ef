/*
 * Holds an inclusive time-of-day range, the whole day by default, that a time is tested against
 * with the in operator.
 */
package ru.x5.mrm.composeUiComponents.wheel

import java.io.Serializable
import java.time.LocalTime

data class WheelTimeConstraints(
    val min: LocalTime = LocalTime.MIN,
    val max: LocalTime = LocalTime.MAX
) : Serializable {

    /**
     * Both bounds are inclusive, so a time equal to min or max passes.
     */
    operator fun contains(time: LocalTime): Boolean {
        return time <= max && time >= min
    }

    companion object {
        // Missing bounds fall back to the whole day
        operator fun invoke(min: LocalTime?, max: LocalTime?): WheelTimeConstraints =
            WheelTimeConstraints(
                min ?: LocalTime.MIN,
                max ?: LocalTime.MAX
            )
    }

}
