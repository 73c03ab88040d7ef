package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart

// Key selector that gives no explicit key to any item.
object DefaultItemKey : (Any?) -> Any? by { null }
