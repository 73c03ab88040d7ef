/*
 * Display-ready strings for the widget: the product total and the last-update text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.model

data class ExpiresProductsUI(
    val total: String,
    val updatedAt: String
)
