/*
 * Returns a copy of the detail state whose filter state is the transform's result.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

inline fun ApelsinCardTS5DetailState.updateFilters(update: (ApelsinCardTS5FilterState) -> ApelsinCardTS5FilterState) =
    copy(filterState = update(filterState))
