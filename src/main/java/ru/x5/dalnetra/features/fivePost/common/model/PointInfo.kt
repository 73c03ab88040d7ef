/*
 * Point configuration: location and store IDs, feature flags, and which incident kinds may be
 * created.
 */
package ru.x5.dalnetra.features.fivePost.common.model

data class PointInfo(
    val locationId: String,
    val pointEnabled: Boolean,
    val bufferEnabled: Boolean,
    val storeId: String,
    val canCreateReceiveBagsIncident: Boolean,
    val canCreateCargoObtainIncident: Boolean,
    val canCreateReturnIncident: Boolean,
    val dynamicCapacityEnabled: Boolean,
    val linkBarcodeEnabled: Boolean,
)
