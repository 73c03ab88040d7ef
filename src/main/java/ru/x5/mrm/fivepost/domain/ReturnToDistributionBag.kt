/*
 * Immutable bag record holding its parcels, optional seal and destination, and deriving two flags
 * from its status and destination type.
 */
package ru.x5.mrm.fivepost.domain

data class ReturnToDistributionBag(
    val id: String,
    val barcode: String,
    val creationDate: String,
    val localizedStatus: String,
    val parcelsCount: Int,
    val parcels: List<Parcel>,
    val redIndication: Boolean,
    val needAct: Boolean,
    val needCarNumber: Boolean,
    val dueDate: String?,
    val status: Status?,
    val seal: Seal?,
    val carNumber: String?,
    val destinationName: String?,
    val warehouseName: String?,
    val destinationType: DestinationType
    ) {

    data class Parcel(
        val clientOrderId: String?,
        val createdDate: String,
        val entryMode: String,
        val omniBarcode: String,
        val barcode: String
    )

    data class Seal(
        val id: String,
        val createdDate: String,
        val tagValue: String
    )

    enum class Status {
        OPEN,
        CLOSED_WITH_TAG,
        WITHDRAWN
    }

    enum class DestinationType {
        DISTRIBUTION_CENTER,
        APVZ
    }

    /**
     * Set in the constructor, so copy() recomputes it; like canAddParcel it is left out of equals,
     * hashCode and toString.
     */
    val toAPVZ = destinationType == DestinationType.APVZ

    /**
     * False when status is null, CLOSED_WITH_TAG or WITHDRAWN, or when the bag goes to an APVZ;
     * for example, OPEN with DISTRIBUTION_CENTER gives true.
     */
    val canAddParcel = status == Status.OPEN && !toAPVZ
}
