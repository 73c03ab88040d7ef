/*
 * Defines the two states of the filter screen: a main page carrying the chosen date range,
 * supplier, product name and counters, and a list of suppliers.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.Supplier

sealed interface DSFilterUIState {
    /**
     * Every field has a default, so a bare MainPage() means no filter set and nothing changed.
     */
    data class MainPage(
        val dateFrom: LocalDate? = null,
        val dateTo: LocalDate? = null,
        val supplier: String? = null,
        val productName: String? = null,
        val filtersCount: Int = 0,
        val isFilterChanged: Boolean = false,
    ) : DSFilterUIState

    data class SuppliersList(
        val suppliers: List<Supplier> = emptyList(),
    ) : DSFilterUIState
}
