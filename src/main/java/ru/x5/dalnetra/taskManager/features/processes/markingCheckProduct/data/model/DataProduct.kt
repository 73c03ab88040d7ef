/*
 * Holds a product's PLU, an optional name and its list of DataAffordance entries.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model

@Deprecated("")
data class DataProduct(
    val plu: String,
    val name: String?,
    val affordances: List<DataAffordance>
)
