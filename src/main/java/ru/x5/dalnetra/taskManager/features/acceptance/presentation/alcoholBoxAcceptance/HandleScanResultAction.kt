/*
 * Handles one scanned barcode. It shows loading on both components, asks the owner's use case for
 * the barcode type, records a stamp locally or launches a stamp-error snackbar for any other type,
 * and hides loading in nested finally blocks even when a step throws. Failures are logged and then
 * passed to showError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class HandleScanResultAction(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val inlineOwner: DefaultAlcoholBoxAcceptanceComponent,
    private val owner: DefaultAlcoholBoxAcceptanceComponent,
    private val barcode: UiBarcode,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching {
            try {
                // Loading is shown on inlineOwner first and hidden last, so each show is paired
                // with the hide in its own finally.
                inlineOwner.showLoading()
                try {
                    owner.showLoading()

                    val barcodeType = owner.getAlcoholBoxBarcodeTypeUseCase(barcode.value)

                    when (barcodeType) {
                        GKBarcodeType.Stamp -> {
                            owner.localAddStamp(barcode.value)
                        }

                        else -> {
                            // Любой другой тип штрихкода (или неизвестный) — сообщение об ошибке сканирования марки
                            (screen as CoroutineScope).launch {
                                StampErrorSnackbar(owner).show()
                            }
                        }
                    }
                } finally {
                    owner.hideLoading()
                }
            } finally {
                inlineOwner.hideLoading()
            }
        }
            .onFailure { throwable ->
                Logger.e("", throwable)
                // ensureActive rethrows only if this coroutine is itself cancelled; any other
                // cancellation exception falls through to showError like an ordinary failure.
                if (throwable is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
            .exceptionOrNull()
            ?.let { throwable ->
                showError(screen, showConfig, throwable)
            }
    }
}
