/*
 * Changes only the filter part of the state and copies every other field unchanged.
 */
@file:JvmName("BakeryDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.component

internal fun BakeryDetailState.updateFilters(
    update: BakeryFilterState.() -> BakeryFilterState
): BakeryDetailState = copy(sort = sort.update())
