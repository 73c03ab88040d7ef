/*
 * Holds the query parameter names shared by the support appeals requests and an append helper that
 * skips null values.
 */
@file:JvmName("SupportViewsApiKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.api

import io.ktor.http.ParametersBuilder

internal const val QUERY_PARAMETER = "q"
internal const val PAGE_PARAMETER = "page"
internal const val PAGE_SIZE_PARAMETER = "size"
internal const val STATUS_PARAMETER = "status"
internal const val START_DATE_PARAMETER = "start_date"
internal const val END_DATE_PARAMETER = "end_date"
internal const val RELATION_PARAMETER = "relation"
internal const val SORT_PARAMETER = "sort"

/**
 * Appends value.toString() only when it isn't null, so page = 2 adds "page=2" while a null page
 * adds nothing.
 */
internal fun ParametersBuilder.appendIfNotNull(name: String, value: Any?) {
    value?.let { append(name, value.toString()) }
}
