/*
 * Holds a sort field key together with a direction string that may be null.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.model

internal data class BakerySortData(
    val field: String,
    val direction: String?,
)
