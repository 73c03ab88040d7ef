/*
 * Builds a supplier group from domain supplier data, taking cart lines the caller has already
 * mapped instead of mapping them here.
 */
@file:JvmName("UiCartSupplierProductsKt")

package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CartProducts

fun CartProducts.toUiCartSupplierProducts(products: List<UiCartProduct>) =
    UiCartSupplierProducts(
        supplierName = supplierName,
        supplierNumber = supplierNumber,
        cost = cost,
        items = products
    )
