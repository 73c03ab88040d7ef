/*
 * Drives the screen that creates a markdown for one item, turning user intents into state updates,
 * use-case calls and routes. CIS clear, add and unread-add operations, and a Back that must wait
 * for a clear, go through an unbounded channel. A single coroutine started in init drains that
 * channel, so they run one after another in request order. For markable items on terminal devices,
 * a child scan hardware component follows this component's resume and pause, and its barcodes come
 * back as intents. Creation starts at once for markable items and otherwise after a printer is
 * picked, then routes with an optional message chosen by printer type.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_markable_incorrect_dm
import brilerel.features.markdown.presentation.generated.resources.md_print_sent_mobile
import brilerel.features.markdown.presentation.generated.resources.md_print_sent_system
import brilerel.features.markdown.presentation.generated.resources.md_print_sent_thermo

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.pause
import com.arkivanov.essenty.lifecycle.resume

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.extensions.isWeight
import ru.x5.aura.mgk.features.markdown.domain.model.IncorrectCisException
import ru.x5.aura.mgk.features.markdown.domain.model.Markdown
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.aura.mgk.features.markdown.domain.usecase.AddMarkdownCisUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.AddMarkdownUnreadCisUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.CreateMarkdownUseCase
import ru.x5.aura.mgk.features.markdown.domain.usecase.DeleteAllMarkdownCisesUseCase
import ru.x5.aura.mgk.features.markdown.presentation.analytics.MarkdownCreationAnalytics
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrintSettingsUseCase
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/**
 * The initial state wraps the passed creator. Later changes to quantity, price and printer name
 * are made by copying that creator inside updateState.
 */
class DefaultMarkdownCreationComponent(
    componentContext: ComponentContext,
    creator: MarkdownCreator,
    onRoute: (MarkdownCreationComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<MarkdownCreationComponent.Intent, MarkdownCreationComponent.State, MarkdownCreationComponent.Effect, MarkdownCreationComponent.Route>(
    componentContext,
    MarkdownCreationComponent.State(creator = creator),
    onRoute
), MarkdownCreationComponent {

    /**
     * Use cases are resolved lazily from the component's Koin scope on first access, not at
     * construction.
     */
    private val createMarkdownUseCase by scope.inject<CreateMarkdownUseCase>()
    internal val addMarkdownCisUseCase by scope.inject<AddMarkdownCisUseCase>()
    internal val addMarkdownUnreadCisUseCase by scope.inject<AddMarkdownUnreadCisUseCase>()
    private val fetchPrintersUseCase by scope.inject<FetchPrintersUseCase>()
    private val subscribeOnPrintSettingsUseCase by scope.inject<SubscribeOnPrintSettingsUseCase>()
    private val deleteAllMarkdownCises by scope.inject<DeleteAllMarkdownCisesUseCase>()
    private val analytics by scope.inject<MarkdownCreationAnalytics>()
    /**
     * Resolved through the Koin component context rather than through scope.
     */
    private val auraDevice by inject<AuraDevice>()

    // CIS operations are processed one by one in the order they were requested
    private val cisCommands = Channel<CisCommand>(Channel.UNLIMITED)

    /**
     * This component owns the child's lifecycle. Init always moves it to created, but resume and
     * pause are wired only when the terminal scanning condition holds, so otherwise the child
     * never goes past created.
     */
    internal val scanHardwareLifecycle = LifecycleRegistry()
    internal val scanHardwareComponent =
        DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE, scanHardwareLifecycle))

    init {
        setupLifecycleAnalyticEvents(analytics)

        // The only consumer of cisCommands. Each command's suspend work finishes before the next
        // is received, so a Clear followed by an Add never interleaves.
        launch {
            for (command in cisCommands) {
                when (command) {
                    is CisCommand.Clear -> clearScannedCises(command.article)
                    is CisCommand.Add -> addCis { addMarkdownCisUseCase(state.value.creator.plu, command.cis) }
                    is CisCommand.AddUnread -> addCis { addMarkdownUnreadCisUseCase(state.value.creator.plu) }
                    is CisCommand.Back -> route(MarkdownCreationComponent.Route.Back)
                }
            }
        }

        // Closing ends the for loop once the buffered commands are taken. It also makes later
        // trySend calls fail, which enqueueCisCommand logs.
        doOnDestroy { cisCommands.close() }

        launch {
            // collectLatest cancels a pending block when new settings arrive. The printer list
            // kept in state is what printedMessageFor searches.
            subscribeOnPrintSettingsUseCase()
                .collectLatest { printSettings -> updateState { it.copy(printers = printSettings.printers) } }
        }

        // Checked once at construction against the initial creator and device, so later state
        // changes do not enable or disable hardware scanning.
        if (creator.isMarkable && auraDevice.isTerminalDevice()) {
            launch {
                // Collection is cancelled when the lifecycle leaves its active state and restarts
                // when it re-enters.
                repeatOnLifecycle {
                    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareEvent(it) }
                }
            }
            doOnResume { scanHardwareLifecycle.resume() }
            doOnPause { scanHardwareLifecycle.pause() }
        }

        // Registered regardless of the scanning condition, so the child context is always created
        // along with this component.
        doOnCreate { scanHardwareLifecycle.create() }
    }

    /**
     * Stepping uses plus or minus 1.0, and a cleared quantity field (null) becomes 0.0.
     * changeQuantity applies all limits afterwards.
     */
    override fun handleIntent(intent: MarkdownCreationComponent.Intent) {
        when (intent) {
            is MarkdownCreationComponent.Intent.SetInitialData -> handleSetInitialData()
            is MarkdownCreationComponent.Intent.BackClick -> handleBackClick()
            is MarkdownCreationComponent.Intent.QuantityIncrement ->
                changeQuantity(state.value.creator.quantity + 1.0, true)

            is MarkdownCreationComponent.Intent.QuantityDecrement ->
                changeQuantity(state.value.creator.quantity - 1.0, true)

            is MarkdownCreationComponent.Intent.QuantityChanged ->
                changeQuantity(intent.quantity ?: 0.0, false)

            is MarkdownCreationComponent.Intent.MarkdownPriceChanged ->
                changeMarkdownPrice(intent.price)

            is MarkdownCreationComponent.Intent.ScanClick -> handleScanClick()
            is MarkdownCreationComponent.Intent.CantScanClick -> handleCantScanClick()
            is MarkdownCreationComponent.Intent.PriceClick -> handlePriceClick()
            is MarkdownCreationComponent.Intent.DismissPriceSheet -> handleDismissPriceSheet()
            is MarkdownCreationComponent.Intent.BarcodeScanned ->
                enqueueCisCommand(CisCommand.Add(intent.barcode))

            is MarkdownCreationComponent.Intent.Create -> handleCreateClick()

            // Launched because fetching suspends, while handleIntent itself does not.
            MarkdownCreationComponent.Intent.FetchPrinters -> launch { handleFetchPrinters() }

            is MarkdownCreationComponent.Intent.PrinterSelected ->
                handlePrinterSelected(intent.printerName)

            is MarkdownCreationComponent.Intent.DismissPrinterSheet -> handleDismissPrinterSheet()
            is MarkdownCreationComponent.Intent.OpenPrintSettings -> handleOpenPrintSettings()
        }
    }

    /**
     * Non-markable items have no CIS to reset. For markable ones, the queue makes the clear of the
     * plu finish before the initial CIS, if any, is added.
     */
    private fun handleSetInitialData() {
        with(state.value.creator) {
            if (!isMarkable) return

            enqueueCisCommand(CisCommand.Clear(plu))
            initialCis?.let { enqueueCisCommand(CisCommand.Add(it)) }
        }
    }

    private fun handleBackClick() {
        // Only markable items with a positive quantity have scanned CIS to clear; the route
        // follows once the queued clear has run.
        if (state.value.creator.isMarkable && state.value.creator.quantity > 0.0) {
            enqueueCisCommand(CisCommand.Clear(state.value.creator.plu))
            enqueueCisCommand(CisCommand.Back)
        } else {
            route(MarkdownCreationComponent.Route.Back)
        }
    }

    private fun handleScanClick() {
        route(MarkdownCreationComponent.Route.OpenScanner)
    }

    private fun handleCantScanClick() {
        analytics.cantScanClicked()
        enqueueCisCommand(CisCommand.AddUnread)
    }

    /**
     * The channel is unbounded, so trySend fails only after the channel has been closed on
     * destroy.
     */
    private fun enqueueCisCommand(command: CisCommand) {
        if (cisCommands.trySend(command).isFailure) {
            Logger.d(LOG_TAG) { "cis command dropped, component is destroyed: $command" }
        }
    }

    private fun handlePriceClick() {
        analytics.changePriceClicked()

        updateState {
            it.copy(isPriceSheetVisible = true)
        }
    }

    private fun handleDismissPriceSheet() {
        updateState {
            it.copy(isPriceSheetVisible = false)
        }
    }

    private fun handleDismissPrinterSheet() {
        updateState { it.copy(isPrinterSheetVisible = false) }
    }

    private fun handleOpenPrintSettings() {
        updateState { it.copy(isPrinterSheetVisible = false) }
        route(MarkdownCreationComponent.Route.OpenPrintSettings)
    }

    /**
     * Markable items are created right away with whatever printer name the creator already holds.
     * Non-markable ones first open the printer sheet, and creation continues in
     * handlePrinterSelected.
     */
    private fun handleCreateClick() {
        analytics.createClicked()

        if (state.value.creator.isMarkable) {
            launch { handleCreate() }
        } else {
            updateState { it.copy(isPrinterSheetVisible = true) }
        }
    }

    /**
     * The printer name is written to state before handleCreate runs, because handleCreate
     * snapshots state.value.creator.
     */
    private fun handlePrinterSelected(printerName: String) {
        updateState {
            it.copy(creator = it.creator.copy(printerName = printerName), isPrinterSheetVisible = false)
        }
        launch { handleCreate() }
    }

    /**
     * The isClearingCises flag is reset on both success and failure. Failures that are Exceptions
     * reach onException, while Errors are only logged.
     */
    private suspend fun clearScannedCises(article: String) {
        runCatching {
            updateState { it.copy(isClearingCises = true) }
            deleteAllMarkdownCises(article)
        }.onFailure {
            Logger.e("", it)
            // ensureActive rethrows only if this coroutine itself is cancelled. A
            // CancellationException from elsewhere while still active falls through to
            // onException.
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { e -> onException(e) }
        }
        updateState { it.copy(isClearingCises = false) }
    }

    /**
     * The lower bound is 1.0 for stepping a non-weight item and 0.0 otherwise, and a positive
     * stock caps the value. Example: stock 3 at 3, incremented, gives 4 capped to 3. Pieces at 1,
     * decremented, gives 0 raised to 1. Weight 0.4, decremented, gives -0.6 raised to 0.0. Stock 0
     * means no cap.
     */
    private fun changeQuantity(quantity: Double, isStep: Boolean) {
        updateState {
            val stock = it.creator.stock
            val min = if (isStep && !it.creator.uomCode.isWeight()) 1.0 else 0.0
            var value = quantity.coerceAtLeast(min)
            if (stock > 0.0) value = value.coerceAtMost(stock)
            it.copy(creator = it.creator.copy(quantity = value))
        }
    }

    private fun changeMarkdownPrice(price: Double) {
        updateState {
            val creator = it.creator
            // An invalid price leaves state untouched, so the price sheet stays open.
            if (Markdown.isMarkdownPriceValid(price, creator.minMarkdownPrice, creator.maxMarkdownPrice)) {
                it.copy(creator = creator.copy(markdownPrice = price), isPriceSheetVisible = false)
            } else it
        }
    }

    internal fun handleScanHardwareEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Events arriving while scanning is disabled are dropped, not buffered.
        if (!state.value.isScanEnabled) return

        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                postIntent(MarkdownCreationComponent.Intent.BarcodeScanned(event.barcode.value))

            is ScanHardwareComponentEvents.OutcomingEvent.Error ->
                launch { (event.exception as? Exception)?.let { e -> onException(e) } }

            else -> Unit
        }
    }

    /**
     * produce returns the total quantity after the add; isCisScanInProgress is set around it.
     */
    private suspend fun addCis(produce: suspend () -> Double) {
        updateState { it.copy(isCisScanInProgress = true) }
        runCatching {
            // The returned total replaces the quantity rather than being added to it.
            val quantity = produce()
            updateState { it.copy(creator = it.creator.copy(quantity = quantity)) }
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { e -> onException(e) }
        }
        updateState { it.copy(isCisScanInProgress = false) }
    }

    private suspend fun handleCreate() {
        // A snapshot taken before creating, so edits made while the request runs do not affect it.
        val creator = state.value.creator
        runCatching {
            updateState { it.copy(isCreating = true) }

            createMarkdownUseCase(creator)

            // A blank printer name yields no message, and Created is routed with null.
            val printerName = creator.printerName.takeIf { it.isNotBlank() }
            val printedMessage = printerName?.let { printedMessageFor(it) }
            // Routing happens only after createMarkdownUseCase returns. On failure the screen
            // stays, isCreating is reset and the error goes to onException.
            route(MarkdownCreationComponent.Route.Created(printedMessage))
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { e -> onException(e) }
        }
        updateState { it.copy(isCreating = false) }
    }

    /**
     * Failures are only logged, and nothing is written to state here. The printer list in state
     * comes from the subscription started in init.
     */
    private suspend fun handleFetchPrinters() {
        runCatching {
            fetchPrintersUseCase()
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }
    }

    private suspend fun printedMessageFor(printerName: String): String? {
        // A printer name not in the current list yields null instead of a message.
        val printer = state.value.printers.find { it.name == printerName } ?: return null
        // Mobile printers get the mobile message, system thermo printers the thermo message, and
        // any other type or non-thermo system printer the system message.
        val message = when {
            printer.type == PrinterType.MOBILE ->
                getString(Res.string.md_print_sent_mobile)

            printer.type == PrinterType.SYSTEM && printer.isThermo ->
                getString(Res.string.md_print_sent_thermo)

            else -> getString(Res.string.md_print_sent_system)
        }
        return message
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // An incorrect CIS gets its own dialog text, and every other error keeps the base
        // handling.
        if (errorData.exception is IncorrectCisException) {
            showErrorDialog(getString(Res.string.md_markable_incorrect_dm))
        } else {
            super.onGkException(errorData)
        }
    }

    /**
     * Work run in order by the consumer in init. Back only routes, and lets a route wait for the
     * clears queued before it.
     */
    internal sealed interface CisCommand {
        data object AddUnread : CisCommand
        data class Add(val cis: String) : CisCommand
        data class Clear(val article: String) : CisCommand
        data object Back : CisCommand
    }

    private companion object {

        const val LOG_TAG = "MarkdownCreationComponent"

        /**
         * Key of the scan hardware child context, which must not clash with other child keys of
         * this component.
         */
        const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
