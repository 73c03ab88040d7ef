/*
 * Describes one excise mark by number, series, kind and type for kotlinx.serialization decoding.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class MarkDataMatrixResponse(
    val number: String,
    val kind: ExciseMarkKindResponse,
    val series: String,
    val type: ExciseMarkTypeResponse,
)
