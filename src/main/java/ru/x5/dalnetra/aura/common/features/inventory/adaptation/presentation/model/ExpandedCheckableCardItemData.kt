/*
 * Display data for one checkable product card: string id, PLU, name, unit, an optional photo path
 * and optional additional data, plus whether the card is checked.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

class ExpandedCheckableCardItemData(
    val id: String,
    val plu: String,
    val photoPath: String? = null,
    val name: String,
    val unit: ProductUnit,
    val additionalData: AdditionalData?,
    val isChecked: Boolean,
)
