/*
 * Looks up an item by the scanned barcode value and opens quantity editing for it, showing loading
 * during the lookup and hiding it afterward. Lookup or routing failures are logged and shown
 * through the screen component with the given config, while cancellation of the calling coroutine
 * propagates.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

suspend inline fun DefaultBasketComponent.loadNewItemInlined(
    component: DefaultScreenMviComponent,
    config: ShowErrorConfig,
    barcode: UiBarcode,
) {
    try {
        try {
            showLoading()
            val newItem = loadItemUseCase.invoke(barcode.value)

            // Passes the loaded item's name, id and unit code, with null and true for the
            // remaining arguments; routing happens while loading is still shown.
            route(
                BasketComponent.Route.OpenProductQuantityEditing(
                    newItem.itemName,
                    newItem.itemId,
                    null,
                    newItem.unitOfMeasurementCode,
                    true
                )
            )
        } finally {
            hideLoading()
        }
    } catch (t: Throwable) {
        Logger.e("", t)
        // Rethrows if the surrounding coroutine has been cancelled
        if (t is CancellationException) {
            coroutineContext.ensureActive()
        }
        component.showError(config, t)
    }
}
