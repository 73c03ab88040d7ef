/*
 * Holds two private string constants named for the product list and budget children.
 */
@file:JvmName("ManualCartComponentKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

private const val EXPANDABLE_PRODUCT_LIST_CHILD = "ExpandableProductList"

private const val AVAILABLE_BUDGET_CHILD = "AvailableBudget"
