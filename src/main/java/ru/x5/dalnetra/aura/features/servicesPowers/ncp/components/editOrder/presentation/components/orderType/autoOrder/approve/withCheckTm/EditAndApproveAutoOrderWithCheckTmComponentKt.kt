/*
 * Private string keys naming the bottom bar, product list, availability and price-and-budgets
 * children.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.withCheckTm

private const val BOTTOM_BAR_CHILD = "BottomBar"

private const val PRODUCT_LIST_CHILD = "ProductList"

private const val AVAILABILITY_CHILD = "Availability"

private const val PRICE_AND_BUDGETS_CHILD = "PriceAndBudgets"
