package ru.x5.dalnetra.features.fivePost.status.presentation.component

import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__back
import aura.features.fivepost.status.presentation.generated.resources.status__yes
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.fivePostHttpUserMessage
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.status.domain.model.LinkBarcodeResult
import ru.x5.dalnetra.features.fivePost.status.domain.model.Status
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException

class DefaultStatusComponent(componentContext: ComponentContext): BaseFivePostMviComponent<UnaMigrationStatusComponent.Intent, UnaMigrationStatusComponent.State, UnaMigrationStatusComponent.Effect, UnaMigrationStatusComponent.Route>(), UnaMigrationStatusComponent {

    private companion object

    private suspend fun handleBarcodeScanned(intent: UnaMigrationStatusComponent.Intent.BarcodeScanned) {
        try {
            val barcode = intent.barcode
            // A null barcode routes back without calling the use case or changing state.
            if (barcode == null) {
                route(UnaMigrationStatusComponent.Route.Back)
                return
            }

            val state = this.state.value
            val status = state.status
            // Linking is tried only when the flag is on and the status is SPECIAL with receiving
            // possible. Otherwise the scan falls through to the local state update and data
            // refresh.
            val canBindOrders = state.isBarcodeLinkEnabled && status?.type == Status.Type.SPECIAL &&
                    status.isReceivingPossible

            if (canBindOrders) {
                val orderId = status?.id ?: return
                try {
                    val result = linkBarcodeUseCase(orderId, barcode)
                    // handlingIntent is set only after the use case returns, so a failed link
                    // leaves it unchanged.
                    updateState { it.copy(handlingIntent = true) }
                    when (result) {
                        LinkBarcodeResult.Success -> {
                            postEffect(UnaMigrationStatusComponent.Effect.BarcodeLinked(barcode))
                        }
                        LinkBarcodeResult.NeedToObtain -> {
                            handleObtain()
                        }
                    }
                } catch (throwable: Throwable) {
                    Logger.e(throwable) { "" }
                    // Rethrows only if this coroutine itself has been cancelled
                    if (throwable is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                    val httpException = throwable as? HttpClientException.HttpException
                    val status = httpException?.payload?.httpStatus
                    val oms = throwable.fivePostHttpUserMessage()
                    // The server's message is shown only for an HTTP error that carries one.
                    // Unauthorized and Locked statuses always go through handleStatusError.
                    if (httpException != null && oms != null &&
                        status != HttpClientException.HttpException.HttpStatus.Unauthorized &&
                        status != HttpClientException.HttpException.HttpStatus.Locked
                    ) {
                        postEffect(UnaMigrationStatusComponent.Effect.OmsError(message = oms, retryText = Res.string.status__back))
                    } else {
                        handleStatusError(throwable.asHandledException(), button = Res.string.status__back)
                    }
                }
                // After a link attempt, success or failure, the state update and refresh below are
                // skipped.
                return
            }

            updateState { applyBarcodeScanned(barcode, intent, it)  }
            updateData()
        } catch (throwable: Throwable) {
            Logger.e(throwable) { "" }
            // Rethrows only if this coroutine itself has been cancelled
            if (throwable is CancellationException) {
                coroutineContext.ensureActive()
            }
            val httpException = throwable as? HttpClientException.HttpException
            val status = httpException?.payload?.httpStatus
            val oms = throwable.fivePostHttpUserMessage()
            if (httpException != null && oms != null &&
                status != HttpClientException.HttpException.HttpStatus.Unauthorized &&
                status != HttpClientException.HttpException.HttpStatus.Locked
            ) {
                // The cast holds because httpException is non-null only when throwable is an
                // HttpException.
                errorHandler(throwable as Exception)
                postEffect(UnaMigrationStatusComponent.Effect.OmsError(message = oms, retryText = Res.string.status__yes))
            } else {
                // Retry here routes back.
                handleStatusError(throwable.asHandledException(), retry = { route(UnaMigrationStatusComponent.Route.Back) }, button = Res.string.status__yes)
            }
        }
    }

}
