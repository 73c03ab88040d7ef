/*
 * Declares the contract of a screen for choosing an attachment kind: the view sends Photo, File or
 * Back intents, the component answers with a matching route, and the screen holds no state of its
 * own.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Stable
interface AddAttachmentComponent :
    ScreenMviComponent<AddAttachmentComponent.Intent, AddAttachmentComponent.State, AddAttachmentComponent.Effect, AddAttachmentComponent.Route> {
    /**
     * The default implementation maps each intent to the route of the same meaning.
     */
    sealed interface Intent : UiIntent {
        data object Photo : Intent
        data object File : Intent
        object Back : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object ResultPhoto : Route
        data object ResultFile : Route
        object Back : Route
    }

    /**
     * A fieldless singleton, so the screen's state carries no data and never changes.
     */
    data object State : UiState
}
