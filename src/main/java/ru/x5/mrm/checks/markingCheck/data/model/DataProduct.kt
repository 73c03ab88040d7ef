/*
 * Pairs a product's plu and optional name with its list of affordances.
 */
package ru.x5.mrm.checks.markingCheck.data.model

class DataProduct(
    val plu: String,
    val name: String?,
    val affordances: List<DataAffordance>
)
