/*
 * Screen component that loads inner-marking receipts each time it starts, or on a retry or update
 * intent, and maps them to UI models sorted by delivery date. It publishes them as a Data state,
 * or as an Error state when loading fails. A loading flag is raised around each load. The last
 * loaded list is kept in a private field so that a receipt click can be resolved by document
 * number into a route to that receipt's position list.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components

import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.features.innerMarking.domain.usecase.LoadReceiptsUseCase
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.mapper.UiInnerMarkingReceiptMapper
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.InnerMarkingPositionListScreenData
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.UiInnerMarkingReceipt
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
class DefaultInnerMarkingReceiptComponent(
    componentContext: ComponentContext,
    onRoute: (InnerMarkingReceiptComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    InnerMarkingReceiptComponent.Intent,
    InnerMarkingReceiptComponent.State,
    InnerMarkingReceiptComponent.Effect,
    InnerMarkingReceiptComponent.Route,
    >(
    componentContext = componentContext,
    initialState = InnerMarkingReceiptComponent.State(),
    onRoute = onRoute
),
    InnerMarkingReceiptComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Binds the injected telemetry recorder to this component's lifecycle, identified by its
        // runtime class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Replaced only after a load succeeds, so it is empty until the first success and keeps the
     * previous list when a later load fails; clicks arriving while it is empty do nothing.
     */
    private var receiptList: List<UiInnerMarkingReceipt> = emptyList()
    private val loadReceiptsUseCase = scope.get<LoadReceiptsUseCase>()

    init {
        // Runs on every transition into the started state, so receipts are reloaded each time the
        // screen is started again, not only on first creation.
        doOnStart {
            handleInit()
        }
    }

    override fun handleIntent(intent: InnerMarkingReceiptComponent.Intent) {
        when (intent) {
            InnerMarkingReceiptComponent.Intent.BackClick -> handleBackClick()
            is InnerMarkingReceiptComponent.Intent.ReceiptClick -> handleReceiptClick(intent)
            InnerMarkingReceiptComponent.Intent.Retry -> handleRetry()
            InnerMarkingReceiptComponent.Intent.Update -> handleUpdate()
        }
    }

    private fun handleInit() = loadReceipts()

    private fun handleBackClick() {
        route(InnerMarkingReceiptComponent.Route.Back)
    }

    private fun handleRetry() {
        loadReceipts()
    }

    private fun handleUpdate() {
        loadReceipts()
    }

    private fun loadReceipts() {
        // The snackbar's retry action runs the same load again, and onError swaps any previously
        // shown Data for the Error state.
        launchWithErrorLoading(showConfig = ShowErrorConfig.SnackbarRetry { handleInit() },
            onError = {
                updateState {
                    it.copy(innerMarkingReceiptState = InnerMarkingReceiptComponent.State.InnerMarkingReceiptState.Error())
                }
            }) {
            val receipts = loadReceiptsUseCase().map {
                UiInnerMarkingReceiptMapper(
                    domain = it
                )
            }
            // Stored before the state update so the field used for click lookup and the displayed
            // list hold the same receipts, ordered largest deliveryDate first.
            receiptList = receipts.sortedByDescending { it.deliveryDate }
            updateState {
                it.copy(
                    innerMarkingReceiptState = InnerMarkingReceiptComponent.State.InnerMarkingReceiptState.Data(
                        receiptList.toMutableStateList()
                    )
                )
            }
        }
    }

    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        crossinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // Launched in the receiver scope; the inner finally clears the loading flag whether the
        // block returns or throws, before the outer catch reports the error.
        launch {
            try {
                try {
                    showLoading()
                    // The block gets the component itself as its CoroutineScope receiver, not the
                    // launched child coroutine.
                    block(this@DefaultInnerMarkingReceiptComponent)
                } finally {
                    hideLoading()
                }
            } catch (t: Throwable) {
                Logger.e("", t)
                // If this coroutine was cancelled, ensureActive rethrows, so no error is shown and
                // onError is skipped; a CancellationException thrown while the coroutine is still
                // active is reported like any other error.
                if (t is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                showError(showConfig, t)
                onError(t)
            }
        }
    }

    private inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun handleReceiptClick(intent: InnerMarkingReceiptComponent.Intent.ReceiptClick) {
        // The first receipt with a matching document number wins; an unknown number leaves the
        // screen without routing.
        val receipt = receiptList.find { it.documentNumber == intent.documentNumber }
        if (receipt != null) {
            route(InnerMarkingReceiptComponent.Route.ReceiptPositionList(
                screenData = InnerMarkingPositionListScreenData(
                    documentNumber = receipt.documentNumber,
                    ttn = receipt.ttn,
                    supplierName = receipt.supplier,
                    deliveryDate = receipt.deliveryDate
                )
            ))
        }
    }
}
