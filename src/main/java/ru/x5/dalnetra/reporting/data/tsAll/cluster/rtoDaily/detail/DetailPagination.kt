/*
 * Holds paging metadata read from a detail response; the SerialName annotations map its snake_case
 * JSON keys, and every field accepts null.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.rtoDaily.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailPagination (

  @SerialName("page") val page: Int?,
  @SerialName("page_size") val pageSize: Int?,
  @SerialName("count") val count: Int?,
  @SerialName("total") val total: Int?,
  @SerialName("is_first") val isFirst: Boolean?,
  @SerialName("is_last") val isLast: Boolean?

)
