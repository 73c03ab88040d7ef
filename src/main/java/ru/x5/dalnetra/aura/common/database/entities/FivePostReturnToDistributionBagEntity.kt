/*
 * Holds one bag record with display fields, a parcel count, a position, an opened-or-return type
 * and an optional seal that is null unless given.
 */
package ru.x5.dalnetra.aura.common.database.entities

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
) {
    companion object {
        /**
         * Compile-time constant, so it can appear in annotations.
         */
        const val BAG_COLUMN = "bagId"
    }


    enum class Type {
        OPENED,
        RETURN;

        companion object {
            /**
             * Equals OPENED.name, so a stored string compared with this code matches Type.OPENED.
             */
            const val OPENED_CODE = "OPENED"
        }
    }

    data class Seal(
        val id: String,
        val createdDate: String,
        val tagValue: String,
    )
}
