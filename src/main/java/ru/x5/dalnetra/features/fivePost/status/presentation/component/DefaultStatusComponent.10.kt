package ru.x5.dalnetra.features.fivePost.status.presentation.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.domain.model.BarcodeGeneratorInfo
import ru.x5.dalnetra.features.fivePost.status.domain.model.FivePostPrinter
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

public class DefaultStatusComponent :
    BaseFivePostMviComponent<
        UnaMigrationStatusComponent.Intent,
        UnaMigrationStatusComponent.State,
        UnaMigrationStatusComponent.Effect,
        UnaMigrationStatusComponent.Route,
    >(),
    UnaMigrationStatusComponent {

    /**
     * Returns true only when printing succeeds. Cancellation, a missing status id on failure and
     * NoConnectionException are thrown, and other failures return false.
     */
    private suspend fun printCargoBarcode(
        printer: FivePostPrinter,
        barcodeInfo: BarcodeGeneratorInfo,
    ): Boolean =
        try {
            printCargoBarcodeUseCase(printer, barcodeInfo)
            // NOTE: операция печати этикеток прошла успешно
            val cargoId = state.value.status?.id ?: return true
            // Runs under NonCancellable so the print result is still reported when the caller is
            // cancelled after the labels were printed.
            withContext(NonCancellable) {
                // ошибка отправки результата печати только логируется
                try {
                    barcodePrintResultUseCase(
                        cargoId = cargoId,
                        printer = printer,
                        isPrinted = true,
                        errorDescription = null,
                    )
                    Result.success(Unit)
                } catch (t: Throwable) {
                    Logger.e("", t)
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                    Result.failure<Unit>(t)
                }
            }
            // Success is returned even when reporting the result failed, because the labels are
            // already printed.
            true
        } catch (e: Throwable) {
            // Cancellation is rethrown at once, with no failure report and no effect.
            when (e) {
                is CancellationException -> throw e
                else -> {
                    // Without a status id nothing can be reported, so the original error is
                    // rethrown instead of posting an effect.
                    val cargoId = state.value.status?.id ?: throw e
                    withContext(NonCancellable) {
                        // ошибка отправки результата печати только логируется
                        try {
                            barcodePrintResultUseCase(
                                cargoId = cargoId,
                                printer = printer,
                                isPrinted = false,
                                errorDescription = when (e) {
                                    is HttpClientException.RequestTimeoutException ->
                                        "Превышено время ожидания ответа от BO"

                                    else ->
                                        "Неизвестная ошибка BO"
                                },
                            )
                            Result.success(Unit)
                        } catch (t: Throwable) {
                            Logger.e("", t)
                            if (t is CancellationException) currentCoroutineContext().ensureActive()
                            Result.failure<Unit>(t)
                        }
                    }
                    // NOTE: при отсутствии подключения к хосту ошибка пробрасывается дальше
                    if (e is HttpClientException.NoConnectionException) throw e
                    // NoConnectionException is rethrown above, so only other errors reach the
                    // screen as a PrintFailure effect.
                    postEffect(Effect.PrintFailure(e))
                }
            }
            false
        }

    private fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Scanner events are ignored outside CheckStatus mode and while loading, so a scan cannot
        // start a second request.
        if (state.value.mode !is State.Mode.CheckStatus || state.value.isLoading) return
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                // Hardware scans are never treated as track numbers.
                postIntent(
                    Intent.BarcodeScanned(
                        barcode = event.barcode.value,
                        isTrackNumber = false,
                    )
                )
            }

            is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                // Throwables that are not Exception are dropped without handling.
                onException(event.exception as? Exception ?: return)
            }

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}

            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
        }
    }

    private companion object
}
