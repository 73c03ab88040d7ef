/*
 * Collects the latest non-null product from the component's data flow and pushes it into the units
 * and packs text fields, the first-load add-dialog check and the screen state. It uses
 * collectLatest, so a newer product cancels any unfinished handling of the previous one. The
 * permission lookup runs again for every emission. The first emission also completes
 * dataCollectedDeferred, which lets queued weight additions proceed.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.textComponent.ProductCountTextFieldComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.model.mapper.toUiProductInfo

internal suspend fun DefaultProductRecountComponent.collectProductData() {
    data
        .filterNotNull()
        .collectLatest { uiLocalInventoryTaskProduct ->
            // The first emission is the one that completes the deferred
            val isFirstLoad = dataCollectedDeferred.isActive.also {
                dataCollectedDeferred.complete(Unit)
            }
            val uiProductInfo = uiLocalInventoryTaskProduct.toUiProductInfo()
            // The pack counter is shown only when the product has a quantity per package; a null
            // quantity hides it.
            val showPackageCounter = uiLocalInventoryTaskProduct.quantityPerPackage != null
            val hasShowFullProductInfoPermission =
                hasPermissionUseCase("AURA:LOC_INV:COUNT:SHOW_FULL_PRODUCT_INFO")

            // Both fields are re-initialised on every emission, including those caused by the
            // user's own edits, so they always show the merged optimistic counts.
            productCountTextFieldComponent.sendIncomingEvent(ProductCountTextFieldComponent.IncomingEvent.Init(uiLocalInventoryTaskProduct.countedQuantityUnits, uiLocalInventoryTaskProduct.productUnit))
            packCountTextFieldComponent.sendIncomingEvent(
                ProductCountTextFieldComponent.IncomingEvent.Init(
                    uiLocalInventoryTaskProduct.countedQuantityPacks?.toDouble(),
                    ProductUnit.UP
                )
            )

            // Runs after the deferred is completed, so a weight waiting in weightAddFlow can
            // already be consumed before the add dialog is considered.
            ifWasCountedAndDoesntHaveWeight(uiLocalInventoryTaskProduct, isFirstLoad)

            // The where-is-product flag is set only for an accounted quantity strictly above zero;
            // null or 0.0 leaves it false.
            updateState {
                copy(
                    hasShowFullProductInfoPermission = hasShowFullProductInfoPermission,
                    hasHideProductLocalStoresPermission = canDelete,
                    uiLocalInventoryTaskProduct = uiLocalInventoryTaskProduct,
                    uiProductInfo = uiProductInfo,
                    packageSizeHint = uiLocalInventoryTaskProduct.packageSizeTextHint,
                    hasShowWhereIsProductInfo = uiLocalInventoryTaskProduct.accountedQuantity != null && uiLocalInventoryTaskProduct.accountedQuantity > 0.0,
                    showPackageCounter = showPackageCounter,
                    originTypeLITask = originTypeLITask,
                )
            }
        }
}
