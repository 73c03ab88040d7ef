/*
 * Cycles column sort order and converts one-to-one between UI and domain sort directions; JvmName
 * makes Java callers see these functions in UISortOrderKt.
 */
@file:JvmName("UISortOrderKt")

package ru.x5.dalnetra.analytics.common.ui.dataTable.model

import ru.x5.dalnetra.analytics.common.domain.SortDirection

/**
 * Cycles ASCENDING to DESCENDING to DEFAULT and back, so three calls return the starting order.
 */
fun UISortOrder.changeOnNextOrder() =
    when (this) {
        UISortOrder.ASCENDING -> UISortOrder.DESCENDING
        UISortOrder.DESCENDING -> UISortOrder.DEFAULT
        UISortOrder.DEFAULT -> UISortOrder.ASCENDING
    }

fun SortDirection.toUi() =
    when (this) {
        SortDirection.ASC -> UISortOrder.ASCENDING
        SortDirection.DESC -> UISortOrder.DESCENDING
        SortDirection.DEFAULT -> UISortOrder.DEFAULT
    }

fun UISortOrder.toDomain() =
    when (this) {
        UISortOrder.ASCENDING -> SortDirection.ASC
        UISortOrder.DESCENDING -> SortDirection.DESC
        UISortOrder.DEFAULT -> SortDirection.DEFAULT
    }
