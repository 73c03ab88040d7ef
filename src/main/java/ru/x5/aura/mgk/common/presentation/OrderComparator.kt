/*
 * Wraps a Comparator together with the requested sort direction, built from a key selector and
 * extended with further keys. When a key's type is LocalDateTime, LocalDate or LocalTime, that key
 * is compared in the opposite direction, while the stored orderType stays the one requested. So
 * ASC on a date key sorts newest first.
 */
package ru.x5.aura.mgk.common.presentation

import java.util.Comparator
import kotlin.comparisons.compareBy
import kotlin.comparisons.compareByDescending
import kotlin.comparisons.thenBy
import kotlin.comparisons.thenByDescending
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * Обертка для Comparator, позволяющая хранить направление сортировки
 */
class OrderComparator<T> (
    val comparator: Comparator<T>,
    val orderType: OrderType,
) {

    /*
      В тот момент, когда мы создаем компаратор, мы знаем тип данных, по которому будет сортировка.
      Поэтому, в случае с датами, направление сортировки инвертируется сразу.
     */

    companion object {
        inline fun <T, reified F : Comparable<F>> fromSelector(orderType: OrderType, crossinline selector: (T) -> F): OrderComparator<T> {
            // The reified F lets the key's class be checked at run time; for example, ASC with a
            // LocalDate key becomes DESC here and selects compareByDescending.
            val modifiedOrderType = when (F::class) {
                LocalDateTime::class -> orderType.opposite
                LocalDate::class -> orderType.opposite
                LocalTime::class -> orderType.opposite
                else -> orderType
            }

            val newComparator = if (modifiedOrderType == OrderType.ASC) {
                compareBy(selector)
            } else {
                compareByDescending(selector)
            }

            // The requested orderType is stored rather than the flipped one, so each thenBy
            // applies the date rule to its own key instead of inheriting an earlier flip.
            return OrderComparator(newComparator, orderType)
        }
    }


    inline fun <reified F : Comparable<F>> thenBy(crossinline selector: (T) -> F): OrderComparator<T> {

        // вторую часть сортировки тоже нужно инвертировать
        val modifiedOrderType = when (F::class) {
            LocalDateTime::class -> orderType.opposite
            LocalDate::class -> orderType.opposite
            LocalTime::class -> orderType.opposite
            else -> orderType
        }

        val newComparator = if (modifiedOrderType == OrderType.ASC) {
            // Earlier keys decide first; this key only breaks ties, in its own possibly flipped
            // direction.
            comparator.thenBy(selector)
        } else {
            comparator.thenByDescending(selector)
        }

        return OrderComparator(newComparator, orderType)
    }
}
