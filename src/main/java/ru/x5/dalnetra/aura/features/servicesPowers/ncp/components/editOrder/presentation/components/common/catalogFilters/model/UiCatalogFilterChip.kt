/*
 * Models catalog filter chips, one holding the chosen sort order and one holding the chosen usage
 * values.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.catalogFilters.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface UiCatalogFilterChip {

    @Serializable
    data class Ordering(val currentValue: UiProductsOrder) : UiCatalogFilterChip

    /**
     * The default lets a missing currentValues decode as an empty list.
     */
    @Serializable
    data class Usages(val currentValues: List<String> = emptyList()) : UiCatalogFilterChip {
        /**
         * Getter-only with no backing field, so it is recomputed on each read and left out of
         * serialization; an empty list gives false.
         */
        val hasUsages: Boolean
            get() = sizeUsage > 0

        val sizeUsage: Int
            get() = currentValues.size
    }
}
