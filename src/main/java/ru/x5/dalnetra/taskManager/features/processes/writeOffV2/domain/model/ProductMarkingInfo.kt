/*
 * Pairs a product's optional list of affordances with its optional marking category.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

data class ProductMarkingInfo(
    val affordances: List<String>?,
    val markingCategory: String?
)
