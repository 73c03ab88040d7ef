/*
 * String identifiers for the usage and ordering chips of consumables catalog filters.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object ConsumablesCatalogFiltersTestTags {
    /** Чип выбора способа применения. */
    const val USAGE_CHIP = "ConsumablesCatalogFilters_UsageChip"

    const val ORDERING_CHIP = "ConsumablesCatalogFilters_OrderingChip"
}
