/*
 * Holds the bag data the receive-bags screen shows, with nullable fields for optional details.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.model

data class UnaMigrationUiBag(
    val barcode: String,
    val maskedBarcode: String,
    val localizedPointType: String,
    val cargoesCount: Int,
    val senderLocationId: String?,
    val storePlannedArrivalDateTime: String?,
    val warehouseName: String?,
    val incidentNumber: String?,
    val tagValue: String?,
) {
    /**
     * Worked out from incidentNumber on each read, so it always matches that field; any non-null
     * value counts as an incident.
     */
    val hasIncident: Boolean get() = incidentNumber != null
}
