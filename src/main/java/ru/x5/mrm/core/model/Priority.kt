/*
 * Maps numeric priority ids to display text and color resources. Each constant holds a private id
 * from 0 to 4, and the companion lookup resolves an incoming id back to its constant.
 */
package ru.x5.mrm.core.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import ru.x5.mrm.resources.R

enum class Priority(val priorityId: Int, @StringRes val strRsId: Int, @ColorRes val colorRsId: Int) {
    CRITICAL(
        CRITICAL_PRIORITY,
        R.string.critical_priority_m,
        R.color.red
    ),
    HIGH(
        CRITICAL_HIGH,
        R.string.high_priority_m,
        R.color.lightOrange
    ),
    MEDIUM(
        CRITICAL_MEDIUM,
        R.string.medium_priority_m,
        R.color.lightBlue
    ),
    LOW(
        CRITICAL_LOW,
        R.string.low_priority_m,
        R.color.greyLight
    ),
    /**
     * VERY_LOW reuses LOW's string and color resources, so the two look the same when shown and
     * differ only by id.
     */
    VERY_LOW(CRITICAL_VERY_LOW, R.string.low_priority_m, R.color.greyLight);

    companion object {

        fun of(priorityId: Int): Priority {
            // An id outside 0 to 4 matches no constant, and first then throws
            // NoSuchElementException instead of returning null.
            return values().first { priorityId == it.priorityId }
        }
    }
}

private const val CRITICAL_PRIORITY = 0
private const val CRITICAL_HIGH = 1
private const val CRITICAL_MEDIUM = 2
private const val CRITICAL_LOW = 3
private const val CRITICAL_VERY_LOW = 4
