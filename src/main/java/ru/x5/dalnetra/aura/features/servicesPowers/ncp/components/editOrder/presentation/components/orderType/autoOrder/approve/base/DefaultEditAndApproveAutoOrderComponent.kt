package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approve.base

/**
 * Child names; each must stay distinct from the others.
 */
private const val AVAILABILITY_CHILD = "Availability"
private const val PRODUCT_LIST_CHILD = "ProductList"
private const val BOTTOM_BAR_CHILD = "BottomBar"
private const val PRICE_AND_BUDGETS_CHILD = "PriceAndBudgets"
