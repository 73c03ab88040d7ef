/*
 * Pairs a column title with a key; both may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model

data class BakeryTSXColumnModel(
    val title: String?,
    val key: String?
)
