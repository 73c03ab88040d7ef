/*
 * Wraps the cluster losses table's result, which is null when missing.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.losses.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class LossesTS5ClusterDetailResponse(
    val result: LossesTS5ClusterDetailResultResponse? = null,
)
