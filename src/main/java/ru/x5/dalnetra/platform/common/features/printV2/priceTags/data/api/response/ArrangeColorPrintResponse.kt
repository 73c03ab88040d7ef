/*
 * Serializable response carrying the print groups returned for a color print arrangement.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class ArrangeColorPrintResponse(
    val printGroups: List<PrintGroup>
)
