/*
 * Turns a sort choice into the remote ordering string: the field's wire name, prefixed with a
 * minus for descending, or null for DEFAULT.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoOrderField
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * The outer when is used as an expression with no else branch, so it must cover every field. For
 * example, RTO with DESC gives "-rto" and RTO_SHARE with ASC gives "rto_share".
 */
internal fun RtoSort.toRemoteOrdering(): String? =
    when (field) {
        RtoOrderField.RTO_SHARE -> {
            when (direction) {
                SortDirection.ASC -> "rto_share"
                SortDirection.DESC -> "-rto_share"
                SortDirection.DEFAULT -> null
            }
        }
        RtoOrderField.RTO -> {
            when (direction) {
                SortDirection.ASC -> "rto"
                SortDirection.DESC -> "-rto"
                SortDirection.DEFAULT -> null
            }
        }
    }
