/*
 * Holds the file-private key string that names the cart product list child.
 */
@file:JvmName("ManualRequestWithCheckTmCartComponentKt")

package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm

private const val CART_PRODUCT_LIST_CHILD = "CartProductList"
