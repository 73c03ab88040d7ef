/*
 * Wraps position entries in one serializable object under a positions field.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class PositionsRequest(
    val positions: List<PositionRequest>
)
