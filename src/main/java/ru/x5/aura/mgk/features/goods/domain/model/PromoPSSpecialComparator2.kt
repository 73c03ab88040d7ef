/*
 * Orders promo items by ascending promotionStep, exactly as PromoPSSpecialComparator1 does.
 */
package ru.x5.aura.mgk.features.goods.domain.model

class PromoPSSpecialComparator2<T> : Comparator<PromoInfo.CPDPromo.PromoPSItem> {
    override fun compare(a: PromoInfo.CPDPromo.PromoPSItem, b: PromoInfo.CPDPromo.PromoPSItem): Int {
        // Equal steps return zero, so a stable sort keeps their existing order.
        return compareValues(a.promotionStep, b.promotionStep)
    }
}
