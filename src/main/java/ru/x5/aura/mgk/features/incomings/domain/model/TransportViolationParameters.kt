/*
 * Serializable value holding a list of transport violation details plus optional waybill, route,
 * vehicle and supplier identifiers.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.serialization.Serializable

/**
 * Only the details list is required; each identifier field accepts null.
 */
@Serializable
data class TransportViolationParameters(
    val transportViolationsDetails: List<TransportViolationDetail>,
    val waybillNumber: String?,
    val idRoute: String?,
    val vehicleNumber: String?,
    val supplierName: String?
) {
    /**
     * The timestamp is encoded as an ISO 8601 string and may be null; message is the only non-null
     * detail field.
     */
    @Serializable
    data class TransportViolationDetail(
        @Serializable(with = LocalDateTimeIso8601Serializer::class)
        val violationDateTime: LocalDateTime?,
        val message: String,
        val name: String?,
        val information: String?
    )
}
