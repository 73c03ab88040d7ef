/*
 * Runs the receive-bags screen as an MVI component. It streams the bags waiting for receipt and
 * the point info, accepts bags scanned by the hardware reader, and runs a two-step lost-bag flow
 * through dialogs. Intents enter through handleIntent. Scan, accept and lost-bag work runs under
 * withLoading, whose isLoading flag also makes the component drop scanner events. Every successful
 * accept or lost report, and every dismissal of their result dialog, restarts the data streams
 * through observeData. observeData cancels the previous collectors first.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component

import aura.features.fivepost.receivebags.presentation.generated.resources.Res
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__cancel
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_dialog_bag_not_found_negative_button
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__five_post_dialog_bag_not_found_title
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__ok
import aura.features.fivepost.receivebags.presentation.generated.resources.receiveBags__successfully

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.common.presentation.model.UnaMigrationFivePostDialog
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.AcceptBagUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.BagLostCheckUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.BagLostUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.GetBagsWaitingReceiptUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.domain.usecase.GetPointInfoUseCase
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.model.UnaMigrationUiBag
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

/**
 * Back and Scan intents are turned into Route values and passed to onRoute. Everything else is
 * handled inside the component.
 */
internal class DefaultReceiveBagsComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationReceiveBagsComponent.Route) -> Unit,
) : BaseFivePostMviComponent<
    UnaMigrationReceiveBagsComponent.Intent,
    UnaMigrationReceiveBagsComponent.State,
    UiEffect,
    UnaMigrationReceiveBagsComponent.Route
>(
    componentContext = componentContext,
    initialState = UnaMigrationReceiveBagsComponent.State(),
    onRoute = onRoute,
), UnaMigrationReceiveBagsComponent {

    private val getBagsWaitingReceiptUseCase by scope.inject<GetBagsWaitingReceiptUseCase>()
    private val getPointInfoUseCase by scope.inject<GetPointInfoUseCase>()
    private val acceptBagUseCase by scope.inject<AcceptBagUseCase>()
    private val bagLostCheckUseCase by scope.inject<BagLostCheckUseCase>()
    private val bagLostUseCase by scope.inject<BagLostUseCase>()

    // The child context key must be unique among this component's children.
    internal val scanHardwareComponent = DefaultScanHardwareComponent(childContext(KEY_SCAN_HARDWARE))

    // Holds the two current collection jobs, one per data flow. observeData replaces them, so at
    // most one collector per flow stays active.
    private var dataJobs: List<Job> = emptyList()

    init {
        // Without a one-time flag, this fires on every start of the lifecycle. Each return to the
        // screen therefore posts Init and resubscribes to the data.
        doOnStart {
            postIntent(UnaMigrationReceiveBagsComponent.Intent.Init)
        }
        launch {
            // Scanner events are collected only while the lifecycle is at least started.
            // Collection is cancelled on stop and begins again on the next start.
            repeatOnLifecycle {
                scanHardwareComponent.outcomingEvents.onEach(::handleScanHardwareOutcomingEvent).launchIn(this)
            }
        }
    }

    override fun handleIntent(intent: UnaMigrationReceiveBagsComponent.Intent) {
        when (intent) {
            is UnaMigrationReceiveBagsComponent.Intent.Init -> observeData()
            is UnaMigrationReceiveBagsComponent.Intent.Refresh -> {
                // Raising isLoading here also makes handleScanHardwareOutcomingEvent ignore scans
                // until the flag is cleared.
                updateState { it.copy(isLoading = true) }
                observeData()
            }
            is UnaMigrationReceiveBagsComponent.Intent.BackClicked -> route(UnaMigrationReceiveBagsComponent.Route.Back)
            is UnaMigrationReceiveBagsComponent.Intent.Scan -> route(UnaMigrationReceiveBagsComponent.Route.Scan)
            is UnaMigrationReceiveBagsComponent.Intent.BarcodeScanned -> withLoading { handleBarcodeScanned(intent.barcode) }
            is UnaMigrationReceiveBagsComponent.Intent.NotFoundClicked -> withLoading { handleNotFoundClicked(intent.bag) }
            is UnaMigrationReceiveBagsComponent.Intent.BagNotFoundConfirmed -> withLoading { handleBagNotFoundConfirmed(intent.bag) }
        }
    }

    override fun onException(exception: Exception) {
        handleFivePostError(exception)
    }

    private fun observeData() {
        // Cancelling before relaunching keeps repeated calls from stacking collectors. For
        // example, a successful scan calls this once at the end and again when the dialog is
        // dismissed, yet still leaves only two jobs running.
        dataJobs.forEach(Job::cancel)
        dataJobs = listOf(
            launch {
                getBagsWaitingReceiptUseCase.invoke().collect(ReceiveBagsListCollector(this@DefaultReceiveBagsComponent))
            },
            launch {
                getPointInfoUseCase.invoke().collect(PointInfoCollector(this@DefaultReceiveBagsComponent))
            },
        )
    }

    private suspend fun handleBarcodeScanned(barcode: String) {
        runCatching {
            val response = acceptBagUseCase.invoke(barcode)
            // Runs only after acceptBagUseCase returns without throwing. The dialog and the data
            // reload both wait 500 ms.
            delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS)
            showDialog(
                DialogConfig.Empty(
                    title = null,
                    description = response.message,
                    onDismissRequest = ::hideDialogAndRefresh,
                    buttons = listOf(DialogConfig.Button(getString(Res.string.receiveBags__ok), ::hideDialogAndRefresh)),
                )
            )
            // Both the OK button and dismissal call hideDialogAndRefresh, so the data is observed
            // again once more after this call.
            observeData()
        }.onFailure {
            // A failure passes through both onFailure blocks in order. If ensureActive throws
            // because this coroutine was cancelled, the second block is skipped and the
            // cancellation propagates. Any other error, including a CancellationException from an
            // inner job while this coroutine is still active, reaches handleFivePostError.
            Logger.e("", it)
            // Rethrow if the calling coroutine itself was cancelled
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.onFailure { error ->
            handleFivePostError(error.asHandledException()) { message, resId ->
                updateState { it.copy(dialog = UnaMigrationFivePostDialog.SimpleMessage(message, resId, UnaMigrationFivePostDialog.SimpleMessage.Role.ERROR)) }
            }
        }
    }

    override fun onDialogShown() {
        // Resets dialog to null. A SimpleMessage put into state by the scan error path is
        // therefore held only until this is called.
        updateState { it.copy(dialog = null) }
    }

    private suspend fun handleNotFoundClicked(bag: UnaMigrationUiBag) {
        runCatching {
            val response = bagLostCheckUseCase.invoke(bag.barcode)
            // No delay and no refresh here, because the check does not change the bag list. Only
            // the confirm button leads to the actual lost report.
            showDialog(
                DialogConfig.Empty(
                    title = getString(Res.string.receiveBags__five_post_dialog_bag_not_found_title),
                    icon = Icons.EXCLAMATION,
                    description = response.message,
                    onDismissRequest = ::hideDialog,
                    buttons = listOf(
                        DialogConfig.Button(getString(Res.string.receiveBags__cancel), ::hideDialog, true),
                        DialogConfig.Button(getString(Res.string.receiveBags__five_post_dialog_bag_not_found_negative_button), {
                            // The dialog is hidden before the intent is posted. The confirmation
                            // then goes back through handleIntent and runs under its own
                            // withLoading.
                            hideDialog()
                            postIntent(UnaMigrationReceiveBagsComponent.Intent.BagNotFoundConfirmed(bag))
                        }, false),
                    ),
                )
            )
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.onFailure { error ->
            handleFivePostError(error.asHandledException())
        }
    }

    private suspend fun handleBagNotFoundConfirmed(bag: UnaMigrationUiBag) {
        runCatching {
            // The use case result itself serves as the dialog description, unlike the other two
            // handlers, which read response.message.
            val response = bagLostUseCase.invoke(bag.barcode)
            delay(FIVE_POST_UPDATE_DATA_DELAY_MILLIS)
            // Shown only after a successful report and the 500 ms pause. Like the accept path, it
            // refreshes once now and again when dismissed.
            showDialog(
                DialogConfig.Success(
                    title = getString(Res.string.receiveBags__successfully),
                    description = response,
                    onDismissRequest = ::hideDialogAndRefresh,
                    buttons = listOf(DialogConfig.Button(getString(Res.string.receiveBags__ok), ::hideDialogAndRefresh)),
                )
            )
            observeData()
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }.onFailure { error ->
            // The second argument retries the operation
            handleFivePostError(error.asHandledException(), {
                postIntent(UnaMigrationReceiveBagsComponent.Intent.BagNotFoundConfirmed(bag))
            })
        }
    }

    // Shared callback for the OK button and the dismiss request of the success dialogs.
    internal fun hideDialogAndRefresh() {
        hideDialog()
        observeData()
    }

    internal fun handleScanHardwareOutcomingEvent(event: ScanHardwareComponentEvents.OutcomingEvent) {
        // Events that arrive while loading are dropped, not queued. A barcode read during an
        // accept or lost-bag call is simply lost.
        if (state.value.isLoading) return

        // Error events reach onException only when the carried throwable is an Exception; other
        // throwables are ignored. ReaderStarted and ReaderStopped cause no action.
        when (event) {
            is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode ->
                postIntent(UnaMigrationReceiveBagsComponent.Intent.BarcodeScanned(event.barcode.value))
            is ScanHardwareComponentEvents.OutcomingEvent.Error -> (event.exception as? Exception)?.let(::onException)
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
            is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
        }
    }

    // Returns right away after launching, so handleIntent never waits for the block to finish.
    private fun withLoading(block: suspend () -> Unit) {
        launch {
            try {
                updateState { it.copy(isLoading = true) }
                block()
            } finally {
                // The finally clause clears isLoading even when the block throws or its coroutine
                // is cancelled. Without it, the scanner would stay blocked.
                updateState { it.copy(isLoading = false) }
            }
        }
    }

    private companion object {
        /**
         * Used both after a successful accept and after a successful lost report, before the
         * result dialog appears.
         */
        private const val FIVE_POST_UPDATE_DATA_DELAY_MILLIS = 500L
        private const val KEY_SCAN_HARDWARE = "scanHardware"
    }
}
