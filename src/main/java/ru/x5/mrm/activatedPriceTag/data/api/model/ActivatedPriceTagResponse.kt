/*
 * kotlinx serializable shape of the print-price reply: an id plus its list of items.
 */
package ru.x5.mrm.activatedPriceTag.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class ActivatedPriceTagResponse(
    val id: Long,
    val items: List<ItemResponse>
)
