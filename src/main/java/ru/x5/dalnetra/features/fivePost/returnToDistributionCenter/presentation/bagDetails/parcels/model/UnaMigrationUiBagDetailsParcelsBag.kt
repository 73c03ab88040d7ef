/*
 * Holds the parcels screen state for one bag, with its identifiers, a nullable status, two flags
 * and its parcel rows, as filled by toParcelsBagUi.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails.parcels.model

import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.domain.model.ReturnToDistributionBagStatus

data class UnaMigrationUiBagDetailsParcelsBag(
    val id: String,
    val barcode: String,
    val status: ReturnToDistributionBagStatus?,
    val toAPVZ: Boolean,
    val canAddParcel: Boolean,
    val parcels: List<UnaMigrationUiBagDetailsParcel>,
)
