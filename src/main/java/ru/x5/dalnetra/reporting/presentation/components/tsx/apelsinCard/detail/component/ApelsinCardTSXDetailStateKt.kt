/*
 * Returns a copy with filterState replaced by update(filterState), leaving every other field
 * unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

fun ApelsinCardTSXDetailState.updateFilters(
    update: (ApelsinCardTSXFilterState) -> ApelsinCardTSXFilterState,
): ApelsinCardTSXDetailState = copy(
    filterState = update(filterState)
)
