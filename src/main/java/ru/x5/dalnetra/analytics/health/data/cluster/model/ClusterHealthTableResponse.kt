/*
 * A paged health table payload where every field defaults to null, so JSON with missing keys still
 * decodes.
 */
package ru.x5.dalnetra.analytics.health.data.cluster.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClusterHealthTableResponse(
    val total: Int? = null,
    val page: Int? = null,
    @SerialName("page_size")
    val pageSize: Int? = null,
    val items: List<StoresTableChartApiModel?>? = null,
)
