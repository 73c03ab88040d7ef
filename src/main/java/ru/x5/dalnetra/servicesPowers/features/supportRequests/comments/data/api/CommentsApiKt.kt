/*
 * Holds the query parameter names for the comments endpoint and a builder helper that skips absent
 * values.
 */
@file:JvmName("CommentsApiKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api

import io.ktor.http.ParametersBuilder

internal const val ENTITY_ID_PARAMETER = "entity_id"
internal const val PAGE_PARAMETER = "page"
internal const val PAGE_SIZE_PARAMETER = "size"
internal const val SORT_PARAMETER = "sort"

/**
 * Non-null values are appended through toString, so an Int page 2 is sent as "2".
 */
internal fun ParametersBuilder.appendIfNotNull(name: String, value: Any?) {
    value?.let { append(name, it.toString()) }
}
