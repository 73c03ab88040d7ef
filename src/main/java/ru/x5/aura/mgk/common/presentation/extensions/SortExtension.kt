/*
 * Sorts lists and extends comparators by a selected key in a requested OrderType, reversing the
 * comparison direction when the key's reified class is LocalDateTime, LocalDate or LocalTime. List
 * sorts wrap the comparator in OrderComparator together with the caller's unflipped orderType and
 * pass it to the package's sortedWith. twoLevelsSort decides the direction separately for the
 * group key and the in-group key. toggleSort computes the next sort state when a sort key is
 * chosen.
 */
package ru.x5.aura.mgk.common.presentation.extensions

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sortedWith

/**
 * Сортировка с разной логикой для LocalDateTime, LocalDate,
 *  LocalTime
 * */
inline fun <T, reified R : Comparable<R>> Iterable<T>.sortedWithOrderBy(
    orderType: OrderType,
    crossinline selector: (T) -> R,
): List<T> {
    // для даты и времени направление сравнения обратное
    val compareOrderType =
        if (R::class == LocalDateTime::class || R::class == LocalDate::class || R::class == LocalTime::class) {
            // Example: ASC with a LocalDate key flips to its opposite here, so the comparator
            // below uses compareByDescending. Only these three exact classes flip.
            orderType.opposite
        } else {
            orderType
        }

    // Every value other than ASC takes the descending branch.
    val orderComparator = when (compareOrderType) {
        OrderType.ASC -> compareBy(selector)

        else -> compareByDescending(selector)
    }

    // OrderComparator receives the caller's orderType, not the flipped one.
    return sortedWith(
        OrderComparator(
            comparator = orderComparator,
            orderType = orderType,
        ),
    )
}

/**
 * Дополнительная сортировка с разной логикой для
 *  LocalDateTime, LocalDate, LocalTime
 * */
inline fun <T, reified R : Comparable<R>> Comparator<T>.thenSortWithOrderBy(
    orderType: OrderType,
    crossinline selector: (T) -> R,
): Comparator<T> {
    // для даты и времени направление сравнения обратное
    val compareOrderType =
        if (R::class == LocalDateTime::class || R::class == LocalDate::class || R::class == LocalTime::class) {
            orderType.opposite
        } else {
            orderType
        }

    return when (compareOrderType) {
        OrderType.ASC -> thenBy(selector)

        else -> object : Comparator<T> {
            // This is a hand-built descending tiebreak. The selector runs only when the base
            // comparator ties, and it compares b against a to reverse the order.
            override fun compare(a: T, b: T): Int {
                var result = this@thenSortWithOrderBy.compare(a, b)
                if (result == 0) {
                    result = selector(b).compareTo(selector(a))
                }
                return result
            }
        }
    }
}

/** Сортировка по группам, затем внутри каждой группы */
inline fun <T, reified G : Comparable<G>, reified R : Comparable<R>> Iterable<T>.twoLevelsSort(
    orderType: OrderType,
    crossinline groupSelector: (T) -> G,
    crossinline sortInGroupSelector: (T) -> R,
): List<T> {
    // для даты и времени направление сравнения обратное
    val groupOrderType =
        if (G::class == LocalDateTime::class || G::class == LocalDate::class || G::class == LocalTime::class) {
            orderType.opposite
        } else {
            orderType
        }

    val groupComparator = when (groupOrderType) {
        OrderType.ASC -> compareBy(groupSelector)

        else -> compareByDescending(groupSelector)
    }

    val sortComparator = OrderComparator(groupComparator, orderType)

    val sortInGroupOrderType =
        if (R::class == LocalDateTime::class || R::class == LocalDate::class || R::class == LocalTime::class) {
            // The in-group key flips based on its own type. Example: ASC with LocalDate groups and
            // String items gives groups in descending date order with the items inside ascending.
            sortComparator.orderType.opposite
        } else {
            sortComparator.orderType
        }

    val sortInGroupComparator = when (sortInGroupOrderType) {
        // The in-group key only breaks ties between items in the same group.
        OrderType.ASC -> sortComparator.comparator.thenBy {
            sortInGroupSelector(
                it,
            )
        }

        else -> sortComparator.comparator.thenByDescending {
            sortInGroupSelector(
                it,
            )
        }
    }

    return sortedWith(OrderComparator(sortInGroupComparator, sortComparator.orderType))
}

/** Логика переключения сортировки (поменяли сортировку - возвращаем начальную) */
fun <TSortType : Any> Pair<TSortType, OrderType>.toggleSort(newSortType: TSortType) =
    if (first == newSortType) {
        // Picking the same key again flips the direction, so (NAME, ASC) becomes (NAME, ASC's
        // opposite). Picking a different key restarts at DEFAULT.
        newSortType to second.opposite
    } else {
        newSortType to OrderType.DEFAULT
    }
