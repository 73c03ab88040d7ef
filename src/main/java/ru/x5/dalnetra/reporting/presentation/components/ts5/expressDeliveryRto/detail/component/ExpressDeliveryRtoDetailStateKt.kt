/*
 * Each helper returns a copy of the screen state where one sub-state is replaced by what the
 * lambda returns for the current one; all other fields keep their values.
 */
@file:JvmName("ExpressDeliveryRtoDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component

/**
 * The lambda gets the current header state as its receiver, so updateHeader { Loading } resets
 * only the header.
 */
internal fun ExpressDeliveryRtoDetailState.updateHeader(
    update: ExpressDeliveryRtoHeaderState.() -> ExpressDeliveryRtoHeaderState,
): ExpressDeliveryRtoDetailState = copy(headerState = update(headerState))

internal fun ExpressDeliveryRtoDetailState.updateFilters(
    update: ExpressDeliveryRtoFilterState.() -> ExpressDeliveryRtoFilterState,
): ExpressDeliveryRtoDetailState = copy(filterState = update(filterState))

/**
 * This helper works the same way for the table state.
 */
internal fun ExpressDeliveryRtoDetailState.updateTable(
    update: ExpressDeliveryRtoTableState.() -> ExpressDeliveryRtoTableState,
): ExpressDeliveryRtoDetailState = copy(tableState = update(tableState))
