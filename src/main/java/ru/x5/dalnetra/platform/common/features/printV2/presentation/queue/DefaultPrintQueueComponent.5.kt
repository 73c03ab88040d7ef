package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Effect
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Intent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.Route
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent.State
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.mapper.resolveNormalPrinter
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterPaper
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType

class DefaultPrintQueueComponent :
    DefaultBaseScreenComponent<Intent, State, Effect, Route>(), PrintQueueComponent {

    private lateinit var printSettings: PrintSettings

    private lateinit var items: List<UiPrintQueuePosition>
    private lateinit var priceTags: List<PriceTag>
    private val selectedLayouts: MutableMap<String, Layout> = mutableMapOf()

    private fun handleLayoutSelected(intent: Intent.LayoutSelected) {
        items = items.map { item ->
            if (item.id == intent.id) {
                item.copy(
                    selectedLayout = intent.layout.type,
                    selectedLayoutName = intent.layout.name
                )
            } else item
        }

        // The printer is resolved again because it depends on the newly chosen layout and the
        // scale-button flag.
        priceTags = priceTags.map {
            if (it.id == intent.id) {
                it.copy(
                    currentLayout = intent.layout,
                    currentPrinter = resolveNormalPrinter(
                        layout = intent.layout,
                        isItemWithScaleButton = it.isItemWithScaleButton,
                        printSettings = printSettings
                    )
                )
            } else it
        }
        // A later selection for the same id replaces the earlier one.
        selectedLayouts[intent.id] = intent.layout

        updateStateBy {
            // State gets its own snapshot list, so reassigning items later does not alter the
            // published state.
            copy(items = this@DefaultPrintQueueComponent.items.toMutableStateList())
        }
    }

    private fun withNormalPrinter(priceTag: PriceTag): PriceTag = priceTag.copy(
        currentPrinter = resolveNormalPrinter(
            layout = priceTag.currentLayout,
            isItemWithScaleButton = priceTag.isItemWithScaleButton,
            printSettings = printSettings
        )
    )

    private fun activeMobilePrinter(): Printer? =
        printSettings.printers.firstOrNull {
            it.type == PrinterType.MOBILE &&
                    it.isActive &&
                    !it.name.isNullOrBlank()
        }

    private fun PriceTag.isMobileCandidate(mobilePrinter: Printer): Boolean {
        // A tag without a layout is never a mobile candidate.
        val layout = currentLayout ?: return false
        return !isItemWithScaleButton &&
                !layout.layoutCode.isNullOrBlank() &&
                mobileLayoutTypes.any { layout.type.equals(it, ignoreCase = true) } &&
                (mobilePrinter.paperType == PrinterPaper.DEFAULT ||
                        mobilePrinter.paperType == layout.paperColor)
    }

    private fun isPrintingAllowed(priceTags: List<PriceTag>): Boolean {
        // An empty selection, or any tag whose layout or printer name is null or blank, blocks
        // printing.
        return priceTags.isNotEmpty() &&
                priceTags.none { it.currentLayout?.name.isNullOrBlank() } &&
                priceTags.none { it.currentPrinter?.name.isNullOrBlank() }
    }

    private fun continueAfterScaleWarning(
        selectedPriceTags: List<PriceTag>,
        onApprove: () -> Unit
    ) {
        // The warning applies only to scale-button tags whose layout type is one of the mobile
        // types, compared ignoring case.
        val hasScalePriceTagsForSelectedLayout = selectedPriceTags.any {
            it.isItemWithScaleButton && mobileLayoutTypes.any { type ->
                it.currentLayout?.type.equals(type, ignoreCase = true)
            }
        }
        // Without such tags, onApprove runs synchronously and no coroutine is launched.
        if (!hasScalePriceTagsForSelectedLayout) {
            onApprove()
            return
        }
        launch {
            continueAfterScaleWarningAction(
                selectedPriceTags = selectedPriceTags,
                component = this@DefaultPrintQueueComponent,
                onApprove = onApprove
            )
        }
    }

    private fun processMobileSequence(
        mobilePriceTags: List<PriceTag>,
        normalPriceTags: List<PriceTag>,
        orderedPriceTags: List<PriceTag>,
        hasChizhikMainPrintPermission: Boolean
    ) {
        // Only tags whose id is still among the queue items are printed; tags for items no longer
        // in the queue are dropped from both groups.
        val printableVisibleIds = items.map { it.id }.toSet()
        val capturedPriceTags = mobilePriceTags.filter { it.id in printableVisibleIds }
        val remainingTags = normalPriceTags.filter { it.id in printableVisibleIds }

        // With no mobile tags left, the normal tags go straight to the generic print and no
        // loading state is set.
        if (capturedPriceTags.isEmpty()) {
            dispatchGenericPrint(
                selectedPriceTags = remainingTags,
                hasChizhikMainPrintPermission = hasChizhikMainPrintPermission
            )
            return
        }

        launch {
            updateStateBy { copy(isLoading = true) }
            // Failures are logged and turned into a failed result; cancellation of the job itself is rethrown
            val printResult = try {
                Result.success(printPriceTagUseCase(capturedPriceTags.toPrint()))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) {
                    // The caught exception may be a cancellation; ensureActive rethrows it only
                    // when this coroutine's own job is cancelled, so a cancellation raised inside
                    // the use case while the job is still active becomes an ordinary failed
                    // result.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            printResult
                .onSuccess { result ->
                    if (result.isExistToNextPrint) {
                        processNextPrintGroup(
                            capturedPriceTags,
                            result.groupPrintPrice.orEmpty(),
                            result.printedItems,
                            result.zeroPriceItems,
                            result.message,
                            {
                                dispatchGenericPrint(
                                    selectedPriceTags = remainingTags,
                                    hasChizhikMainPrintPermission = hasChizhikMainPrintPermission
                                )
                            },
                            { error, printedItems, zeroPriceItems, rejectedIds ->
                                handleMobilePrintFailure(
                                    error,
                                    capturedPriceTags,
                                    orderedPriceTags,
                                    hasChizhikMainPrintPermission,
                                    printedItems,
                                    zeroPriceItems,
                                    rejectedIds
                                )
                            }
                        )
                    } else {
                        // Normal tags are dispatched only from onComplete, so they always print
                        // after the mobile result is applied.
                        applyPrintResult(
                            submittedPriceTags = capturedPriceTags,
                            printedItems = result.printedItems,
                            zeroPriceItems = result.zeroPriceItems,
                            message = result.message,
                            onComplete = {
                                dispatchGenericPrint(
                                    selectedPriceTags = remainingTags,
                                    hasChizhikMainPrintPermission = hasChizhikMainPrintPermission
                                )
                            }
                        )
                    }
                }
                .onFailure { error ->
                    handleMobilePrintFailure(
                        error,
                        capturedPriceTags,
                        orderedPriceTags,
                        hasChizhikMainPrintPermission,
                        emptyList(),
                        emptyList(),
                        emptySet()
                    )
                }
        }
    }

}
