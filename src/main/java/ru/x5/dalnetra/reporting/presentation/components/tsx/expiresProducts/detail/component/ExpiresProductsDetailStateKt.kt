/*
 * Replaces only the table part of the state through a caller-supplied transform, keeping every
 * other field.
 */
@file:JvmName("ExpiresProductsDetailStateKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

fun ExpiresProductsDetailState.updateTable(
    update: (ExpiresProductsTableState) -> ExpiresProductsTableState
): ExpiresProductsDetailState {
    return copy(tableState = update(tableState))
}
