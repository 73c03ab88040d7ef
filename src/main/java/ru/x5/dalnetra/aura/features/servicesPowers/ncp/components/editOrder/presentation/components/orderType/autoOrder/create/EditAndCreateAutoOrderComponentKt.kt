package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.autoOrder.create

/**
 * Child context keys must be unique within the parent component.
 */
private const val PRODUCT_LIST_CHILD = "ProductList"
private const val AVAILABILITY_CHILD = "Availability"
private const val BOTTOM_BAR_CHILD = "BottomBar"
