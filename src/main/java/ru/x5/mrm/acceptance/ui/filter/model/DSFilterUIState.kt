/*
 * The filter screen is either the main form with current selections or a supplier list to choose
 * from.
 */
package ru.x5.mrm.acceptance.ui.filter.model

import java.time.LocalDate

import ru.x5.mrm.acceptance.domain.filter.Supplier

sealed interface DSFilterUIState {
    /**
     * Every field has a default, so MainPage() is an empty form with zero filters counted.
     */
    data class MainPage(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
        val supplier: String? = null,
        val productName: String? = null,
        val filtersCount: Int = 0,
        val isFilterChanged: Boolean = false
    ) : DSFilterUIState

    data class SuppliersList(
        val suppliers: List<Supplier>
    ) : DSFilterUIState
}
