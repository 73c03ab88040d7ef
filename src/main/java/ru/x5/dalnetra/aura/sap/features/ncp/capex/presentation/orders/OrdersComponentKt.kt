/*
 * Declares a string constant that is private to this file.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders

private const val ORDERS_FILTERS_CHILD = "OrdersFilters"
