/*
 * One group of print results with an optional message and color print type; unlike the parent's
 * lists, none of these fields has a default value.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.ColorPrintType

@Serializable
data class PrintResultGroupResponse(
    val message: String?,
    val printResults: List<PrintResultResponse>,
    val colorPrintType: ColorPrintType?,
)
