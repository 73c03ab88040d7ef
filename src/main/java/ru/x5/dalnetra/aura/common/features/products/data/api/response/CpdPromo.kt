/*
 * Deserialized object with three nullable fields, where itemsPlusItems is read from the JSON key
 * itemsMplusItemsN.
 */
package ru.x5.dalnetra.aura.common.features.products.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class CpdPromo(
    val type: Type?,
    @SerialName("itemsMplusItemsN")
    val itemsPlusItems: ItemsPlusItemsResponse?,
    val ir: Ir?,
)
