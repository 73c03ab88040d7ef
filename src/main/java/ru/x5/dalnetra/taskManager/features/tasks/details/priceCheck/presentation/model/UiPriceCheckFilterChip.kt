/*
 * State of one filter chip: its filter, a count, and separate enabled and selected flags.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckFilter

data class UiPriceCheckFilterChip(
    val filter: PriceCheckFilter,
    val count: Int,
    val isEnabled: Boolean,
    val isSelected: Boolean,
)
