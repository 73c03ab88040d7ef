/*
 * Rows plus paging state. Both loading flags default to false, so callers can leave them out.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model

data class CafeLossesTableUi(
    val items: List<CafeLossesCategoryUi>,
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false
)
