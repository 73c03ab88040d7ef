package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

/**
 * One category card on the confirm screen: its header title (name with the item count) and the
 * checkable product rows under it.
 */
data class ExpandedCheckableCardData(
    val title: String,
    val items: List<ExpandedCheckableCardItemData>,
)

/**
 * The trailing text of a product row (the stock difference with its unit) and the kind that
 * picks its colour; an empty text with DEFAULT stands for "no difference counted yet".
 */
data class AdditionalData(
    val additionalData: String,
    val type: AdditionalType,
)
