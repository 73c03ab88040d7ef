/*
 * Drives a photo-capture screen: UI intents go through handleIntent to handlers that replace the
 * State with an updated copy, post error snackbars or route out of the screen. State starts from
 * the params' lens and multi-photo flag and holds the captured photo paths plus a processing flag.
 * That flag is set when a capture is requested and cleared after the taken photo is processed or
 * fails, after a capture error, or when a gallery photo is opened. Processing and deletion run in
 * launched coroutines through injected use cases, and screen lifecycle telemetry is attached at
 * construction.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources.features_take_photo__unknown_error
import ru.x5.dalnetra.aura.common.features.takePhoto.domain.usecase.DeletePhotoUseCase
import ru.x5.dalnetra.aura.common.features.takePhoto.domain.usecase.ProcessPhotoUseCase
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.TakePhotoComponent.Effect
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.TakePhotoComponent.Intent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.TakePhotoComponent.Route
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.TakePhotoComponent.State
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
class DefaultTakePhotoComponent(
    componentContext: ComponentContext,
    params: TakePhotoParams,
    onRoute: (Route) -> Unit
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext,
    State(
        initialLens = params.initialLens,
        isMultiPhoto = params.isMultiPhoto
    ),
    onRoute,
),
    TakePhotoComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Reading the lazily injected recorder here resolves it, so telemetry observation starts
        // as soon as the component is built.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val deletePhotoUseCase: DeletePhotoUseCase by inject()
    private val processPhotoUseCase: ProcessPhotoUseCase by inject()

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> handleBackClick()
            is Intent.PhotoTaken -> handlePhotoTaken(intent.path)
            is Intent.DeletePhoto -> handleDeletePhoto(intent.path)
            is Intent.TakePhotoClick -> handleTakePhotoClick()
            is Intent.GalleryPhotoClick -> handleGalleryPhotoClick(intent.path)
            is Intent.ClosePreviewClick -> handleCloseClick()
            is Intent.CompleteClick -> handleCompleteClick()
            is Intent.PhotoTakenError -> handlePhotoTakenError(intent.message)
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleTakePhotoClick() {
        // Only raises the processing flag; the captured path arrives later as PhotoTaken or
        // PhotoTakenError.
        updateProcessingPhotoState(true)
    }

    private fun handlePhotoTaken(path: String) {
        // The path is appended only after processPhotoUseCase returns without throwing, so a
        // failed photo never enters the list.
        launch {
            runCatching {
                processPhotoUseCase(path)
                updateState { prev ->
                    val photos = prev.photos.toMutableList().toMutableStateList()
                    photos.add(path)
                    prev.copy(photos = photos.toMutableStateList())
                }
            }.onFailure { error ->
                Logger.e("", error)
                // A cancelled coroutine must not be treated as an ordinary failure
                if (error is CancellationException) {
                    // ensureActive rethrows if this coroutine was itself cancelled; a
                    // CancellationException from elsewhere falls through and is shown as an error.
                    coroutineContext.ensureActive()
                }
                launch {
                    updateProcessingPhotoState(false)
                    // A null error message falls back to the localized unknown-error string.
                    postMessage(
                        SnackbarMessage(
                            message = error.message
                                ?: getString(Res.string.features_take_photo__unknown_error),
                            type = AuraMessageType.Error
                        )
                    )
                }
            }.also {
                // also runs after both success and a non-rethrown failure, so the processing flag
                // is cleared in either outcome.
                updateProcessingPhotoState(false)
            }
        }
    }

    private fun handleDeletePhoto(path: String) {
        launch {
            runCatching {
                deletePhotoUseCase(path)
            }.onFailure { error ->
                Logger.e("", error)
                if (error is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
            // Runs after runCatching whatever its outcome, so the path leaves State even when
            // deletion failed; remove drops only the first equal entry.
            updateState { state ->
                val photos = state.photos.toMutableList().toMutableStateList()
                photos.remove(path)
                state.copy(photos = photos.toMutableStateList())
            }
        }
    }

    private fun updateProcessingPhotoState(isTakingPhoto: Boolean) {
        updateState { prev -> prev.copy(isPhotoProcessing = isTakingPhoto) }
    }

    private fun handleGalleryPhotoClick(path: String) {
        updateProcessingPhotoState(false)
        val photos = state.value.photos
        // indexOfFirst gives -1 when the path is absent; for photos [a, b, c] and path b the
        // viewer opens at index 1.
        val initial = photos.indexOfFirst { it == path }
        route(Route.PhotoViewer(photos = photos, photoIndex = initial))
    }

    private fun handleCloseClick() {
        // Empties the captured list in State only; no use case is called for the removed paths.
        updateState { prev -> prev.copy(photos = mutableStateListOf()) }
    }

    private fun handleCompleteClick() {
        // Returns the current list as is, which can be empty if nothing was captured or the
        // preview was closed.
        val result = state.value.photos
        route(Route.BackWithResult(result))
    }

    private fun handlePhotoTakenError(message: String?) {
        // Clears the flag set by TakePhotoClick, since no PhotoTaken will follow this failed
        // capture.
        updateProcessingPhotoState(false)
        launch {
            postMessage(
                SnackbarMessage(
                    message = message ?: getString(Res.string.features_take_photo__unknown_error),
                    type = AuraMessageType.Error
                )
            )
        }
    }
}
