/*
 * Looks up products for scanned barcodes while the loading indicator is shown, then either posts a
 * not-found snackbar when nothing comes back or routes to application creation with the mapped
 * products. Any throwable is logged and wrapped in a Result, and a failure is shown through
 * launchComponent.showError with showConfig.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__products_not_found_gk

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.mapper.MarkdownIndigoApplicationCreationParametersMapper

/**
 * Обработка [MarkdownIndigoApplicationListComponent.Intent.ScannedBarcodeList] в корутине
 * с показом ошибки при исключении без аварийного завершения приложения.
 */
class HandleScannedBarcodeListLaunchWithError(
    private val launchComponent: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultMarkdownIndigoApplicationListComponent,
    private val intent: MarkdownIndigoApplicationListComponent.Intent.ScannedBarcodeList,
) {
    /** Запускает обработку отсканированных штрихкодов. */
    suspend fun run() {
        val result = try {
            with(component) {
                updateState(ShowLoadingState)
                // Индикатор загрузки снимается и при успехе, и при ошибке запроса.
                val products = try {
                    // Sends the value of each scanned barcode, in scan order, to the lookup.
                    getProductsFromGkWithPhotoUseCase
                        .invoke(intent.barcodeList.map { it.value })
                } finally {
                    updateState(ClearLoadingState)
                }
                when {
                    // An empty result is not treated as an error: only a snackbar is posted and no
                    // route is taken.
                    products.isEmpty() -> postMessage(
                        SnackbarMessage(
                            getString(Res.string.features_markdown__products_not_found_gk),
                        ),
                    )

                    else -> route(
                        MarkdownIndigoApplicationListComponent.Route.CreateApplication(
                            MarkdownIndigoApplicationCreationParametersMapper(products),
                        ),
                    )
                }
            }
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            if (throwable is CancellationException) {
                // ensureActive throws if this coroutine's own job is cancelled, so a real
                // cancellation propagates instead of being shown; a CancellationException arriving
                // while the job is still active is reported like any other error.
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }
        // Runs outside the try, so an exception from showError itself is not caught or logged
        // here.
        result.exceptionOrNull()?.let { launchComponent.showError(showConfig, it) }
    }
}
