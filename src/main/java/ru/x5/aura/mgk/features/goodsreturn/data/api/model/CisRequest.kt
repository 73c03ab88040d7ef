/*
 * Serializable request in which every field is nullable: value, EAN, production date and
 * whole-number quantity.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class CisRequest(
    val value: String?,
    val ean: String?,
    val productionDate: String?,
    val quantity: Int?,
)
