/*
 * Holds one counted position; quantity, controllerId and both photo URLs may be null.
 */
package ru.x5.mrm.inventory.full.data.repository.detail.model

data class DataPosition(
    val id: Long,
    val itemId: String,
    val itemName: String,
    val countedQuantity: Double?,
    val unitOfMeasurementCode: String,
    val merchandiseGroupId: String,
    val updateDateTime: String,
    val controllerId: Int?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?
)
