/*
 * Creates a quantity disagreement act for a chosen invoice and opens its details, showing any
 * failure on screen. The selected invoice is cleared first. The act-creation call and
 * `handleLoad()` run between loading start and end state updates. Only after both succeed does it
 * route to `OpenDetails` with the created act and invoice id. Failures are logged and passed to
 * `screen.showError` with the given config.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementType

@Suppress("TooGenericExceptionCaught")
internal suspend fun DefaultUnaMigrationIncomingListComponent.handleChoiceInvoiceWithError(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    invoiceId: Long
) {
    runCatching {
        updateState(ResetStateForChoiceInvoice)
        // Loading flag is reset whether act creation succeeds or fails
        try {
            updateState(WithLoadingStart)
            val actCreated = createActUseCase.apply(
                invoiceId = invoiceId,
                disagreementType = UnaMigrationActDisagreementType.QUANTITY,
                listOfPositions = null
            )
            handleLoad()
            route(UnaMigrationIncomingListComponent.Route.OpenDetails(actCreated, invoiceId))
        } finally {
            updateState(WithLoadingEnd)
        }
    }.onFailure {
        Logger.e("", it)
        // `ensureActive` rethrows only when this coroutine itself is cancelled, so no error is
        // shown then; a cancellation raised elsewhere while this coroutine is still active is
        // shown like any other error.
        if (it is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
        screen.showError(showConfig, it)
    }
}
