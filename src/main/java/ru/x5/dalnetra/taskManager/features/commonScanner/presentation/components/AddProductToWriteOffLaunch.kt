/*
 * Adds the product with the given PLU to a write-off for the given reason through the component's
 * use case, with loading shown while the call runs. On success, loading is hidden and a dialog is
 * shown with the returned document id. Any failure is logged and passed to the screen's error
 * display with the given config.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason

class AddProductToWriteOffLaunch(
    private val screen: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultSingleScanComponent,
    private val plu: String,
    private val reason: WriteOffReason,
) {
    suspend fun run() {
        runCatching {
            component.showLoading()
            val documentId = try {
                component.addProductToWriteOffUseCase.invoke(plu, reason)
            } catch (e: Throwable) {
                // loading is hidden before the failure is passed on
                component.hideLoading()
                throw e
            }
            component.hideLoading()
            component.showWriteOffCreatedDialog(documentId)
        }.onFailure { throwable ->
            Logger.e("", throwable)
            // a cancelled coroutine stops here instead of showing an error
            if (throwable is CancellationException) {
                // ensureActive throws only when this coroutine is actually cancelled, so a
                // CancellationException raised while it is still active falls through to the error
                // display.
                coroutineContext.ensureActive()
            }
            screen.showError(showConfig, throwable)
        }
    }
}
