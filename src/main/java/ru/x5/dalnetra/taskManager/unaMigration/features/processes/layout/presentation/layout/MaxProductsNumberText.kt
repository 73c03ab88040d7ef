/*
 * Builds the localized message about the maximum number of products in a layout basket, with the
 * count formatted through a plural resource.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__max_products_number_in_layout_basket
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__task_products_count

import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString

internal class MaxProductsNumberText() {

    /**
     * The count 90 is passed twice, once to choose the plural form and once as its format
     * argument, and the resulting phrase fills the basket message's argument.
     */
    suspend fun text(): String = getString(
        Res.string.processes_layout__max_products_number_in_layout_basket,
        getPluralString(Res.plurals.processes_layout__task_products_count, 90, 90)
    )

}
