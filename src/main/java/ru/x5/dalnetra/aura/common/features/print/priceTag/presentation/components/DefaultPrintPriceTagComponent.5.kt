/*
 * Runs a color price-tag print job for a screen component. It picks printer names from the current
 * print settings, calls the print use case while the loading state is on, and splits the result
 * into printed and still-pending tags. Printed PLUs accumulate in successPrintItems, while
 * productPriceTagListData is cut down to the pending tags and emitted to inputListSubject. Each
 * failed job's message is then shown in a chain of alerts before showColorPrintJobDialogIfNeeded
 * runs.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintFailedJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ColorPrintJob
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__continue
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
internal class DefaultPrintPriceTagComponent : DefaultScreenMviComponent<PrintPriceTagComponent.Intent, PrintPriceTagComponent.State, PrintPriceTagComponent.Effect, PrintPriceTagComponent.Route>(), PrintPriceTagComponent {

    /**
     * Receives the reduced product tag list after each job, through tryEmit, so the emitting
     * coroutine never suspends on it.
     */
    private val inputListSubject: MutableSharedFlow<List<PriceTag>>
    /**
     * PLUs already reported as printed; it grows across jobs, and the filter at the add keeps
     * duplicates out.
     */
    private val successPrintItems: MutableList<String>
    /**
     * Reassigned after each successful job so that it holds only the product tags whose PLU failed
     * or was left unprinted.
     */
    private var productPriceTagListData: ProductPriceTagListData

    // Shows the failed jobs one dialog after another, then calls onEmptyErrors.
    private fun showColorPrintJobErrorDialogIfNeeded(
        errors: List<ColorPrintFailedJob>,
        onEmptyErrors: () -> Unit,
    ) {
        // On an empty list the elvis branch calls onEmptyErrors at once. Otherwise each dialog's
        // onFinish recurses with one error fewer: for [A, B], A is shown, then B, then the call
        // with [] runs onEmptyErrors.
        errors.firstOrNull()?.let { firstError ->
            val newErrors = errors.toMutableList().apply { removeAt(0) }
            launch {
                val config = DialogConfig.Alert(
                    message = firstError.errorMessage,
                    confirmButtonText = getString(Res.string.features_print_price_tag__continue),
                )

                showDialog(
                    Dialog.Alert(
                        config = config,
                        onFinish = {
                            showColorPrintJobErrorDialogIfNeeded(newErrors, onEmptyErrors)
                        },
                    )
                )
            }
        } ?: onEmptyErrors.invoke()
    }

    private fun processColorPrintJob(colorPrintJob: ColorPrintJob) {
        launch {
            // Takes the name of the first system printer whose isThermo is exactly false, so a
            // null isThermo does not match. If there is none, null is passed on.
            val firstBigPrinter = productPriceTagListData.printSettings.printers
                .firstOrNull { it.type == PrinterType.SYSTEM && it.isThermo == false }
                ?.name
            // Needs both isThermo and isActive to be true; a null in either field excludes the
            // printer.
            val firstSmallPrinter = productPriceTagListData.printSettings.printers
                .firstOrNull { it.type == PrinterType.SYSTEM && (it.isThermo == true && it.isActive == true) }
                ?.name

            updateState { copy(isLoading = true) }

            // Failures are logged and wrapped; cancellation is rethrown if the coroutine is no longer active.
            val printResult = try {
                Result.success(
                    printColorJobsUseCase(
                        firstBigPrinter,
                        firstSmallPrinter,
                        productPriceTagListData.priceTags,
                        colorPrintJob.colorPrintTypes,
                    )
                )
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }

            printResult.legacyHandleGkError(this::class.simpleName.orEmpty(), { updateState { copy(isLoading = false) } })
                .onSuccess { result ->
                    val errorPlu = result.failed.flatMap { it.pluList }
                    val unprintedPlu = result.unprinted.map { it.plu }

                    // With tag PLUs [1, 2, 3], failed [2] and unprinted [3], only 1 is added, and
                    // only if it is not already recorded.
                    successPrintItems.addAll(
                        productPriceTagListData.priceTags
                            .filter { it.plu !in errorPlu && it.plu !in unprintedPlu && it.plu !in successPrintItems }
                            .map { it.plu }
                    )

                    // Filters productPriceTags, not the priceTags list used above, keeping each
                    // entry whose PLU appears among the failed or unprinted ones.
                    productPriceTagListData =
                        productPriceTagListData.copy(productPriceTags = productPriceTagListData.productPriceTags.filter { it.plu in errorPlu || it.plu in unprintedPlu })

                    // Loading is cleared before the error dialogs start.
                    updateState { copy(isLoading = false) }

                    inputListSubject.tryEmit(productPriceTagListData.productPriceTags)

                    showColorPrintJobErrorDialogIfNeeded(
                        errors = result.failed,
                        onEmptyErrors = {
                            showColorPrintJobDialogIfNeeded()
                        },
                    )
                }
        }
    }

}
