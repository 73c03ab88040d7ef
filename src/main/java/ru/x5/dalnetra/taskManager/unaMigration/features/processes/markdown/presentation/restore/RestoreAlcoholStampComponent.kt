/*
 * Describes, as an MVI screen contract, the screen that restores an alcohol excise stamp: the view
 * posts Intent values, draws State, reacts to Effect and navigates by Route. State carries the
 * product, the stamp kinds to choose from, the entered series and number with their error texts,
 * and a loading flag. Its only Effect, RestoreAlcoholStamp, is what handleEffect turns into
 * showing the stamp selection.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiExciseStampKind
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.model.UiRestoreAlcoholStampData

@Deprecated("")
interface RestoreAlcoholStampComponent : ScreenMviComponent<RestoreAlcoholStampComponent.Intent, RestoreAlcoholStampComponent.State, RestoreAlcoholStampComponent.Effect, RestoreAlcoholStampComponent.Route> {

    /**
     * Every field has a default, so State() is the empty starting screen; exciseStampKinds is a
     * snapshot list, so Compose observes in-place edits of its items without a new State being
     * built.
     */
    data class State(
        val product: UiProduct? = null,
        val exciseStampKinds : SnapshotStateList<UiExciseStampKind> = mutableStateListOf(),
        val series: String? = null,
        val seriesError: String? = null,
        val number: String? = null,
        val numberError: String? = null,
        val loading: Boolean = false
    ) : UiState

    sealed class Intent : UiIntent {
        data object Back : Intent()
        data object NotRead : Intent()
        data object Ready : Intent()
        data class Load(val uiRestoreAlcoholStampData: UiRestoreAlcoholStampData?) : Intent()
        data object AlcoholStampClick : Intent()
        data class SelectedExciseStampKind(val selectedKindId: Int) : Intent()
        data class ChangeSeries(val series: String) : Intent()
        /**
         * Error intents carry only a Boolean, while State keeps each error as nullable text.
         */
        data class ChangeSeriesError(val error: Boolean) : Intent()
        data class ChangeNumber(val number: String) : Intent()
        data class ChangeNumberError(val error: Boolean) : Intent()
    }

    sealed interface Effect : UiEffect {
        data object RestoreAlcoholStamp : Effect
    }

    sealed class Route : UiRoute {
        data object Result : Route()
        data object Back : Route()
    }
}
