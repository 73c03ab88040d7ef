/*
 * Resolves the product-not-found text from the generated Compose string resources; the function
 * suspends because getString is a suspend call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__product_not_found_gk
import org.jetbrains.compose.resources.getString

internal suspend fun DefaultUnaMigrationLayoutComponent.productNotFoundText() = getString(
    Res.string.processes_layout__product_not_found_gk
)
