/*
 * A serializable filter whose two dates are written as ISO-8601 text. Its properties are mutable
 * vars, so a single instance can be edited in place and reset.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class DSFilter(
    @Serializable(with = LocalDateIso8601Serializer::class)
    var dateFrom: LocalDate? = null,
    @Serializable(with = LocalDateIso8601Serializer::class)
    var dateTo: LocalDate? = null,
    var supplier: String? = null,
    var productName: String? = null,
    var barcode: String? = null
) {
    /**
     * Counts active filter groups, with the date range counted once: dateFrom alone gives 1, both
     * dates plus a supplier give 2, and dates, supplier and product name together give 3.
     */
    val filtersCount: Int
        get() {
            var filtersCount = 0
            if (dateTo != null || dateFrom != null) filtersCount++
            if (supplier != null) filtersCount++
            if (productName != null) filtersCount++
            return filtersCount
        }

    fun clearAll() {
        dateFrom = null
        dateTo = null
        supplier = null
        productName = null
    }
}
