/*
 * Orders promo items by ascending promotionStep, so sorting with it puts lower steps first.
 */
package ru.x5.aura.mgk.features.goods.domain.model

class PromoPSSpecialComparator1<T> : Comparator<PromoInfo.CPDPromo.PromoPSItem> {
    override fun compare(a: PromoInfo.CPDPromo.PromoPSItem, b: PromoInfo.CPDPromo.PromoPSItem): Int {
        // If promotionStep is nullable, compareValues ranks a null step before any non-null step.
        return compareValues(a.promotionStep, b.promotionStep)
    }
}
