/*
 * Builds the localized PLU label for a layout product by formatting the processes_layout__plu
 * string resource with the product's plu value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__plu
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct

/**
 * A suspend call, so it can only be used from a coroutine.
 */
private suspend fun pluString(product: LayoutProduct) = getString(
    Res.string.processes_layout__plu,
    product.plu
)
