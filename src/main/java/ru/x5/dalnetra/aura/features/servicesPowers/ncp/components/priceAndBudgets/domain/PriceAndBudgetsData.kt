/*
 * Bundles the loaded budget items with a price that may be absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.domain

data class PriceAndBudgetsData(val budgets: List<AvailableBudgetItem>, val price: Double?)
