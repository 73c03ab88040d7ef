/*
 * Deprecated interface with nullable plu and name, implemented by three product classes.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

@Deprecated("")
interface Product {
    val plu: String?
    val name: String?
}
