/*
 * Serializable response holding a nullable content type and a nullable list of positions, which
 * may be null rather than empty.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ExpandedResponse(
    val contentType: ContentTypeResponse?,
    val positions: List<PositionResponse>?,
)
