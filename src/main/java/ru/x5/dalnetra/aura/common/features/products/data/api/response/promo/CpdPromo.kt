/*
 * Serializable promotion model that pairs an optional promotion type with optional payloads, each
 * of which may be null.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response.promo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CpdPromo(
    val type: Type?,
    @SerialName("itemsMplusItemsN")
    val itemsPlusItems: ItemsPlusItemsResponse?,
    val ir: Ir?,
)
