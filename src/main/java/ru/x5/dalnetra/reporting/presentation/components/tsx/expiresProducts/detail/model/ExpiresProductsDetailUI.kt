/*
 * Holds one page of UI rows together with nullable next and previous references.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model

data class ExpiresProductsDetailUI(
    val next: String?,
    val previous: String?,
    val results: List<ExpiresProductsCategoryUI>
)
