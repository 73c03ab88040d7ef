/*
 * Maps the domain PromoType onto UiPromoType, one value to the same-named value, for
 * UiMarkingProductMapper.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.domain.model.PromoType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiPromoType

internal object UiPromoTypeMapper {

    operator fun invoke(promoType: PromoType): UiPromoType {
        // This is exhaustive with no else, so a new PromoType must get a branch here and a
        // matching UiPromoType value before it compiles.
        return when (promoType) {
            PromoType.DISCOUNT -> UiPromoType.DISCOUNT
            PromoType.FULL_PRICE -> UiPromoType.FULL_PRICE
            PromoType.OVERDUE -> UiPromoType.OVERDUE
            PromoType.MARKDOWN_RECOMMENED -> UiPromoType.MARKDOWN_RECOMMENED
            PromoType.NO_INFO -> UiPromoType.NO_INFO
        }
    }
}
