/*
 * Serializable widget payload; config may be omitted and then defaults to null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

import kotlinx.serialization.Serializable

@Serializable
internal data class ApelsinClusterResult(
    val data: ApelsinClusterData?,
    val config: ApelsinClusterConfig? = null,
)
