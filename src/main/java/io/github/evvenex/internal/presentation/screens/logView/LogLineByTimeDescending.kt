/*
 * Sorts log lines by time with later times first by swapping the arguments passed to
 * compareValues.
 */
package io.github.evvenex.internal.presentation.screens.logView

import io.github.evvenex.internal.domain.logs.LogLine

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders log lines newest first
internal class LogLineByTimeDescending: Comparator<LogLine>{
    override fun compare(a: LogLine, b: LogLine): Int = compareValues(b.time, a.time)
}
