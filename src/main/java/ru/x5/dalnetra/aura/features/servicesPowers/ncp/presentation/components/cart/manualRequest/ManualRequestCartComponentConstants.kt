/*
 * Holds child component keys, and JvmName sets the generated top-level class name to
 * ManualRequestCartComponentKt.
 */
@file:JvmName("ManualRequestCartComponentKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

private const val CART_PRODUCT_LIST_CHILD = "CartProductList"
private const val AVAILABLE_BUDGET_CHILD = "AvailableBudget"
