package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrder

/**
 * File-private, so the request component file can declare the same names.
 */
private const val PRODUCT_LIST_CHILD = "ProductList"
private const val BOTTOM_BAR_CHILD = "BottomBar"
