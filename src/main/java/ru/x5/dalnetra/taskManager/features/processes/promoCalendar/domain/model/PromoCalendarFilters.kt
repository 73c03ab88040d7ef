/*
 * Holds the promo calendar filter choices; by default every promotion type is selected and child
 * price is shown.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.products.data.utils.promotion.PromotionType

@Deprecated("")
data class PromoCalendarFilters(
    val categories: List<Category> = emptyList(),
    val dateFrom: LocalDate? = null,
    val dateEnd: LocalDate? = null,
    val promoTypes: List<PromotionType> = PromotionType.allTypesInstances,
    val showChildPrice: Boolean = true
) {
    /**
     * True only when both dates and at least one category are set, plus at least one promotion
     * type or child price shown.
     */
    val isShowEnabled: Boolean
        get() = dateFrom != null && dateEnd != null && categories.isNotEmpty() && (promoTypes.isNotEmpty() || showChildPrice)
}
