/*
 * Helpers over PriceVerificationDetailState: one combined error check, and copy-based updaters
 * that each replace a single sub-state with the lambda's result applied to the current value.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component

/**
 * True only when both header and weeks are in Error. The table state is not checked, so a table
 * error alone still returns false.
 */
fun PriceVerificationDetailState.isAllError(): Boolean =
    headerState is PriceVerificationHeaderState.Error &&
            weeksState is PriceVerificationWeeksState.Error

inline fun PriceVerificationDetailState.updateHeader(
    update: PriceVerificationHeaderState.() -> PriceVerificationHeaderState
): PriceVerificationDetailState =
    copy(headerState = headerState.update())

inline fun PriceVerificationDetailState.updateWeeks(
    update: PriceVerificationWeeksState.() -> PriceVerificationWeeksState
): PriceVerificationDetailState =
    copy(weeksState = weeksState.update())


inline fun PriceVerificationDetailState.updateTable(
    update: PriceVerificationTableState.() -> PriceVerificationTableState
): PriceVerificationDetailState =
    copy(tableState = tableState.update())

inline fun PriceVerificationDetailState.updateFilters(
    update: PriceVerificationFilterState.() -> PriceVerificationFilterState
): PriceVerificationDetailState =
    copy(filterState = filterState.update())
