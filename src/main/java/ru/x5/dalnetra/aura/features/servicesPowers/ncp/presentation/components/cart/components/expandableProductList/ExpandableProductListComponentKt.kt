/*
 * Holds the key that names the month-picker child slot.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.expandableProductList

private const val CHOOSE_MONTH_CHILD_SLOT = "ChooseMonthSlot"
