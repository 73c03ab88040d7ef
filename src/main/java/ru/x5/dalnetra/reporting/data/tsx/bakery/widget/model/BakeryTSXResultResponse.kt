/*
 * Pairs a result's optional config and data, each null when missing.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.widget.model

import kotlinx.serialization.Serializable

@Serializable
data class BakeryTSXResultResponse(
    val config: BakeryTSXConfigResponse? = null,
    val data: BakeryTSXDataResponse? = null,
)
