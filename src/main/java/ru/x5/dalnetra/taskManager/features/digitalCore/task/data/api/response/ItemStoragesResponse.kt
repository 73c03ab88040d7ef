/*
 * Models a decoded response describing storage of received goods: a receipt document and pallet, a
 * target storage place, task-level affordances and items, each item with its own affordances and
 * target locations that nest places. Nearly every field defaults to null, so keys absent from the
 * payload decode to null instead of failing.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemStoragesResponse(
    val receiptDocumentNumber: String? = null,
    val palletNumber: String? = null,
    val targetItemStoragePlace: PlaceResponse? = null,
    val taskAffordances: List<AffordanceResponse>? = null,
    val items: List<ItemResponse>? = null,
) {
    /**
     * None of these fields has a default, so all four keys must be present whenever a place object
     * appears.
     */
    @Serializable
    data class PlaceResponse(
        val placeName: String,
        val zone: String,
        val section: String,
        val shelf: Int,
    )

    /**
     * The serialized key is "enable", which maps onto isEnabled.
     */
    @Serializable
    data class AffordanceResponse(
        @SerialName("enable")
        val isEnabled: Boolean? = null,
        val description: String? = null,
        val name: String? = null,
    )

    @Serializable
    data class ItemResponse(
        val itemId: String? = null,
        val itemName: String? = null,
        val uomCode: String? = null,
        val uomName: String? = null,
        val regularPrice: Double? = null,
        val salesPrice: Double? = null,
        val affordances: List<AffordanceResponse>? = null,
        val targetLocations: List<TargetLocationResponse>? = null,
    )

    /**
     * The places list reuses PlaceResponse, so its required fields apply here too.
     */
    @Serializable
    data class TargetLocationResponse(
        val name: String? = null,
        val location: String? = null,
        val amount: Double? = null,
        val places: List<PlaceResponse>? = null,
    )
}
