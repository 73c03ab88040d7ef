/*
 * Sorts any iterable by the wrapped comparator, returning a new list.
 */
@file:JvmName("OrderComparatorKt")

package ru.x5.aura.mgk.common.presentation

fun <T> Iterable<T>.sortedWith(orderComparator: OrderComparator<T>): List<T> {
    return this.sortedWith(orderComparator.comparator)
}
