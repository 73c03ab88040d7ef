/*
 * Serializable wrapper whose nullable result holds the widget payload.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

import kotlinx.serialization.Serializable

@Serializable
internal data class ApelsinClusterResponse(
    val result: ApelsinClusterResult?,
)
