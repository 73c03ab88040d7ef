/*
 * Provides a Comparator for sorting UiPrintQueuePosition items, for example with sortedWith.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition

/** Orders queue positions by descending scan time */
class SortCompareByDescending<T> : Comparator<UiPrintQueuePosition> {
    /**
     * Swapping the arguments turns 5 against 9 into a positive result, so the later scan comes
     * first and nulls go last.
     */
    override fun compare(a: UiPrintQueuePosition, b: UiPrintQueuePosition): Int = compareValues(b.scanTime, a.scanTime)
}
