/*
 * Defines the two sort values, NEW and OLD, used by the orders filters.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model

enum class UiOrdersOrderingType {
    NEW,
    OLD,
}
