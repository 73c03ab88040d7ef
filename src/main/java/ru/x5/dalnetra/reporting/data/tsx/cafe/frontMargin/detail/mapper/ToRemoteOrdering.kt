/*
 * Turns a domain sort choice into the remote ordering string, or null when no ordering is sent.
 */
package ru.x5.dalnetra.reporting.data.tsx.cafe.frontMargin.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderField
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * Ascending uses the bare field name and descending adds a leading minus, e.g. MARGIN_PCT with
 * DESC gives "-margin_pct"; any DEFAULT field or direction gives null.
 */
fun CafeFrontMarginSort.toRemoteOrdering(): String? = when (field) {
    CafeFrontMarginOrderField.UI4 -> when (direction) {
        SortDirection.ASC -> "ui4"
        SortDirection.DESC -> "-ui4"
        SortDirection.DEFAULT -> null
    }

    CafeFrontMarginOrderField.MARGIN_PCT -> when (direction) {
        SortDirection.ASC -> "margin_pct"
        SortDirection.DESC -> "-margin_pct"
        SortDirection.DEFAULT -> null
    }

    CafeFrontMarginOrderField.DEFAULT -> null
}
