/*
 * Suspending lookup that delegates the barcode to the component's gkFindLiProductByBarcode and
 * returns its nullable product result unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.gk.LocalInventoryGkProduct

internal suspend fun DefaultLocalInventoryTaskComponent.findGkProductByBarcode(
    barcode: String
): LocalInventoryGkProduct? =
    gkFindLiProductByBarcode(barcode = barcode)
