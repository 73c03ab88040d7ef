/*
 * Serializable color print jobs result, listing unprinted items and error entries.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.model.PrintItem

/**
 * Both lists default to null, so a body missing either key still decodes; unprinted reads the key
 * unprintedItems.
 */
@Serializable
class PrintColorJobsResponse(
    @SerialName("unprintedItems")
    val unprinted: List<PrintItem>? = null,
    val errors: List<ColorPrintJobErrorResponse>? = null
)
