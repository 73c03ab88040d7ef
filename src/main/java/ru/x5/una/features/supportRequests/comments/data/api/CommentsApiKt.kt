/*
 * Adds a query-parameter helper that appends a value, converted with toString, only when it is not
 * null; a null value leaves the builder unchanged.
 */
@file:JvmName("CommentsApiKt")

package ru.x5.una.features.supportRequests.comments.data.api

import io.ktor.http.ParametersBuilder

private const val COMMENTS_REQUEST_PARAMETER = "entity_id"
private const val PAGE_PARAMETER = "page"
private const val PAGE_SIZE_PARAMETER = "size"
private const val SORT_PARAMETER = "sort"

internal fun ParametersBuilder.appendIfNotNull(name: String, value: Any?) {
    value?.let { notNullValue -> append(name, notNullValue.toString()) }
}
