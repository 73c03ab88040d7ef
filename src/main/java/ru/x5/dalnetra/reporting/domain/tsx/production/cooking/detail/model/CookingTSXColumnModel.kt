/*
 * Holds one column's title and key, and either may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model

data class CookingTSXColumnModel(
    val title: String?,
    val key: String?
)
