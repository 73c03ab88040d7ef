/*
 * Serializable envelope whose single result field defaults to null when the payload leaves it out.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinTS5ClusterDetailResponse(
    val result: ApelsinTS5ClusterDetailResultResponse? = null,
)
