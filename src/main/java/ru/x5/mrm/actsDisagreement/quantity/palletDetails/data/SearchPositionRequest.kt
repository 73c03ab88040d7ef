/*
 * Serializable body carrying a list of nullable ids, written under the JSON key itemIds.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SearchPositionRequest(
    @SerialName("itemIds")
    val ids: List<String?>
)
