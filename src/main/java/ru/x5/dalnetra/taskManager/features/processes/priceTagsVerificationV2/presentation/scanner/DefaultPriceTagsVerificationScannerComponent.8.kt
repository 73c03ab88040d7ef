package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__ok
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__sent_to_mobile_printer
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagsPrintResult
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.HmLayout
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo

class DefaultPriceTagsVerificationScannerComponent(
) : DefaultBaseScreenComponent<PriceTagsVerificationScannerComponent.Intent,
        PriceTagsVerificationScannerComponent.State,
        PriceTagsVerificationScannerComponent.Effect,
        PriceTagsVerificationScannerComponent.Route>(), PriceTagsVerificationScannerComponent {

    private var isPrintInProgress: Boolean = false

    /**
     * Must be assigned before tryPrintOnMobile reaches the printer lookup, or access throws.
     */
    lateinit var printSettings: PrintSettings

    /**
     * Пытаемся напечатать ценник по hmLayout в зависимости от настроек печати и доступных принтеров
     *
     * @return false, если ценник отправлен в очередь печати,
     * true, если печать запущена на мобильном принтере
     */
    private fun tryPrintOnMobile(verifyPriceInfo: VerifyPriceInfo, hmLayout: HmLayout): Boolean =
        if (isIgnoringScannerEvents()) {
            // While scanner events are ignored, the tag is always queued and the mobile printer is
            // never used.
            addPriceTagToPrintQueue(verifyPriceInfo)
            false
        } else {
            val mobilePrinter = printSettings.printers
                .firstOrNull { it.type == PrinterType.MOBILE && it.isActive }
            if (mobilePrinter == null) {
                addPriceTagToPrintQueue(verifyPriceInfo)
                false
            } else {
                // Size fallback: the flagged default, else the first size. With no sizes, the
                // layout uses hmLayout.code, no name and flag false.
                val defaultHmSize = hmLayout.sizes.firstOrNull { it.defaultFlag }
                val defaultSize = defaultHmSize ?: hmLayout.sizes.firstOrNull()

                val tag = PriceTagForPrint(
                    hmBarcode = verifyPriceInfo.article,
                    printer = mobilePrinter,
                    templateData = Layout(
                        defaultSize?.name,
                        defaultSize?.code ?: hmLayout.code,
                        defaultSize?.defaultFlag ?: false
                    ),
                )

                // Set synchronously, before launch, so the flag is already true when this returns
                // true, even before the coroutine starts.
                isPrintInProgress = true

                launch {
                    try {
                        updateState { it.copy(isPrintInProgress = true) }
                        val printPriceTagResult: Result<PriceTagsPrintResult> = try {
                            Result.success(printPriceTagUseCase.invoke(tag))
                        } catch (t: Throwable) {
                            Logger.e("", t)
                            if (t is CancellationException) {
                                // A CancellationException also reaches here when this coroutine is
                                // cancelled. ensureActive rethrows it in that case so cancellation
                                // propagates. If the coroutine is still active, the exception is
                                // treated as an ordinary print failure.
                                currentCoroutineContext().ensureActive()
                            }
                            Result.failure(t)
                        }
                        printPriceTagResult
                            .onSuccess { handlePrintResult(it, isMobilePrinter = true) }
                            .onFailure { t ->
                                addPriceTagToPrintQueue(verifyPriceInfo)
                                // A failed mobile print still queues the tag. Only Exception
                                // subtypes reach onException; Errors are only logged.
                                if (t is Exception) onException(t)
                            }
                    } finally {
                        // Reset in finally so the flag clears after success, failure or
                        // cancellation.
                        isPrintInProgress = false
                        updateState { it.copy(isPrintInProgress = false) }
                    }
                }

                // Returns before printing finishes. The outcome arrives later through
                // handlePrintResult or the queue fallback.
                true
            }
        }

    private suspend fun handlePrintResult(printPriceTagResult: PriceTagsPrintResult, isMobilePrinter: Boolean) {
        var allPriceTagPrinted = false
        // A null group list is treated as empty, so no follow-up printing happens.
        val remainingGroups = printPriceTagResult.groupPrintPrice ?: emptyList()

        // Set when at least one item was printed.
        if (printPriceTagResult.printedItems.isNotEmpty()) {
            allPriceTagPrinted = true
        }

        if (printPriceTagResult.isExistToNextPrint && remainingGroups.isNotEmpty()) {
            val remainingPrinted = try {
                processNextPrintGroup(remainingGroups)
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                // Non-Exception throwables end processing silently: no error handling and no
                // success dialog.
                if (t !is Exception) return
                return onException(t)
            }

            if (remainingPrinted) {
                allPriceTagPrinted = true
            }
        }

        // The success dialog is shown only for mobile printing.
        if (isMobilePrinter) {
            // Одинарную печать выполнили только мобилкой и только если она была инициирована
            if (allPriceTagPrinted) {
                val message = getString(Res.string.features_price_tag_verification_v2__sent_to_mobile_printer)
                val okButtonTitle = getString(Res.string.features_price_tag_verification_v2__ok)
                showDialog(
                    config = DialogConfig.Success(
                        message = message,
                        buttons = listOf(
                            DialogConfig.Button(
                                text = okButtonTitle,
                                onClick = ::handlePrintResultAction,
                            )
                        )
                    )
                )
            }
        }
    }
}
