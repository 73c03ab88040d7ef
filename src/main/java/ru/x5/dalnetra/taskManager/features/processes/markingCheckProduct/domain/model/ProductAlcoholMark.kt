/*
 * Deprecated series-and-number pair; ProductAlcohol keeps a list of them.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

@Deprecated("")
data class ProductAlcoholMark(val series: String, val number: String)
