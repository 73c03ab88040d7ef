/*
 * Serializable record of four optional fields, each defaulting to null so absent keys still
 * decode.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class CisInfo(
    val cis: String? = null,
    val ean: String? = null,
    val productionDate: LocalDate? = null,
    val quantity: Int? = null
)
