/*
 * Drives a deprecated price-tag printing screen. It reads printers, print settings and price tags
 * from productPriceTagListData and turns them into print work. One path arranges color print jobs
 * for a non-thermal and a thermal system printer, keeps them in colorPrintJobs and asks the user
 * to confirm them one at a time through dialogs. Another path sends price tags to the print use
 * case, maps the results into upload requests, reports the new job through onNewPrintJob and may
 * open file selection. Both fields are lateinit, so they must be assigned before either path runs,
 * or reading them throws.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__cancel
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__continue
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print_settings_limit_exceeded
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.print_confirmation_permissions_print_failed
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import kotlin.coroutines.cancellation.CancellationException

/**
 * Screen component whose callbacks are supplied by its creator: onBack, onNewPrintJob for a
 * finished print request with its printed data, extra printers and a force flag, and
 * onActionWithPriceTagByPrintPriceTag. State updates, dialogs and coroutine launching come from
 * the DefaultScreenMviComponent base.
 */
@Deprecated("")
class DefaultPrintPriceTagComponent(
    componentContext: ComponentContext,
    override val onBack: () -> Unit,
    override val onNewPrintJob: (jobs: List<PrintedPriceTagData>, printedData: PrintedData, printers: List<Printer>, force: Boolean) -> Unit,
    override val onActionWithPriceTagByPrintPriceTag: (OnActionWithPriceTagByPrintPriceTagParams) -> Unit,
): DefaultScreenMviComponent<PrintPriceTagComponent.Intent, PrintPriceTagComponent.State, PrintPriceTagComponent.Effect, PrintPriceTagComponent.Route>(componentContext),
    PrintPriceTagComponent {

    /**
     * Source of the price tags, product lists and print settings that every print path here reads;
     * reading it before assignment throws.
     */
    private lateinit var productPriceTagListData: ProductPriceTagListData
    /**
     * Queue of color jobs still awaiting confirmation; it is replaced on each color arrangement
     * and drained from the front by showColorPrintJobDialogIfNeeded.
     */
    private lateinit var colorPrintJobs: MutableList<ColorPrintJob>

    /**
     * Arranges color printing in a coroutine and shows the first job's confirmation, with
     * isLoading set while the use case runs.
     */
    private fun processColorPrint() {
        launch {
            // The large printer is the first non-thermal system printer, active or not, while the
            // small one must be a thermal system printer that is also active. Either name is null
            // when no printer matches.
            val bigPrinterName = productPriceTagListData.printSettings.printers.find { it.type == PrinterType.SYSTEM && !it.isThermo }?.name
            val smallPrinterName = productPriceTagListData.printSettings.printers.find { it.type == PrinterType.SYSTEM && it.isThermo && it.isActive }?.name

            updateState { it.copy(isLoading = true) }

            val result = try {
                // The result is copied into a mutable list so that each dialog can remove the job
                // it shows.
                colorPrintJobs = getArrangeColorPrintUseCase().invoke(
                    bigPrinterName = bigPrinterName,
                    smallPrinterName = smallPrinterName,
                    priceTags = productPriceTagListData.priceTags
                ).toMutableList()

                showColorPrintJobDialogIfNeeded()
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrow only if the coroutine itself was cancelled
                if (e is CancellationException) {
                    // ensureActive throws only when this coroutine's job is cancelled. A
                    // CancellationException thrown from inside the use case while the coroutine is
                    // still active therefore becomes an ordinary failure instead of ending the
                    // coroutine.
                    currentCoroutineContext().ensureActive()
                }
                Result.failure(e)
            }

            // Both outcomes clear isLoading: the failure lambda does it after the error is
            // handled, and onSuccess does it otherwise.
            result.legacyHandleGkError(this::class.simpleName ?: "") {
                updateState { state -> state.copy(isLoading = false) }
            }.onSuccess { updateState { it.copy(isLoading = false) } }
        }
    }

    /**
     * Prints price tags for one layout group, uploads the printed PLUs and reports the job. On
     * default layout groups it may then start a promo pass.
     */
    private fun printingWithPromoStandardPriceTags(groupType: UiLayoutGroupType = UiLayoutGroupType.ALL_LAYOUT, isPromo: Boolean = false) {
        launch {
            val unUploadedPriceTags = productPriceTagListData.priceTags.filter{ it.errorPrintName == null }

            // When every price tag has a non-null errorPrintName, the filtered list is empty and
            // print mode selection runs instead of printing.
            if (unUploadedPriceTags.isEmpty()) {
                selectPrintMode()
                return@launch
            }

            // A system printer name is chosen only for default layout group types. It feeds file
            // selection and decides whether the follow-up promo pass below runs.
            val printerName = if (groupType.isDefaultPrintTypes)
                productPriceTagListData.printSettings.printers.find { it.type == PrinterType.SYSTEM && it.isActive }?.name
            else
                null

            runCatchingCancellable {
                // Only promo tags are sent when this is a promo pass and the promo print mode is
                // CHECKBOX_MANUAL; otherwise every tag is sent.
                val priceTags = if (isPromo && productPriceTagListData.printSettings.promoPriceTagPrintMode == PriceTagPrintTwiceMode.CHECKBOX_MANUAL){
                    productPriceTagListData.priceTags.filter { it.isPromo }
                } else {
                    productPriceTagListData.priceTags
                }
                getPrintProductPriceTagUseCase().invoke(
                    parameters = PrintProductPriceTagUseCase.Parameters(
                        priceTags = priceTags.toPrint(),
                        printSettings = productPriceTagListData.printSettings.printers.toPrint(),
                        productBaseListData = productPriceTagListData.productBaseList.toPrintProductBase(),
                        productPromoListData = productPriceTagListData.productPromoList.toPrintProductPromo(),
                        productPrintListData = productPriceTagListData.productPrintList.toPrintProductPriceTag(),
                        paperIsContinuous = productPriceTagListData.printSettings.paperIsContinuous,
                        useParallelPrint = productPriceTagListData.printSettings.printOnDifferentPrintsEnable,
                        forcePrintedToUploadedStatus = productPriceTagListData.printSettings.forcePrintedToUploadedStatus,
                        isOldRules = productPriceTagListData.printSettings.isOldRules,
                        layoutGroupType = groupType
                    )
                ).onFailure { error ->
                    if (error.inDer != null) {
                        // An error with a non-null inDer shows the print-settings limit message,
                        // and any other error shows the generic print failure message.
                        showMessage(getString(Res.string.features_print_price_tag__print_settings_limit_exceeded))
                    } else {
                        showMessage(getString(Res.string.print_confirmation_permissions_print_failed))
                    }
                }
                    .onSuccess { requestResult ->
                        (if (isPromo){
                            // Upload requests keep one entry per PLU. For example, results with
                            // PLUs 10, 10 and 20 give two requests, one for 10 and one for 20.
                            val promoUploadRequests = requestResult.map {
                                PriceTagUploadRequest(plu = it.plu )
                            }.distinctBy { it.plu }
                            uploadPriceTag(promoUploadRequests, emptyList())
                        } else {
                            val uploadRequests = requestResult.map {
                                PriceTagUploadRequest(plu = it.plu )
                            }.distinctBy { it.plu }
                            uploadPriceTag(uploadRequests, emptyList())
                        })
                    .then {
                        // Extra printers are passed only when printing on different printers is
                        // enabled, and then only active external promo printers; otherwise the
                        // list is empty. isPromo is passed as the force flag.
                        onNewPrintJob(
                            it,
                            PrintedData(priceTags = productPriceTagListData.priceTags.toPrintedPriceTags(), file = null),
                            productPriceTagListData.printSettings.printOnDifferentPrintsEnable.takeIf { it }?.let {
                                productPriceTagListData.printSettings.printers.filter {
                                    it.type == PrinterType.EXTERNAL && it.isActive && it.isPromo
                                }
                            } ?: emptyList(),
                            isPromo
                        )

                        // File selection opens only while this screen is the sole entry in the
                        // child stack.
                        if (childStack.items.size == 1) {
                            selectFile(
                                printers = productPriceTagListData.printSettings.printers.filter { printer ->
                                    listOf(printer.name).any(
                                        printer.name::equalsIgnoreCase
                                    )
                                },
                                printedData = PrintedData(priceTags = productPriceTagListData.priceTags.toPrintedPriceTags(), printerName = printerName, file = null),
                                defaultPrinterName = printerName
                            )
                        }
                    }
                    }

                // After a one-second pause, this method reruns as a promo pass with ACTION_LAYOUT,
                // whether printing succeeded or failed. This happens only when the current pass
                // found a system printer name.
                if (printerName != null) {
                    delay(1000)
                    printingWithPromoStandardPriceTags(isPromo = true, groupType = UiLayoutGroupType.ACTION_LAYOUT)
                }
            }.onFailure(::processRecovery)
        }
    }

    /**
     * Pops the first queued color job and asks for confirmation; confirming hands that job to
     * processColorPrintJob. With an empty queue, nothing is shown.
     */
    private fun showColorPrintJobDialogIfNeeded() {
        colorPrintJobs.firstOrNull()?.let { colorPrintJob ->
            colorPrintJobs.removeAt(0)
            launch {
                showDialog(
                    Dialog.Confirmation(
                        config = DialogConfig.Confirmation(
                            message = colorPrintJob.message,
                            positiveButtonText = getString(Res.string.features_print_price_tag__continue),
                            negativeButtonText = getString(Res.string.features_print_price_tag__cancel)
                        ),
                        onConfirm = {
                            processColorPrintJob(colorPrintJob)
                        }
                    )
                )
            }
        }
    }

    /**
     * Keeps only the PLU, current printer and current layout of each price tag, in the same order.
     */
    private fun List<PriceTag>.toPrint(): List<PriceTagForPrint> {
        return map {
            PriceTagForPrint(
                plu = it.plu,
                printer = it.currentPrinter,
                layout = it.currentLayout
            )
        }
    }
}
