/*
 * Orders price tags so that the one with the highest numeric id comes first.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute

class IncorrectPriceTagsComparator : Comparator<PlatformRoute.PriceTagV2> {
    /**
     * Comparing b against a reverses the natural order, so ids 7 and 12 come out as 12, then 7.
     */
    override fun compare(a: PlatformRoute.PriceTagV2, b: PlatformRoute.PriceTagV2): Int {
        //Сортируем по убыванию числового id
        return compareValues(b.id.toLong(), a.id.toLong())
    }
}
