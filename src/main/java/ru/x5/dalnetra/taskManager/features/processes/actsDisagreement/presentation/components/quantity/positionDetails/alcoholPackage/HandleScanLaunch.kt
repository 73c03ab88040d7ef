/*
 * Processes one scanned stamp for an alcohol package position. The work runs between a
 * loading-start and a loading-end state update. Inside, it either goes through the component's
 * set-stamp path or adds the stamp to the box through the use case and stores the returned box.
 * Any failure is logged, turned into a Result and shown on the screen as an error.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal class HandleScanLaunch(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultAlcoholPackagePositionDetailsComponent,
    private val details: AlcoholPackagePositionDetails,
    private val state: AlcoholPackagePositionDetailsComponent.State,
    private val data: AlcoholPackagePositionDetailsInitData,
    private val stamp: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = try {
            try {
                // The matching loading-end update sits in the finally block, so the loading flag
                // is cleared even when a step below throws.
                component.updateState { it.withLoadingStart() }
                val boxId = details.box.id
                // Reads the state snapshot passed in at construction, not the state produced by
                // the update above.
                if (state.isAlcoholSet) {
                    component.handleScanSetStamp(data, details, stamp, boxId)
                } else {
                    val box = component.addStampUseCase(
                        data.reclamationId,
                        data.palletId,
                        stamp,
                        boxId,
                        data.positionIdData.plu,
                    )
                    // The returned box is stored before the completion check; the check compares
                    // its scanned count with the required count taken from the original details.
                    component.updateBoxInState(box)
                    // All required stamps of the box are scanned: finish the position
                    if (box.scannedStamps == details.box.requiredStamps) {
                        component.handleCompleteClicked()
                    }
                }
            } finally {
                component.updateState { it.withLoadingEnd() }
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Rethrow if the coroutine itself was cancelled
            if (t is CancellationException) coroutineContext.ensureActive()
            // A CancellationException that reaches here while the coroutine is still active passes
            // ensureActive and is reported to the user like any other error.
            Result.failure(t)
        }
        // Nothing more happens on success. On failure the error is shown only after loading has
        // ended and the error has been logged.
        result.exceptionOrNull()?.let { screen.showError(showConfig, it) }
    }
}
