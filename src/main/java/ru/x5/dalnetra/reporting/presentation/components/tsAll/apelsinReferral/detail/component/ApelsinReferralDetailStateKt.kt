/*
 * Helpers over the detail state, plus a private default page size of 30.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

private const val DEFAULT_PAGE_SIZE: Int = 30

/**
 * Rebuilds only the filters via copy; e.g. updateFilters { copy(page = page + 1) } turns page 1
 * into 2.
 */
fun ApelsinReferralDetailState.updateFilters(
    update: ApelsinReferralFilterState.() -> ApelsinReferralFilterState
): ApelsinReferralDetailState =
    copy(filterState = filterState.update())
