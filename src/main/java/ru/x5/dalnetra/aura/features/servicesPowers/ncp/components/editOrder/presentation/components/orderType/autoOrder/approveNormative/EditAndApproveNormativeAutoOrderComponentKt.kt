package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.approveNormative

/**
 * Child keys. This variant has no price-and-budgets child.
 */
private const val BOTTOM_BAR_CHILD = "BottomBar"

private const val PRODUCT_LIST_CHILD = "ProductList"

private const val AVAILABILITY_CHILD = "Availability"
