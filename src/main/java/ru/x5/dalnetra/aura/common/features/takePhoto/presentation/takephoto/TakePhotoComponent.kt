/*
 * Defines the MVI contract for a photo-taking screen: the intents the UI sends, the state it
 * renders, the routes for leaving, and an effect type with no cases. Photos are file paths kept in
 * a Compose snapshot list inside State, so paths can be added or removed in place and Compose
 * observes the change.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.features.camera.presentation.model.camera.CameraLens
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
interface TakePhotoComponent : ScreenMviComponent<TakePhotoComponent.Intent, TakePhotoComponent.State, TakePhotoComponent.Effect, TakePhotoComponent.Route> {

    sealed interface Route : UiRoute {

        /**
         * Carries the collected photo paths back to the caller, unlike Back, which carries
         * nothing.
         */
        data class BackWithResult(val photos: List<String>) : Route
        data class PhotoViewer(val photos: List<String>, val photoIndex: Int) : Route
        data object Back : Route
    }

    /**
     * The photos default is evaluated on each construction, so each State built without photos
     * gets its own empty list rather than a shared one.
     */
    data class State(
        val initialLens: CameraLens,
        val isMultiPhoto: Boolean,
        val photos: SnapshotStateList<String> = mutableStateListOf(),
        val isPhotoProcessing: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object TakePhotoClick : Intent
        data object CompleteClick : Intent
        data object Back : Intent

        data object ClosePreviewClick : Intent

        data class PhotoTaken(val path: String) : Intent
        /**
         * The message may be null when the failure reports no text.
         */
        data class PhotoTakenError(val message: String?) : Intent
        data class DeletePhoto(val path: String) : Intent
        data class GalleryPhotoClick(val path: String) : Intent
    }

    sealed interface Effect : UiEffect
}
