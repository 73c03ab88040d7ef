/*
 * Loads the marking position details for the component, binds a scanned barcode if one is pending,
 * and writes the details and any expiration date into state. A loading flag is raised before the
 * work and cleared afterwards. Any failure is logged and shown on the screen as an error, except
 * when the calling coroutine has itself been cancelled.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData

internal suspend fun DefaultMarkingPositionDetailsComponent.loadDetailsWithErrorRoot(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    data: MarkingPositionDetailsInitData,
) {
    runCatching {
        // Индикатор загрузки снимается и при успехе, и при ошибке
        try {
            updateState { it.copy(isLoading = true) }

            // The holder is passed to SetDetailsAndExpiration, which reads element when the state
            // update runs.
            val details = Ref.ObjectRef<MarkingPositionDetails>()
            details.element = getDetailsUseCase(
                reclamationId = data.reclamationId,
                palletId = data.palletId,
                positionId = data.positionIdData.positionId,
                plu = data.positionIdData.plu,
            )

            val scannedCode = scannedBarcode
            if (scannedCode != null) {
                details.element = bindBarcodeIfNeeded(data, details.element, scannedCode)
            }
            // The barcode is cleared only after the fetch and bind finish without throwing; if
            // either throws, this line is skipped and the barcode stays for the next load.
            scannedBarcode = null

            // Попытка получить дату срока годности
            val marking = details.element as? MarkingPositionDetails.Marking
            // Only the Marking subtype carries an expiration; for any other details type, null is
            // stored as the shared expiration.
            val expiration = marking?.expirationDateTime

            updateState(SetDetailsAndExpiration(details, expiration))
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }
        .onFailure {
            Logger.e(messageString = "", throwable = it)
            // If the coroutine is cancelled, ensureActive throws here and no error is shown. A
            // CancellationException raised while the coroutine is still active falls through to
            // showError.
            if (it is CancellationException) {
                coroutineContext.ensureActive()
            }
            screen.showError(showConfig, it)
        }
}
