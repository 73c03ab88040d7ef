/*
 * Holds the cart's price figures for the screen, each defaulting to zero.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model

data class UiCartPriceState(
    val total: Double = 0.0,
    val items: Double = 0.0,
    val delivery: Double = 0.0,
    val installation: Double = 0.0,
)
