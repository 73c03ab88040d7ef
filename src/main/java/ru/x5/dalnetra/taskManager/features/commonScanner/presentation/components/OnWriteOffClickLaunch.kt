/*
 * Runs the write-off action: under a loading indicator it builds parameters from the product's PLU
 * and first stack and routes to the write-off screen, or shows a not-found dialog when there is no
 * PLU; any failure is logged and then shown on screen.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun onWriteOffClickLaunch(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
    component: DefaultSingleScanComponent
) {
    val result = try {
        try {
            component.showLoading()
            val product = component.productData?.product
            // With no stacks, shelf life is passed as an empty string and quantity as null.
            val stack = component.productData?.stacks?.firstOrNull()
            if (product?.plu == null) {
                component.showErrorDialog(component.getMessageProductNotFound())
            } else {
                val productPositionParameters = component.buildDataForWriteOffUseCase.invoke(
                    plu = product.plu!!,
                    productShelfLife = stack?.expirationDate?.toString() ?: "",
                    productQuantity = stack?.quantity,
                    markFlag = true,
                )

                component.route(SingleScanComponent.Route.WriteOff(productPositionParameters))
            }
        } finally {
            // Runs whether the block returns or throws, so loading is hidden before any error is
            // shown.
            component.hideLoading()
        }
        Result.success(Unit)
    } catch (error: Throwable) {
        Logger.e("", error)
        if (error is CancellationException) {
            // Rethrows if this coroutine was cancelled, which skips the error display; other
            // cancellations are reported as ordinary failures.
            currentCoroutineContext().ensureActive()
        }
        Result.failure(error)
    }

    // The error is shown only after the loading indicator has been hidden
    result.exceptionOrNull()?.let { error ->
        screen.showError(showConfig, error)
    }
}
