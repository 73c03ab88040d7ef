/*
 * Holds decoded transport violation parameters: a list of violation details plus nullable waybill,
 * route, vehicle and supplier fields.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TransportViolationParametersResponse(
    val transportViolationsDetails: List<TransportViolationDetailResponse>,
    val waybillNumber: String?,
    val idRoute: String?,
    val vehicleNumber: String?,
    val supplierName: String?
) {
    /**
     * Only message is non-nullable here; violationDateTime stays a raw string and is not parsed
     * into a date.
     */
    @Serializable
    data class TransportViolationDetailResponse(
        val violationDateTime: String?,
        val message: String,
        val name: String?,
        val information: String?
    )
}
