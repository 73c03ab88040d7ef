/*
 * Pagination metadata decoded with kotlinx.serialization; every field defaults to null, so missing
 * keys still decode, and both flags read snake_case keys.
 */
package ru.x5.dalnetra.reporting.data.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginationDetailResponse(
    val page: Int? = null,
    val size: Int? = null,
    val count: Int? = null,
    val total: Int? = null,
    @SerialName("is_first")
    val isFirst: Boolean? = null,
    @SerialName("is_last")
    val isLast: Boolean? = null,

    )
