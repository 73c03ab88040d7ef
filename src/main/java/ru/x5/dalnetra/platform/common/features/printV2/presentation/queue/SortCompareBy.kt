/*
 * Provides a Comparator for sorting UiPrintQueuePosition items, for example with sortedWith.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition

/** Orders queue positions by ascending scan time */
class SortCompareBy<T> : Comparator<UiPrintQueuePosition> {
    /**
     * compareValues on scanTime with 5 against 9 gives a negative result, so a comes first; a null
     * scanTime sorts first.
     */
    override fun compare(a: UiPrintQueuePosition, b: UiPrintQueuePosition): Int = compareValues(a.scanTime, b.scanTime)
}
