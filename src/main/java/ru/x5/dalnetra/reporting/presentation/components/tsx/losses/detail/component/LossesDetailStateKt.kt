/*
 * Holds the default page size and copy helpers that each replace one sub-state of
 * LossesDetailState by applying a lambda to its current value.
 */
@file:JvmName("LossesDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

/**
 * Default for LossesFilterState.pageSize.
 */
internal const val DEFAULT_PAGE_SIZE = 30

internal fun LossesDetailState.updateTable(
    update: LossesTableState.() -> LossesTableState,
): LossesDetailState = copy(tableState = update(tableState))

internal fun LossesDetailState.updateHeader(
    update: LossesHeaderState.() -> LossesHeaderState,
): LossesDetailState = copy(headerState = update(headerState))

internal fun LossesDetailState.updateFilters(
    update: LossesFilterState.() -> LossesFilterState,
): LossesDetailState = copy(filterState = update(filterState))
