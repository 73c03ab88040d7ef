/*
 * Top-level wrapper for the bakery table payload; result becomes null when the key is missing.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class BakeryTableDetailResponse(
    val result: BakeryTableResult? = null
)
