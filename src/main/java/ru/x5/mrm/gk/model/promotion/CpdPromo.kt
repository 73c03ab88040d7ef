/*
 * Serializable promotion record holding a type, an items-plus-items block read from the
 * "itemsMplusItemsN" key, and an Ir, each of them nullable.
 */
package ru.x5.mrm.gk.model.promotion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.priceCheck.Type

@Serializable
data class CpdPromo(
    val type: Type?,
    @SerialName("itemsMplusItemsN") val itemsPlusItems: ItemsPlusItemsResponse?,
    val ir: Ir?
)
