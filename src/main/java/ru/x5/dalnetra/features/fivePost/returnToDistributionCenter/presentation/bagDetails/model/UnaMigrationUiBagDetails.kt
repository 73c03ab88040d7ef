/*
 * Holds the values the bag details screen shows, filled from the domain bag by the mapper. As a
 * data class, its instances compare by all fields.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.model

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagStatus

/**
 * Seal data is kept as two separate nullable fields, both null when the bag has no seal.
 */
data class UnaMigrationUiBagDetails(
    val id: String,
    val barcode: String,
    val creationDate: String,
    val localizedStatus: String,
    val parcelsCount: Int,
    val redIndication: Boolean,
    val needAct: Boolean,
    val needCarNumber: Boolean,
    val dueDate: String?,
    val status: ReturnToDistributionBagStatus?,
    val sealTagValue: String?,
    val sealCreatedDate: String?,
    val carNumber: String?,
    val destinationName: String?,
    val canAddParcel: Boolean,
)
