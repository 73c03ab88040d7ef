/*
 * Orders values by their AxerException id, lowest first, so id 3 sorts before id 7; any other type
 * throws ClassCastException.
 */
package io.github.evvenex.internal.remote.server

import io.github.evvenex.internal.domain.exceptions.AxerException
import kotlin.comparisons.compareValues

internal class ExceptionIdComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as AxerException).id,
        (b as AxerException).id
    )
}
