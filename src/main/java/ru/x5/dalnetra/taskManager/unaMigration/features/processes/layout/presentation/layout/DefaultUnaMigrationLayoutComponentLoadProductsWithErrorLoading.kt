/*
 * Loads products through the loading-and-error launcher, setting the completion flag only when the
 * use case returns without throwing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig

internal fun DefaultUnaMigrationLayoutComponent.loadProducts(
    showConfig: ShowErrorConfig,
) = launchWithErrorLoading(
    showConfig = showConfig,
) {
    loadProductsUseCase()
    isHallProductsLoadComplete = true
}
