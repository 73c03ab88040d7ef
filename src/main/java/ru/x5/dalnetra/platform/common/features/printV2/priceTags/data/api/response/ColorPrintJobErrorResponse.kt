/*
 * Serializable error entry pairing a code and text with the affected item IDs.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class ColorPrintJobErrorResponse(
    val code: String,
    val text: String,
    val itemIds: List<String>
)
