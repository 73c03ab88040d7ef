/*
 * Holds a decoded color print reply: the items left unprinted, read from the "unprintedItems" key,
 * and the job errors.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.model.PrintItem

/**
 * A missing key decodes as null, not as an empty list.
 */
@Serializable
class PrintColorJobsResponse(
    @SerialName("unprintedItems")
    val unprinted: List<PrintItem>? = null,
    val errors: List<ColorPrintJobErrorResponse>? = null
)
