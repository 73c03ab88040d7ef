/*
 * Holds one returns bag with its parcels, optional seal, status and destination; two derived flags
 * read destinationType and status so callers can decide whether parcels may be added.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model

/**
 * Домен: мешок возвратов.
 */
data class ReturnToDistributionBag(
    val id: String,
    val barcode: String,
    val creationDate: String,
    val localizedStatus: String,
    val parcelsCount: Int,
    val parcels: List<ReturnToDistributionBagParcel>,
    val redIndication: Boolean,
    val needAct: Boolean,
    val needCarNumber: Boolean,
    val dueDate: String?,
    val status: ReturnToDistributionBagStatus?,
    val seal: ReturnToDistributionBagSeal?,
    val carNumber: String?,
    val destinationName: String?,
    val warehouseName: String?,
    val destinationType: ReturnToDistributionBagDestinationType,
) {
    /**
     * True only when destinationType is APVZ; DISTRIBUTION_CENTER gives false.
     */
    val toAPVZ: Boolean
        get() = destinationType == ReturnToDistributionBagDestinationType.APVZ

    /**
     * Adding is allowed only for an OPEN bag not bound for APVZ; a null status, CLOSED_WITH_TAG or
     * WITHDRAWN gives false.
     */
    val canAddParcel: Boolean
        get() = status == ReturnToDistributionBagStatus.OPEN && !toAPVZ
}
