/*
 * A single string constant for a filter text in catalog filters.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CatalogFiltersComponentContentTestTags {
    const val FILTER_TEXT = "CatalogFiltersComponentContent_FilterText"
}
