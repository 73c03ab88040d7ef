/*
 * Sums the selected non-null values, returning null when none are present.
 */
package ru.x5.aura.mgk.common.utils

inline fun <T> List<T>.sumValues(selector: (T) -> Double?): Double? {
    return this.mapNotNull(selector).takeIf { it.isNotEmpty() }?.sum()
}
