/*
 * Serializable response holding a required list of print groups; decoding fails if the field is
 * absent.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class ArrangeColorPrintResponse(
    val printGroups: List<PrintGroup>
)
