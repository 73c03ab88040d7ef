/*
 * Holds one card's id, plu, optional photo path, name, unit, extra data and checked flag.
 */
package ru.x5.mrm.composeUiComponents.list

import ru.x5.mrm.core.model.ProductUnit

class ExpandedCheckableCardItemData(
    val id: String,
    val plu: String,
    val photoPath: String? = null,
    val name: String,
    val unit: ProductUnit,
    val additionalData: AdditionalData?,
    val isChecked: Boolean
)
