/*
 * Defines the default page size and helpers that copy the detail state with one sub-state
 * replaced. Each helper applies the lambda to the current value and keeps every other field
 * unchanged.
 */
@file:JvmName("LossesTSHDDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component

const val DEFAULT_PAGE_SIZE = 30

/**
 * For example, { LossesTSHDTableState.Loading } resets the table and ignores its old value.
 */
internal fun LossesTSHDDetailState.updateTable(update: (LossesTSHDTableState) -> LossesTSHDTableState): LossesTSHDDetailState {
    return copy(tableState = update(this.tableState))
}

internal fun LossesTSHDDetailState.updateHeader(update: (LossesTSHDHeaderState) -> LossesTSHDHeaderState): LossesTSHDDetailState {
    return copy(headerState = update(this.headerState))
}

internal fun LossesTSHDDetailState.updateFilters(update: (LossesTSHDFilterState) -> LossesTSHDFilterState): LossesTSHDDetailState {
    return copy(filterState = update(this.filterState))
}
