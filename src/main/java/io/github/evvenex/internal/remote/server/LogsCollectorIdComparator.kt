/*
 * Orders values by ascending LogLine id, so id 10 sorts before id 12; a non-LogLine value throws
 * ClassCastException.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.logs.LogLine
import kotlin.comparisons.compareValues

internal class LogsCollectorIdComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as LogLine).id,
        (b as LogLine).id
    )
}
