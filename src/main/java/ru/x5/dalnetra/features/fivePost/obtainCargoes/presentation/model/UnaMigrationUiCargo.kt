/*
 * UI model for one cargo to obtain, carrying both barcodes and order details.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.model

data class UnaMigrationUiCargo(
    val partnerBarcode: String,
    val omniBarcode: String,
    val clientOrderId: String,
    val partnerName: String,
    val localizedPointType: String,
    val incidentId: String?,
) {
    /**
     * Recomputed on every read, and false only when incidentId is null.
     */
    val hasIncident: Boolean get() = incidentId != null
}
