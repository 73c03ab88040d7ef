package ru.x5.mrm.database.entities

/**
 * Seal defaults to null, so a bag can be built without one; its fields map to the seal_* column
 * names of the bag table. Nothing fills name yet; isOpen holds whether the OMS status is OPEN.
 */
data class FivePostReturnToDistributionBagEntity(
    val id: String,
    val barcode: String,
    val creationDate: String,
    val localizedStatus: String,
    val pointType: String,
    val parcelsCount: Int,
    val redIndication: Boolean,
    val dueDate: String?,
    val status: String?,
    val carNumber: String?,
    val destinationName: String?,
    val warehouseName: String?,
    val needAct: Boolean,
    val needCarNumber: Boolean,
    val type: Type,
    val position: Int,
    val seal: Seal? = null,
    val name: String? = null,
    val isOpen: Boolean = false
) {
    data class Seal(
        val id: String,
        val createdDate: String,
        val tagValue: String
    )

    enum class Type {
        PREPARE, RETURN
    }
}
