package ru.x5.dalnetra.features.fivePost.status.presentation.component

import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__ok
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.common.model.PointInfo
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Effect
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Intent
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.Route
import ru.x5.dalnetra.features.fivePost.status.presentation.component.UnaMigrationStatusComponent.State

class DefaultStatusComponent(
    componentContext: ComponentContext,
    private val initialBarcode: String?,
) : BaseFivePostMviComponent<Intent, State, Effect, Route>(componentContext),
    UnaMigrationStatusComponent {

    private companion object
    private var pointInfo: PointInfo? = null

    override fun onException(exception: Exception) {
        // Cancellation is normal shutdown, so no error is shown for it.
        if (exception is CancellationException) return
        handleFivePostError(exception = exception)
    }

    private fun handleStatusError(
        exception: Exception,
        retry: (() -> Unit)? = null,
        button: StringResource = Res.string.status__ok,
    ) {
        // Snackbar-style errors become an OmsError effect whose button defaults to status__ok.
        handleFivePostError(
            exception = exception,
            retry = retry,
            onSnackbar = { message, titleRes ->
                postEffect(Effect.OmsError(message, titleRes, button))
            },
        )
    }

    private fun launchWithLoading(block: suspend () -> Unit) {
        launch {
            updateState { copy(isLoading = true) }
            // The finally block clears the loading flag even when the block throws or is
            // cancelled.
            try { block() } finally { updateState { copy(isLoading = false) } }
        }
    }

    private fun handleInit() {
        // The initial barcode intent or scan route is posted without waiting for point info, so
        // the flags may still be unset when it is handled.
        launch { getPointInfoUseCase().collect(PointInfoCollector(this@DefaultStatusComponent)) }
        if (initialBarcode != null) {
            val isStop = false
            postIntent(Intent.BarcodeScanned(initialBarcode, isStop))
        } else {
            route(Route.Scan)
        }
    }

    private inner class PointInfoCollector(private val owner: DefaultStatusComponent) : FlowCollector<Resource<PointInfo>> {
        override suspend fun emit(value: Resource<PointInfo>) {
            owner.applyPointInfo(value.data)
        }
    }

    internal fun applyPointInfo(info: PointInfo?) {
        // Null data clears the stored point info but leaves the stock and linking flags at their
        // last values.
        pointInfo = info
        if (info != null) {
            val pointEnabled = info.pointEnabled
            val linkBarcodeEnabled = info.linkBarcodeEnabled
            updateState { copy(isOmsStockEnabled = pointEnabled, isBarcodeLinkingEnabled = linkBarcodeEnabled) }
        }
    }

    private fun handleBack() {
        if (state.value.isBarcodeLinked) {
            // The request runs in NonCancellable so it completes even if the scope gets cancelled
            launch {
                try {
                    val cargoId = state.value.status?.id
                    if (cargoId != null) {
                        withContext(NonCancellable) {
                            handleBackCargo(cargoId)
                        }
                    }
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // Cancellation is logged like any failure, but ensureActive rethrows it only
                    // when this coroutine's own job is cancelled; a CancellationException thrown
                    // while the job is still active is swallowed here.
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                }
            }
        }
        // Back is routed right away without waiting for the launched request, and even when no
        // barcode is linked.
        route(Route.Back)
    }

}
