/*
 * Holds a private name constant for a child component context.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.bottomBar.create

private const val AVAILABLE_BUDGET_CHILD = "AvailableBudget"
