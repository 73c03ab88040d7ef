/*
 * Adds an update helper: the lambda runs on the current filter state, and copy swaps in its result
 * while leaving every other field unchanged.
 */
@file:JvmName("NpsTSHDDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.component

private const val DEFAULT_PAGE_SIZE = 30

internal fun NpsTSHDDetailState.updateFilters(
    update: NpsTSHDFilterState.() -> NpsTSHDFilterState
): NpsTSHDDetailState = copy(
    filterState = filterState.update()
)
