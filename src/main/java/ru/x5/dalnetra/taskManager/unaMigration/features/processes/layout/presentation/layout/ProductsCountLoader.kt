/*
 * Builds the pluralized products-count text. The first allProductsSize picks the plural form and
 * the second is inserted as the number, so a size of 3 gives the form for three with 3 filled in.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__task_products_count

import org.jetbrains.compose.resources.getPluralString

private class ProductsCountLoader(private val allProductsSize: Int) {
    suspend fun load(): String = getPluralString(
        Res.plurals.processes_layout__task_products_count,
        allProductsSize,
        allProductsSize
    )
}
