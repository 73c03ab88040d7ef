/*
 * Serializable wrapper whose optional result decodes to null when the key is absent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cluster.apelsin.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class ApelsinTSXClusterDetailResponse(
    val result: ApelsinTSXClusterDetailResultResponse? = null,
)
