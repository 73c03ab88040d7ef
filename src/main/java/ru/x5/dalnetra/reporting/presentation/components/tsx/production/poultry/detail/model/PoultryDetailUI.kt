/*
 * Table state: loaded rows, an optional total row, and paging and refresh flags defaulting to
 * false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model

data class PoultryDetailUI(
    val endReached: Boolean,
    val isPaging: Boolean = false,
    val isRefreshing: Boolean = false,
    val data: List<PoultryDetailRowUI>,
    val totalKg: PoultryDetailRowUI?,
)
