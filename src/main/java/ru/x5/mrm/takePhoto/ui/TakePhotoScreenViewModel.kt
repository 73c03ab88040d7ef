/*
 * Drives a camera screen: handleUIEvent routes each view event to a handler that either changes
 * private state and posts a UI state built by the state manager, or posts a route event. Taking a
 * picture turns a callback into a coroutine step. handleTakePhotoClick suspends on a stored
 * continuation, and a later PictureSaved or TakePictureError event resumes it with a path or an
 * exception. Captured paths collect in the photos list, which feeds the thumbnails state, the
 * gallery route and the final result.
 */
package ru.x5.mrm.takePhoto.ui

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.AppCustomException
import ru.x5.mrm.takePhoto.domain.TakePhotoInteractor
import ru.x5.mrm.takePhoto.ui.model.TakePhotoRouteEvent
import ru.x5.mrm.takePhoto.ui.model.TakePhotoUIEvent
import ru.x5.mrm.takePhoto.ui.model.TakePhotoUIState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

class TakePhotoScreenViewModel : BaseScreenViewModel<TakePhotoUIEvent, TakePhotoUIState, TakePhotoRouteEvent, TakePhotoScreenStateManager>(
    "TAKE_PHOTO"
) {
    private val interactor: TakePhotoInteractor by scope.inject()

    private val userActionsLogger: UserActionsLogger by scope.inject()

    companion object {
        private const val FRONT_CAMERA = CameraSelector.LENS_FACING_FRONT
        private const val BACK_CAMERA = CameraSelector.LENS_FACING_BACK
    }

    /**
     * Starts at auto, and handleFlashModeClick cycles it before sending the new value to the state
     * manager.
     */
    private var flashMode: Int = ImageCapture.FLASH_MODE_AUTO
    private var isMultiPhoto: Boolean = false
    /**
     * Paths in capture order; this same list instance, not a copy, is passed to updatePhotos and
     * to the Gallery and Result route events.
     */
    private val photos: MutableList<String> = mutableListOf()
    private var selectedCamera = BACK_CAMERA
    /**
     * Non-null only while a capture is pending. It is cleared after resuming, so a later duplicate
     * callback event finds null and does nothing.
     */
    private var takingPhotoContinuation: Continuation<String>? = null

    override fun initStateManager(): TakePhotoScreenStateManager = scope.get()

    override fun handleUIEvent(event: TakePhotoUIEvent) = when (event) {
        is TakePhotoUIEvent.Init -> handleInitBundle(event)
        is TakePhotoUIEvent.ClickPhoto -> handleClickPhoto(event)
        is TakePhotoUIEvent.FlashModeClick -> handleFlashModeClick()
        is TakePhotoUIEvent.TakePhotoClick -> handleTakePhotoClick()
        is TakePhotoUIEvent.SwitchCamera -> handleSwitchCamera()
        is TakePhotoUIEvent.OpenSettings -> handleOpenSettings()
        is TakePhotoUIEvent.Back -> handleBackClick()
        is TakePhotoUIEvent.PictureSaved -> handlePictureSaved(event)
        is TakePhotoUIEvent.ClosePreview -> handleClosePreview()
        is TakePhotoUIEvent.TakePictureError -> handleTakePictureError(event)
        is TakePhotoUIEvent.CameraNotAvailable -> handleCameraNotAvailable()
        is TakePhotoUIEvent.DeletePhoto -> handleDeletePhoto(event)
        is TakePhotoUIEvent.Complete -> handleComplete()
    }

    private fun handleClickPhoto(event: TakePhotoUIEvent.ClickPhoto) {
        // The gallery opens at this index; if the same path appears twice, the first match is
        // used.
        val photoIndex = photos.indexOfFirst {
            it == event.photoPath
        }
        val gallery = TakePhotoRouteEvent.Gallery(
            photos,
            photoIndex
        )
        postRouteEvent(
            gallery,
        )
    }

    private fun handleDeletePhoto(event: TakePhotoUIEvent.DeletePhoto) {
        // A failure is rethrown with an attached action that calls handleDeletePhoto again with
        // the same event.
        launchWithError({ throw it.addAction { handleDeletePhoto(event) } }) {
            photos.remove(event.photoPath)

            // The path is already gone from the list; if deletePhoto throws, the UI state below is
            // not republished.
            interactor.deletePhoto(event.photoPath)

            postUiState(
                stateManager.updatePhotos(photos),
            )
        }
    }

    private fun handleClosePreview() {
        // Empties only the in-memory list; no interactor deletion is made here.
        photos.clear()
        postUiState(
            stateManager.updatePhotos(
                photos
            )
        )
    }

    // Suspends until the camera reports PictureSaved or TakePictureError
    private suspend fun takePhoto(): String = suspendCoroutine { continuation ->
        takingPhotoContinuation = continuation
    }

    private fun handleTakePhotoClick() {
        launchWithError({ throw it }) {
            try {
                // Loading stays on through both the wait and the processing. The finally block
                // turns it off on success, failure or cancellation.
                postLoadingState(
                    true
                )
                // Suspends until handlePictureSaved or handleTakePictureError resumes the stored
                // continuation.
                val photoPath = takePhoto()

                // The path is added only after processPhoto returns, so a failed processing leaves
                // no entry in the list.
                interactor.processPhoto(photoPath)
                photos.add(
                    photoPath,
                )
                postUiState(
                    stateManager.updatePhotos(
                        photos,
                    ),
                )
            } finally {
                postLoadingState(
                    false,
                )
            }
        }
    }

    private fun handlePictureSaved(event: TakePhotoUIEvent.PictureSaved) {
        takingPhotoContinuation?.resume(event.photoPath)
        takingPhotoContinuation = null
    }

    private fun handleTakePictureError(event: TakePhotoUIEvent.TakePictureError) {
        // File IO errors are wrapped with the state manager's ioError message. Any other capture
        // error reaches the suspended coroutine unchanged.
        val ex = if (event.imageCaptureException.imageCaptureError == ImageCapture.ERROR_FILE_IO) {
            AppCustomException(
                stateManager.ioError,
                event.imageCaptureException
            )
        } else {
            event.imageCaptureException
        }
        takingPhotoContinuation?.resumeWithException(ex)
        takingPhotoContinuation = null
    }

    private fun handleSwitchCamera() {
        selectedCamera = if (selectedCamera == BACK_CAMERA) {
            FRONT_CAMERA
        } else {
            BACK_CAMERA
        }
        postUiState(
            stateManager.switchCamera(
                selectedCamera
            ),
        )
    }

    private fun handleFlashModeClick() {
        // Cycles auto to on, on to off, and any other value back to auto. For example, three
        // clicks starting from auto give on, then off, then auto.
        flashMode = when (flashMode) {
            ImageCapture.FLASH_MODE_AUTO -> {
                ImageCapture.FLASH_MODE_ON
            }
            ImageCapture.FLASH_MODE_ON -> {
                ImageCapture.FLASH_MODE_OFF
            }
            else -> {
                ImageCapture.FLASH_MODE_AUTO
            }
        }
        postUiState(
            stateManager.changeFlashMode(
                flashMode
            ),
        )
    }

    private fun handleOpenSettings() {
        postRouteEvent(
            TakePhotoRouteEvent.OpenAppSettings,
        )
    }

    private fun handleBackClick() {
        postRouteEvent(
            TakePhotoRouteEvent.Back,
        )
    }

    private fun handleInitBundle(event: TakePhotoUIEvent.Init) {
        // Sets the camera as the current screen, which is the location for later log events such
        // as the one in handleCameraNotAvailable.
        userActionsLogger.setCurrentScreen(UserActionEventLocation.CAMERA)
        isMultiPhoto = event.isMultiPhoto
    }

    private fun handleComplete() {
        // Hands the collected paths to the caller without clearing the list.
        postRouteEvent(TakePhotoRouteEvent.Result(photos))
    }

    private fun handleCameraNotAvailable() {
        // Camera unavailability is only logged as an error event; no UI state or route is posted.
        userActionsLogger.send(
            UserActionEvent(
                UserActionEventLevel.ERROR,
                UserAction.PHOTO_CLICK,
                UserActionEventType.CAMERA_ACCESS_ERROR
            )
        )
    }
}
