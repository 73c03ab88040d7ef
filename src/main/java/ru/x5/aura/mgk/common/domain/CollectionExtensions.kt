package ru.x5.aura.mgk.common.domain

import kotlinx.datetime.LocalDate

/**
 * Fits in Int (86,400,000); multiply as Long, as toEpochDaysMs does, to avoid overflow.
 */
internal const val MS_IN_DAY = 24 * 60 * 60 * 1000

// Replaces the first element matching the predicate; true if a non-null element was replaced
fun <T : Any> MutableList<T>.replaceElementIf(
    item: T,
    predicate: (T) -> Boolean = { element -> element == item },
): Boolean =
    this.indexOfFirst(predicate)
        .takeIf { it != -1 }
        ?.let { this.set(it, item) } != null

// Replaces the first element whose key equals the key of the given item
fun <T : Any, K> MutableList<T>.replaceElement(item: T, keyExtractor: (T) -> K): Boolean {
    // Key of the item is computed once, not per element.
    val itemKey = keyExtractor(item)
    return this.indexOfFirst { keyExtractor(it) == itemKey }
        .takeIf { it != -1 }
        ?.let { this.set(it, item) } != null
}

// Removes the first element matching the predicate; true if a non-null element was removed
fun <T> MutableList<T>.removeElementIf(predicate: (T) -> Boolean): Boolean =
    this.indexOfFirst(predicate)
        .takeIf { it != -1 }
        ?.let(this::removeAt) != null

/**
 * Widens before multiplying, since 20,000 days × 86,400,000 overflows Int; the result is midnight
 * UTC in epoch milliseconds.
 */
fun LocalDate.toEpochDaysMs() = this.toEpochDays().toLong() * MS_IN_DAY
