/*
 * Declares a private name constant for the available-budget child.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget

private const val AVAILABLE_BUDGET_CHILD = "AvailableBudget"
