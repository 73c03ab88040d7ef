/*
 * Maps a sort direction to its query value, with null for DEFAULT.
 */
@file:JvmName("TS5ApiInfoKt")

package ru.x5.dalnetra.reporting.data.ts5

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

internal fun SortDirection.title() = when (this) {
    SortDirection.ASC -> "asc"
    SortDirection.DESC -> "desc"
    SortDirection.DEFAULT -> null
}
