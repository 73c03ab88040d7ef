/*
 * Maps each domain promo type to the UI promo type of the same name; the result feeds both the
 * product model and the price-visibility check.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model.mapper

import ru.x5.una.kmp.features.processes.markingCheck.domain.model.PromoType
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiPromoType

object UiPromoTypeMapper : (PromoType) -> UiPromoType {

    override operator fun invoke(promoType: PromoType): UiPromoType {
        return when (promoType) {
            PromoType.DISCOUNT -> UiPromoType.DISCOUNT
            PromoType.FULL_PRICE -> UiPromoType.FULL_PRICE
            PromoType.OVERDUE -> UiPromoType.OVERDUE
            PromoType.NO_INFO -> UiPromoType.NO_INFO
        }
    }
}
