/*
 * Defines the MVI contract for a photo loader screen: the intents the UI sends, the state it
 * renders, one effect and the navigation routes. Photo paths and the checked subset live in
 * Compose snapshot collections, so changes to their contents are observed without copying State.
 * The boolean flags in State drive loading, error and dialog display.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateSet
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

private const val V2_PERMISSION = "AURA_MAIN_PHOTOLOADER_V2"
private const val MAX_PHOTO_COUNT = 20

interface PhotoLoaderComponent : BaseScreenComponent<PhotoLoaderComponent.Intent, PhotoLoaderComponent.State, PhotoLoaderComponent.Effect, PhotoLoaderComponent.Route> {
    sealed interface Intent : UiIntent {
        data object UploadPhotoClick : Intent
        data object OnDeleteButtonClick : Intent
        data object OpenCamera : Intent
        data object OnBack : Intent
        data object OnCloseAlertDialog : Intent
        /**
         * Carries the tapped photo's path, which is the key used in both paths and checkedPaths.
         */
        data class OnCheckClickPhoto(val path : String) : Intent
        data object OnAcceptDeleteClick : Intent
        data object UncheckAllPhotos : Intent
        data object CheckAllPhotos : Intent
        data object OnSuccessAlertDialogButtonClick : Intent
    }

    /**
     * Only paths lacks a default, so every State must be given a list; checkedPaths, being a set,
     * holds each path at most once.
     */
    data class State(
        val isV2Version: Boolean = false,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val showDeleteDialog: Boolean = false,
        val showSuccessUploadDialog: Boolean = false,
        val showManyPhotosDialog: Boolean = false,
        val paths: SnapshotStateList<String>,
        val checkedPaths: SnapshotStateSet<String> = SnapshotStateSet(),
    ) : UiState

    /**
     * A single data object, so the effect carries no payload.
     */
    data object Effect : UiEffect

    sealed interface Route : UiRoute {
        data object OpenCameraAndBack : Route
        data object OnBack : Route
    }

}
