package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.aura.common.navigation.platform.RootVerificationStatus
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTagForPrint
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrinterType
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPricePosition

class DefaultPriceTagsVerificationScannerComponent(
    componentContext: ComponentContext,
) : DefaultBaseScreenComponent<
    PriceTagsVerificationScannerComponent.Intent,
    PriceTagsVerificationScannerComponent.State,
    PriceTagsVerificationScannerComponent.Effect,
    PriceTagsVerificationScannerComponent.Route
    >(componentContext),
    PriceTagsVerificationScannerComponent {

    // Must be assigned before any print click, or reading it throws
    // UninitializedPropertyAccessException.
    private lateinit var printSettings: PrintSettings

    private var isPrintInProgress = false
    private var pendingVerifyPriceInfo: VerifyPriceInfo? = null
    private var documentNumber: String? = null
    private val existingPositions = mutableListOf<VerifyPricePosition>()
    private var isAllCorrect: Boolean = false
    private val scannedPriceTags = mutableListOf<VerifyPriceInfo>()
    // Ids are stored as strings and compared against positionId.toString().
    private val printedPositionIds = mutableSetOf<String>()

    // True when every incorrect position of the document has already been printed
    private fun checkIncorrectPositionPrinted(): Boolean {
        val incorrectStatuses = setOf(
            VerifyPricePosition.VerificationStatus.PRICE_TAG_INCORRECT,
            VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING,
            VerifyPricePosition.VerificationStatus.ARTICLE_MISSING
        )
        val incorrectPositionIds = existingPositions
            .filter { it.verificationStatus in incorrectStatuses }
            .map { it.positionId.toString() }
            .toSet()
        // With no incorrect positions the set is empty and this returns true.
        return incorrectPositionIds.all { it in printedPositionIds }
    }

    private fun handleOnPrintClick(layoutIndex: Int, verifyPriceInfo: VerifyPriceInfo) {
        if (isIgnoringScannerEvents()) return

        // Only the first layout's sizes are used. layoutIndex indexes those sizes.
        val layout = verifyPriceInfo.layouts?.firstOrNull() ?: return
        val size = layout.sizes?.getOrNull(layoutIndex) ?: return

        val printLayout = Layout(size.name, size.code, size.defaultFlag)
        // May be null when no active mobile printer exists. The tag is still sent, and
        // handlePrintResult is told false.
        val activeMobilePrinter = printSettings.printers
            .firstOrNull { it.type == PrinterType.MOBILE && it.isActive }

        val priceTag = PriceTagForPrint(
            verifyPriceInfo.article,
            activeMobilePrinter,
            printLayout
        )

        // Set synchronously before launch, so the flag is already true when this method returns,
        // before the coroutine runs.
        isPrintInProgress = true
        launch {
            try {
                updateState { it.copy(isPrintInProgress = true) }
                val printResult = try {
                    Result.success(getPrintPriceTagUseCase().invoke(priceTag))
                } catch (throwable: Throwable) {
                    Logger.e(throwable) { "" }
                    if (throwable is CancellationException) {
                        // If the coroutine itself was cancelled this rethrows. A
                        // CancellationException from the use case while the coroutine is still
                        // active becomes an ordinary failure result.
                        coroutineContext.ensureActive()
                    }
                    Result.failure(throwable)
                }
                printResult
                    .onSuccess { result ->
                        handlePrintResult(result, activeMobilePrinter != null)
                    }.onFailure { throwable ->
                        if (throwable is Exception) {
                            // Only Exception subclasses reach onException. Errors are logged above
                            // and otherwise dropped.
                            onException(throwable)
                        }
                    }
            } finally {
                // Runs on success, failure and cancellation, so the flag and the state never stay
                // stuck at true.
                isPrintInProgress = false
                updateState { it.copy(isPrintInProgress = false) }
            }
        }
    }

    private fun handleLayoutSelectionPrintClick(selectedIndex: Int) {
        val verifyPriceInfo = pendingVerifyPriceInfo ?: return
        // Cleared before validation, so an out-of-range index discards the pending tag instead of
        // keeping it for a retry.
        pendingVerifyPriceInfo = null

        val layouts = verifyPriceInfo.layouts
        if (layouts != null && selectedIndex in layouts.indices) {
            postIntent(
                PriceTagsVerificationScannerComponent.Intent.OnPrintClick(
                    layoutIndex = selectedIndex,
                    verifyPriceInfo = verifyPriceInfo
                )
            )
        }
    }

    private fun handleCompleteClick() {
        if (isAllCorrect) {
            closeDocumentAndGoToList()
        } else {
            val docNumber = documentNumber
            // Without a document number there is no print queue to open, so even incorrect items
            // just lead back.
            if (docNumber == null) {
                route(PriceTagsVerificationScannerComponent.Route.Back)
                return
            }
            val incorrectItems = buildIncorrectPriceTags()
            if (incorrectItems.isEmpty()) {
                closeDocumentAndGoToList()
            } else {
                route(PriceTagsVerificationScannerComponent.Route.PrintQueue(
                    verificationData = PlatformRoute.PriceTagsV2(
                        orderNumber = docNumber,
                        items = incorrectItems,
                    )
                ))
            }
        }
    }

    private fun buildIncorrectPriceTags(): List<PlatformRoute.PriceTagV2> {
        // Positions that were scanned are taken from the scan result only, so their document
        // copies are excluded below.
        val scannedIds = scannedPriceTags.map { it.positionId }.toSet()

        val fromScanned = scannedPriceTags
            .filter { it.verificationStatus.isIncorrect() }
            .map { info ->
                PlatformRoute.PriceTagV2(
                    id = info.positionId.toString(),
                    name = info.name,
                    plu = info.article,
                    status = info.verificationStatus.toRootStatus(),
                    stock = info.stock?.toString(),
                    price = info.posPrice.toString(),
                    photoUrl = null,
                    retailSelling = info.retailSelling?.code,
                    positionId = info.positionId.toString(),
                    hasPromo = info.promoInfo != null
                )
            }

        val fromDocument = existingPositions
            .filter { it.positionId !in scannedIds && it.verificationStatus.isIncorrect() }
            .map { pos ->
                PlatformRoute.PriceTagV2(
                    id = pos.positionId.toString(),
                    name = pos.name,
                    plu = pos.plu,
                    status = pos.verificationStatus.toRootStatus(),
                    stock = pos.stock?.toString(),
                    price = pos.posPrice.toString(),
                    photoUrl = pos.photoUrl,
                    retailSelling = pos.retailSelling?.code,
                    positionId = pos.positionId.toString(),
                    hasPromo = pos.promoInfo != null
                )
            }

        // Sorted by descending natural order of status, so PRINT_AND_REPLACE and PRINT entries are
        // not interleaved with each other.
        return (fromDocument + fromScanned)
            .deduplicateById()
            .sortedByDescending { it.status }
    }

    private fun VerifyPricePosition.VerificationStatus.isIncorrect(): Boolean =
        this == VerifyPricePosition.VerificationStatus.PRICE_TAG_INCORRECT ||
            this == VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING ||
            this == VerifyPricePosition.VerificationStatus.NOT_VERIFIED

    private fun VerifyPricePosition.VerificationStatus.toRootStatus(): RootVerificationStatus =
        when (this) {
            // A wrong tag must be printed and swapped. Missing or unverified ones only need
            // printing.
            VerifyPricePosition.VerificationStatus.PRICE_TAG_INCORRECT -> RootVerificationStatus.PRINT_AND_REPLACE
            VerifyPricePosition.VerificationStatus.PRICE_TAG_MISSING,
            VerifyPricePosition.VerificationStatus.NOT_VERIFIED -> RootVerificationStatus.PRINT
            else -> RootVerificationStatus.CORRECT
        }
}
