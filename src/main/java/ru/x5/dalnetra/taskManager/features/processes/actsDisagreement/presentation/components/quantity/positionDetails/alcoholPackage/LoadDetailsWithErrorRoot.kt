/*
 * Loads alcohol-package position details for the init data into the component state, deriving the
 * box count from scanned stamps, and reports any failure on the screen. The loading flag is raised
 * before the fetch and cleared in a finally block, so it drops even when the fetch throws; the
 * outer catch then logs the error and shows it.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import java.util.concurrent.CancellationException

internal class LoadDetailsWithErrorRoot(
    private val screen: DefaultScreenMviComponent,
    private val showConfig: ShowErrorConfig,
    private val component: DefaultAlcoholPackagePositionDetailsComponent,
    private val data: AlcoholPackagePositionDetailsInitData
) {
    suspend operator fun invoke() {
        try {
            try {
                component.updateState { it.copy(isLoading = true) }
                // With no positionId nothing is fetched and only the loading flag toggles.
                data.positionIdData.positionId?.let { positionId ->
                    val details = component.getDetailsUseCase(
                        data.reclamationId,
                        data.palletId,
                        positionId,
                        data.boxNumber
                    )
                    // A missing set size counts as 1 for the division but as 0 for the set test,
                    // so null never marks a set.
                    val sizeOfAlcoholSet = details.sizeOfAlcoholSet ?: 1
                    val isAlcoholSet = (details.sizeOfAlcoholSet ?: 0) >= 2
                    // Example: 12 scanned stamps with set size 3 give 4 boxes; a set size of null,
                    // 0 or 1 skips division and leaves 12, so 0 is never a divisor.
                    val boxQuantity = if (isAlcoholSet) {
                        details.box.scannedStamps / sizeOfAlcoholSet
                    } else {
                        details.box.scannedStamps
                    }

                    component.updateState {
                        it.copy(
                            details = details,
                            boxQuantity = boxQuantity,
                            isAlcoholSet = isAlcoholSet,
                            sizeOfAlcoholSet = sizeOfAlcoholSet
                        )
                    }
                }
            } finally {
                component.updateState { it.copy(isLoading = false) }
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // A cancelled coroutine rethrows here instead of showing the error
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            // Reached for every non-cancellation failure, after it has been logged.
            screen.showError(showConfig, t)
        }
    }
}
