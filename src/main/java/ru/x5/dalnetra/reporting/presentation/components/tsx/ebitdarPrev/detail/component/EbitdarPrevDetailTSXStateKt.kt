/*
 * Gives one helper per section that returns a new state with only that section replaced by the
 * result of a transform applied to its current value.
 */
@file:JvmName("EbitdarPrevDetailTSXStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

/**
 * The other fields are carried over unchanged by the data class copy.
 */
fun EbitdarPrevDetailTSXState.updateTable(
    update: (EbitdarPrevTableTSXState) -> EbitdarPrevTableTSXState,
): EbitdarPrevDetailTSXState =
    copy(
        tableState = update(tableState)
    )

fun EbitdarPrevDetailTSXState.updateHeader(
    update: (EbitdarPrevHeaderTSXState) -> EbitdarPrevHeaderTSXState,
): EbitdarPrevDetailTSXState =
    copy(
        headerState = update(headerState)
    )

fun EbitdarPrevDetailTSXState.updateFilters(
    update: (EbitdarPrevFilterTSXState) -> EbitdarPrevFilterTSXState,
): EbitdarPrevDetailTSXState =
    copy(
        filterState = update(filterState)
    )
