/*
 * One serializable group of print results, with an optional message and optional color print type.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintType

/**
 * No field has a default value, so the printResults key must be present when decoding.
 */
@Serializable
data class PrintResultGroupResponse(
    val message: String?,
    val printResults: List<PrintResultResponse>,
    val colorPrintType: ColorPrintType?
)
