/*
 * Declares two private names for the product list and availability children.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.manualOrderRequestWithCheckTm

private const val PRODUCT_LIST_CHILD = "ProductList"
private const val AVAILABILITY_CHILD = "Availability"
