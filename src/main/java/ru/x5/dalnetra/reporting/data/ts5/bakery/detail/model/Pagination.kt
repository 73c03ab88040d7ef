/*
 * Paging metadata decoded with kotlinx.serialization; every field defaults to null, so a payload
 * missing any key still decodes.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys to these camelCase properties.
 */
@Serializable
data class Pagination(
    val page: Int? = null,
    @SerialName("page_size") val pageSize: Int? = null,
    val count: Int? = null,
    val total: Int? = null,
    @SerialName("is_first") val isFirst: Boolean? = null,
    @SerialName("is_last") val isLast: Boolean? = null
)
