/*
 * Wraps the list of employee sales rows; a missing data key decodes to null.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class PromoDetailTS5Response(
    val data: List<PromoDetailItem>? = null
)
