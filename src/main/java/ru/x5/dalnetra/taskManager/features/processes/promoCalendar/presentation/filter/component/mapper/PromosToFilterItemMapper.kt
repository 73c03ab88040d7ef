/*
 * Builds the list of filter bottom-sheet items from the filter state. One item is made for each
 * entry of PromotionType.allTypesInstances, and a single child-card item is added after them. An
 * item is checked when the state selects it: promo types are matched by chip id, and the
 * child-card item uses the state's isChildPrice flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.mapper

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__child_card_price_full
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.products.data.utils.promotion.PromotionType
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet.FilterBottomSheetItem
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.PromoCalendarFilterComponent

/**
 * Id of the child-card item, so it can be told apart from the promo-type items by id.
 */
const val CHILD_CARD_FILTER_ID = -351

internal object PromosToFilterItemMapper {

    operator fun invoke(
        state: PromoCalendarFilterComponent.State,
    ): List<FilterBottomSheetItem> {

        val mappedPromoTypes = PromotionType.allTypesInstances.map { type ->
            FilterBottomSheetItem(
                id = type.id,
                name = type.code,
                isChecked = state.promoTypeChips.any { chip ->
                    type.id == chip.id
                },
            )
        }

        val childCardType = FilterBottomSheetItem(
            id = CHILD_CARD_FILTER_ID,
            name = runBlocking {
                getString(Res.string.features_processes_promo_calendar__child_card_price_full)
            },
            isChecked = state.isChildPrice,
        )

        // The child-card item always comes last, after the promo types in allTypesInstances order.
        return mappedPromoTypes + childCardType
    }
}
