/*
 * Holds a certificate record as kotlinx-serializable data, pairing an optional quantity with a
 * required veterinary quantity, plus an optional expiration date range and a bound flag.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode

@Serializable
data class EvsdCertificate(
    val id: String,
    val vehicleNumber: String,
    val tnNumber: String,
    val article: String?,
    val itemName: String?,
    val quantity: Quantity?,
    val veterinaryQuantity: VeterinaryQuantity,
    val expirationDateFrom: LocalDate?,
    val expirationDateTo: LocalDate?,
    val bound: Boolean,
) {
    /**
     * Nullable on the certificate; its unit code may be null while the unit name is required.
     */
    @Serializable
    data class Quantity(
        val value: Double,
        val unitOfMeasureCode: UomCode?,
        val unitOfMeasureName: String,
    )

    /**
     * Same fields as Quantity but a separate type, so the two amounts can't be passed in place of
     * each other.
     */
    @Serializable
    data class VeterinaryQuantity(
        val value: Double,
        val unitOfMeasureCode: UomCode?,
        val unitOfMeasureName: String,
    )
}
