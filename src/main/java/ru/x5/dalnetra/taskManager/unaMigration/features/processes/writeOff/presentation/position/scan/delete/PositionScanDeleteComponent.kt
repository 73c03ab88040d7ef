/*
 * Declares the MVI contract of the position scan-delete screen as a base screen component typed by
 * its own Intent, State, Effect and Route. Button presses, scanner results and scanner failures
 * reach the screen as Intent values. What the screen shows lives in State as a
 * DeleteScanScreenData. Opening settings goes out as an Effect, and leaving the screen goes out as
 * a Route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.delete.model.DeleteScanScreenData

@Deprecated("")
interface PositionScanDeleteComponent :
    BaseScreenComponent<PositionScanDeleteComponent.Intent, PositionScanDeleteComponent.State, PositionScanDeleteComponent.Effect, PositionScanDeleteComponent.Route> {

    sealed interface Intent : UiIntent {
        data object Complete : Intent
        data object BackClick : Intent
        data object SettingsClick : Intent
        data object Notified : Intent
        /**
         * This is a plain class rather than a data class, so two ScanError intents are equal only
         * when they are the same instance.
         */
        class ScanError(val error: Throwable) : Intent
        class NewBarcode(val barcode: UiBarcode) : Intent
    }

    /**
     * A State built without arguments starts in Loading.
     */
    data class State(
        val deleteScanScreenData: DeleteScanScreenData = DeleteScanScreenData.Loading
    ) : UiState

    sealed interface Effect : UiEffect {
        data object Settings : Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
