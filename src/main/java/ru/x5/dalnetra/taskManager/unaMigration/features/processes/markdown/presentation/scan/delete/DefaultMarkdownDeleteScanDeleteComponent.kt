/*
 * Lets the user scan marking codes, alcohol stamps or alcohol set stamps to flag entries of an
 * already scanned product for deletion. Init maps the incoming product into a domain original and
 * a working copy. Each barcode, from the hardware scanner or a NewBarcode intent, is checked
 * against the working copy; a match has its forDeletion flag set, and the state is republished
 * with the mapped UI product and the flagged count. Complete drops flagged entries and routes a
 * Result carrying the product mapped back. Back asks for confirmation when the working copy no
 * longer equals the original.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_set_with_this_alcohol_stamp_has_not_been_added_before
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cancel
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__close
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__error
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_without_save
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quit_without_save_changes_title
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__this_alcohol_stamp_has_already_been_marked_for_deletion
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__this_cis_cannot_be_removed_as_it_has_not_been_added_before
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__this_cis_has_already_been_marked_for_deletion
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__you_scanned_not_alcohol_stamp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__you_scanned_not_cis

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.mapper.mapUiBarcodeFormat
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.MarkdownTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.UiTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.mapper.UiMarkdownTypedProductParamMapper

@Deprecated("")
class DefaultMarkdownDeleteScanDeleteComponent(
    param: MarkdownDetailScanData,
    componentContext: ComponentContext,
    onRoute: (route: MarkdownDetailScanDeleteComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<MarkdownDetailScanDeleteComponent.Intent, MarkdownDetailScanDeleteComponent.State, MarkdownDetailScanDeleteComponent.Effect, MarkdownDetailScanDeleteComponent.Route>(
    componentContext = componentContext,
    initialState = MarkdownDetailScanDeleteComponent.State(),
    onRoute = onRoute,
), MarkdownDetailScanDeleteComponent {

    /**
     * Working copy that scans mutate; every handler reads it, so any intent other than Init that
     * arrives before Init throws UninitializedPropertyAccessException.
     */
    private lateinit var currentTypedProduct: MarkdownTypedProduct
    /**
     * Snapshot taken at Init that handleBackClick compares against the working copy to decide
     * whether to warn about unsaved changes.
     */
    private lateinit var originalTypedProduct: MarkdownTypedProduct
    /**
     * Barcode currently being processed, or null when idle; handleNewBarcode uses it to drop a
     * repeat of the same barcode while the previous one is still being handled.
     */
    private var scannedBarcode: UiBarcode? = null

    /**
     * Tagged logger, used here only to trace events coming from the scan hardware child.
     */
    private val logger = Logger.withTag("DefaultMarkdownDeleteScanDeleteComponent")

    // *******
    // scan
    // *******

    internal val scanHardwareComponent: DefaultScanHardwareComponent =
        DefaultScanHardwareComponent(
            componentContext = childContext("scanHardware")
        )

    /**
     * Sets up event collection and the one-time Init.
     */
    init {

        // Runs collectOutcomingEvents and starts it again each time the lifecycle re-enters its active
        // state, so state collection stops while the screen is in the background.
        launch {
            repeatOnLifecycle {
                collectOutcomingEvents()
            }
        }

        // Init runs only on the first start of the lifecycle. Later starts keep scannedBarcode,
        // both products and any flags set before a stop.
        doOnStart(isOneTime = true) {
            // Init goes through handleIntent, so it runs the same path as an externally sent Init
            // intent.
            handleIntent(MarkdownDetailScanDeleteComponent.Intent.Init(param))
        }
    }

    /**
     * Dispatches every intent to its handler. ScannerError is handled inline by showing an error
     * dialog with the error's message.
     */
    override fun handleIntent(intent: MarkdownDetailScanDeleteComponent.Intent) {
        when (intent) {
            is MarkdownDetailScanDeleteComponent.Intent.BackClick -> handleBackClick()
            is MarkdownDetailScanDeleteComponent.Intent.Init -> handleInit(intent = intent)
            is MarkdownDetailScanDeleteComponent.Intent.Complete -> handleComplete()
            is MarkdownDetailScanDeleteComponent.Intent.SettingsClick -> handleSettingsClick()
            is MarkdownDetailScanDeleteComponent.Intent.NewBarcode -> handleNewBarcode(intent = intent)
            is MarkdownDetailScanDeleteComponent.Intent.Notified -> handleNotified()
            is MarkdownDetailScanDeleteComponent.Intent.ScannerError -> launch {
                // showErrorMessage starts its own coroutine, so this one only resolves the title
                // string before handing off.
                showErrorMessage(
                    getString(Res.string.markdown__error),
                    intent.error?.message ?: ""
                )
            }
        }
    }

    /**
     * Resets the in-flight barcode, builds the domain product from the param and derives the
     * working copy from it, then publishes the first state. The flagged count in that state comes
     * from whatever flags the incoming product already carries.
     */
    private fun handleInit(intent: MarkdownDetailScanDeleteComponent.Intent.Init) {
        scannedBarcode = null
        // The mapper is invoked directly as a function object, turning the UI-level param into a
        // domain product.
        originalTypedProduct = UiMarkdownTypedProductParamMapper(intent.markdownDetailScanData.typedProduct)
        currentTypedProduct = originalTypedProduct.copy()
        update(
            typedProduct = currentTypedProduct
        )
    }

    /**
     * Compares the two products with equals. If any scan changed the working copy so it no longer
     * equals the original, the user must confirm before leaving; otherwise it routes back at once.
     */
    private fun handleBackClick() {
        if (originalTypedProduct != currentTypedProduct) {
            launch {
                // Only the positive button routes back; the negative button is left with its
                // default text and no callback.
                showConfirmation(
                    title = getString(Res.string.markdown__quit_without_save_changes_title),
                    positiveText = getString(Res.string.markdown__quit_without_save),
                    onPositiveClick = {
                        route(MarkdownDetailScanDeleteComponent.Route.Back)
                    }
                )
            }

        } else {
            route(MarkdownDetailScanDeleteComponent.Route.Back)
        }
    }

    /**
     * Opening settings is a one-shot effect for the UI, not a state change.
     */
    private fun handleSettingsClick() {
        postEffect(MarkdownDetailScanDeleteComponent.Effect.OpenAppSettings)
    }

    /**
     * Validates one scanned barcode against the working copy and flags the matching entry. Every
     * failure branch shows an error dialog and resets scannedBarcode, so the same barcode can be
     * scanned again afterwards.
     */
    private fun handleNewBarcode(intent: MarkdownDetailScanDeleteComponent.Intent.NewBarcode) {

        // Example: a scanner that reports the same code twice in quick succession gets only the
        // first one processed, because scannedBarcode still holds it until the coroutine below
        // resets it.
        if (scannedBarcode != null && scannedBarcode == intent.barcode) return

        scannedBarcode = intent.barcode

        // isLoading is raised here but cleared only by the Notified intent, not by any branch
        // below.
        updateState {
            it.copy(
                isLoading = true
            )
        }

        launch {
            // Piece-marked products accept only DataMatrix codes, looked up by value among the
            // scanned marking codes.
            if (currentTypedProduct is MarkdownTypedProduct.PieceMarkedProduct) {
                if (intent.barcode.format != UiBarcodeFormat.DATA_MATRIX) {
                    showErrorMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__you_scanned_not_cis)
                    )
                    // Resetting before returning lets the user retry the same code after closing
                    // the dialog.
                    scannedBarcode = null
                    return@launch
                }

                // Matches by value alone, taking the first marking code with that value.
                val targetCis = (currentTypedProduct as MarkdownTypedProduct.PieceMarkedProduct)
                    .scannedCises.firstOrNull {
                        it.value == intent.barcode.value
                    }

                if (targetCis == null) {
                    showErrorMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__this_cis_cannot_be_removed_as_it_has_not_been_added_before)
                    )
                    scannedBarcode = null
                    return@launch
                }

                // A second scan of an already flagged code is reported as an error instead of
                // being ignored or unflagged.
                if (targetCis.forDeletion) {
                    showErrorMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__this_cis_has_already_been_marked_for_deletion)
                    )
                    scannedBarcode = null
                    return@launch
                }

                // The flag is set on the object held inside the working copy, so update reads the
                // new flag when it maps the product and recounts.
                targetCis.forDeletion = true
                update(currentTypedProduct)
                scannedBarcode = null

            } else if (currentTypedProduct is MarkdownTypedProduct.AlcoholProduct) {
                // Single alcohol stamps follow the same rules as marking codes: DataMatrix only,
                // must already be scanned, must not be flagged yet.
                if (intent.barcode.format != UiBarcodeFormat.DATA_MATRIX) {
                    showErrorMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__you_scanned_not_alcohol_stamp)
                    )
                    scannedBarcode = null
                    return@launch
                }

                // Takes the first scanned stamp whose value matches the barcode.
                val targetAlcoholStamp =
                    (currentTypedProduct as MarkdownTypedProduct.AlcoholProduct)
                        .scannedStamps.firstOrNull {
                            it.value == intent.barcode.value
                        }

                if (targetAlcoholStamp == null) {
                    showErrorMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__this_alcohol_stamp_cannot_be_removed_as_it_has_not_been_added_before)
                    )
                    scannedBarcode = null
                    return@launch
                }

                if (targetAlcoholStamp.forDeletion) {
                    showErrorMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__this_alcohol_stamp_has_already_been_marked_for_deletion)
                    )
                    scannedBarcode = null
                    return@launch
                }

                // Mutates the stamp inside the working copy before the state is rebuilt from it.
                targetAlcoholStamp.forDeletion = true
                update(currentTypedProduct)
                scannedBarcode = null

            } else if (currentTypedProduct is MarkdownTypedProduct.AlcoholSetProduct) {

                // For sets there is no format check; the barcode selects the first set containing
                // any stamp with that value. Example: a set holding stamps A, B and C is found by
                // scanning any one of them.
                val targetAlcoholSet =
                    (currentTypedProduct as MarkdownTypedProduct.AlcoholSetProduct)
                        .scannedStampsInSets.firstOrNull { set ->
                        set.alcoholStamps.any {
                            it.value == intent.barcode.value
                        }
                    }

                if (targetAlcoholSet == null) {
                    showErrorMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__alcohol_set_with_this_alcohol_stamp_has_not_been_added_before)
                    )
                    scannedBarcode = null
                    return@launch
                }

                // Flagging works per set, so scanning a second stamp of an already flagged set
                // lands here.
                if (targetAlcoholSet.forDeletion) {
                    showErrorMessage(
                        getString(Res.string.markdown__error),
                        getString(Res.string.markdown__alcohol_set_with_this_alcohol_stamp_is_already_marked_for_deletion)
                    )
                    scannedBarcode = null
                    return@launch
                }

                // Marks the whole set, not the single stamp that was scanned.
                targetAlcoholSet.forDeletion = true
                update(currentTypedProduct)
                scannedBarcode = null
            }
        }
    }

    /**
     * Builds a two-button dialog with an exclamation icon. The negative button falls back to the
     * localized cancel text and calls its callback only when one is given.
     */
    private suspend fun showConfirmation(
        title: String? = null,
        message: String? = "",
        positiveText: String,
        onPositiveClick: () -> Unit,
        negativeText: String? = null,
        onNegativeButtonClicked: (() -> Unit)? = null
    ) {
        // Suspends only while the localized cancel string is resolved; the dialog itself is handed
        // to showDialog.
        showDialog(
            dialogConfig = BaseScreenComponent.DialogConfig.Empty(
                icon = Icons.EXCLAMATION,
                title = title,
                description = message,
                buttons = listOf(
                    BaseScreenComponent.DialogConfig.Button(
                        text = negativeText
                            ?: getString(Res.string.markdown__cancel),
                        onClick = { onNegativeButtonClicked?.invoke() },
                        false
                    ),
                    BaseScreenComponent.DialogConfig.Button(
                        text = positiveText,
                        onClick = { onPositiveClick() }
                    )
                ),
            )
        )
    }

    /**
     * Clears the loading flag raised in handleNewBarcode; nothing else in this class clears it.
     */
    private fun handleNotified() {
        updateState {
            it.copy(
                isLoading = false
            )
        }
    }

    /**
     * Removes every flagged entry from the working copy, writes the filtered collection back, then
     * maps the product and routes the Result. Example: five scanned codes with two flagged leave
     * three in the result.
     */
    private fun handleComplete() {
        if (currentTypedProduct is MarkdownTypedProduct.PieceMarkedProduct) {
            val currentTypedProductAsPieceMarkedProduct =
                (currentTypedProduct as MarkdownTypedProduct.PieceMarkedProduct)

            // Filters through a list copy and converts it back; toMutableSet keeps the remaining
            // entries in their existing order.
            val updatedScannedCises =
                currentTypedProductAsPieceMarkedProduct.scannedCises.toMutableList().apply {
                    removeAll { it.forDeletion }
                }

            currentTypedProductAsPieceMarkedProduct.scannedCises = updatedScannedCises.toMutableSet()

        } else if (currentTypedProduct is MarkdownTypedProduct.AlcoholProduct) {
            val currentTypedProductAsAlcoholProduct =
                (currentTypedProduct as MarkdownTypedProduct.AlcoholProduct)

            // Same filtering for single alcohol stamps.
            val updatedScannedStamps =
                currentTypedProductAsAlcoholProduct.scannedStamps.toMutableList().apply {
                    removeAll { it.forDeletion }
                }

            currentTypedProductAsAlcoholProduct.scannedStamps = updatedScannedStamps.toMutableSet()

        } else if (currentTypedProduct is MarkdownTypedProduct.AlcoholSetProduct) {
            val currentTypedProductAsAlcoholSetProduct =
                (currentTypedProduct as MarkdownTypedProduct.AlcoholSetProduct)

            // Drops whole flagged sets, including all stamps they contain.
            val updatedSetAlcoholStampSet =
                currentTypedProductAsAlcoholSetProduct.scannedStampsInSets.toMutableList().apply {
                    removeAll { it.forDeletion }
                }

            currentTypedProductAsAlcoholSetProduct.scannedStampsInSets =
                updatedSetAlcoholStampSet.toMutableSet()
        }

        // The result is built from the working copy after the removal above. A product of any
        // other type is sent back unchanged.
        route(
            MarkdownDetailScanDeleteComponent.Route.Result(
                MarkdownDetailScanData(
                    MarkdownTypedProductMapper.invoke(
                        currentTypedProduct
                    )
                )
            )
        )
    }

    /**
     * Fire-and-forget error dialog whose only button, Close, hides it. Because it launches its own
     * coroutine, callers continue immediately and the dialog appears later.
     */
    private fun showErrorMessage(title: String? = null, message: String) {
        launch {
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Error(
                    title = title,
                    description = message,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.markdown__close),
                            onClick = {
                                hideDialog()
                            }
                        )
                    )
                )
            )
        }
    }

    /**
     * Rebuilds the UI product and the flagged count from the same product in a single state
     * update, so the two stay consistent.
     */
    private fun update(typedProduct: MarkdownTypedProduct) {
        updateState {
            it.copy(
                product = UiTypedProductMapper(typedProduct),
                numberForDeletion = countNumberForDeletion(
                    typedProduct,
                )
            )
        }
    }

    /**
     * Counts flagged entries of the collection matching the product type. For sets it counts sets,
     * not stamps: two flagged sets of three stamps each give 2. Any other product type gives 0.
     */
    private fun countNumberForDeletion(typedProduct: MarkdownTypedProduct): Int = when (typedProduct) {
        is MarkdownTypedProduct.PieceMarkedProduct -> {
            typedProduct.scannedCises.filter { it.forDeletion }.size
        }

        is MarkdownTypedProduct.AlcoholProduct -> {
            typedProduct.scannedStamps.filter { it.forDeletion }.size
        }

        is MarkdownTypedProduct.AlcoholSetProduct -> {
            typedProduct.scannedStampsInSets.filter { it.forDeletion }.size
        }

        else -> 0
    }

    /**
     * Uncaught exceptions from this component go through the shared error handler and are shown as
     * its error dialog.
     */
    override fun onException(exception: Exception) {
        launch {
            errorHandler(exception).showErrorDialog()
        }
    }

    /**
     * Converts hardware scanner events into screen actions. A detected barcode becomes a UiBarcode
     * with its format mapped and isManuallyEntered false, and it enters the same checks as a
     * NewBarcode intent.
     */
    internal fun handleScanHardwareComponentOutcomingEvent(outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent) {
        launch {
            // Every event is logged before it is dispatched.
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")
            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {

                    // Calls handleNewBarcode directly rather than through handleIntent; the
                    // outcome is the same as for a NewBarcode intent.
                    handleNewBarcode(
                        intent = MarkdownDetailScanDeleteComponent.Intent.NewBarcode(
                            barcode = UiBarcode(
                                value = outcomingEvent.barcode.value,
                                format = outcomingEvent.barcode.format.mapUiBarcodeFormat(),
                                isManuallyEntered = false
                            )
                        )
                    )

                }
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted -> {}

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> {}
                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    // Reader start and stop need no reaction, while reader errors go through the
                    // same error handler as onException.
                    errorHandler(outcomingEvent.exception).showErrorDialog()
                }
            }
        }
    }
}
