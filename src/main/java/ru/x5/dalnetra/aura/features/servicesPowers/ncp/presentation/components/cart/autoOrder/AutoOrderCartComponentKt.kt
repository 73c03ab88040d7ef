/*
 * Holds private string constants named for the budget and product-list children.
 */
@file:JvmName("AutoOrderCartComponentKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

private const val AVAILABLE_BUDGET_CHILD = "AvailableBudget"

private const val CART_PRODUCT_LIST_CHILD = "CartProductList"
