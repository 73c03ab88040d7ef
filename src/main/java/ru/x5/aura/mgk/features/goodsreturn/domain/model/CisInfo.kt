/*
 * Serializable record of cis, EAN, production date and quantity, where every field defaults to
 * null, so any absent key still decodes.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class CisInfo(
    val cis: String? = null,
    val ean: String? = null,
    val productionDate: LocalDate? = null,
    val quantity: Int? = null,
)
