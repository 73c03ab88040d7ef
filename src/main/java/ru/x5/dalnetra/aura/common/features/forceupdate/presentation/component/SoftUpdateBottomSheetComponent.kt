/*
 * The MVI contract for a soft-update bottom sheet. The UI sends an Intent for a dismiss, an update
 * tap or a postpone tap. It renders the title and description from State and handles
 * Effect.OpenUri by opening the URI string it carries.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface SoftUpdateBottomSheetComponent :
    MviComponent<SoftUpdateBottomSheetComponent.Intent, SoftUpdateBottomSheetComponent.State, SoftUpdateBottomSheetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object BottomSheetDismissed : Intent
        data object UpdateButtonClicked : Intent
        data object PostponeButtonClicked : Intent
    }

    /**
     * Both fields are nullable, so the renderer must handle a missing title or description.
     */
    data class State(
        val title: String?,
        val description: String?
    ) : UiState

    sealed interface Effect : UiEffect {
        data class OpenUri(val uri: String) : Effect
    }
}
