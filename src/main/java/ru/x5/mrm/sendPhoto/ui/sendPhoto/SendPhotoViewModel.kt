/*
 * Keeps the chosen photo paths in an insertion-ordered set and answers each SendPhotoUIEvent with
 * a state update or a route event. Adding and deleting both change the set and then push a new
 * state through SendPhotoStateManager, so the send button is on only while the set is not empty.
 * Sending runs SendPhotoUseCase under a loading flag. If the use case returns a text, it is shown
 * in a dialog before going back. A 400 response offers retry or leaving, and other errors reach
 * the error handler with a retry action attached.
 */
package ru.x5.mrm.sendPhoto.ui.sendPhoto

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.sendPhoto.domain.SendPhotoUseCase
import ru.x5.mrm.sendPhoto.ui.sendPhoto.model.SendPhotoRouteEvent
import ru.x5.mrm.sendPhoto.ui.sendPhoto.model.SendPhotoUIEvent
import ru.x5.mrm.sendPhoto.ui.sendPhoto.model.SendPhotoUIState

@Suppress("detekt.TooManyFunctions")
internal class SendPhotoViewModel :
  BaseScreenViewModel<SendPhotoUIEvent, SendPhotoUIState, SendPhotoRouteEvent, SendPhotoStateManager>(
    "SEND_PHOTO",
  ) {
  /**
   * Resolved from the scope only on first use, which is the first send.
   */
  private val sendPhotoUseCase: SendPhotoUseCase by lazy {
    scope.get()
  }

  /**
   * mutableSetOf keeps insertion order, so grid order and the gallery index follow the order in
   * which photos were added, and a path returned twice is kept once.
   */
  private var photos: MutableSet<String> = mutableSetOf()

  override fun initStateManager() = scope.get<SendPhotoStateManager>()

  override fun handleUIEvent(event: SendPhotoUIEvent) {
    when (event) {
      is SendPhotoUIEvent.SendClick -> trySendPhotos {
        // Back is posted only after the use case succeeds, and if it returned a text, only when
        // that dialog's action runs.
        postRouteEvent(SendPhotoRouteEvent.Back)
      }
      is SendPhotoUIEvent.BackClick -> postRouteEvent(SendPhotoRouteEvent.Back)
      is SendPhotoUIEvent.AddPhotoClick -> postRouteEvent(SendPhotoRouteEvent.TakePhoto)
      is SendPhotoUIEvent.DeletePhotoClick -> {
        photos.remove(event.photoPath)
        postUiState(stateManager.update(photos, photos.isNotEmpty()))
      }
      is SendPhotoUIEvent.PhotoClick -> {
        // indexOf walks the set in its iteration order, the same order used to build the list, so
        // the index points to the tapped photo.
        val photoIndex = photos.indexOf(event.photoPath)
        postRouteEvent(SendPhotoRouteEvent.OpenGallery(photos.toList(), photoIndex))
      }
      is SendPhotoUIEvent.TakePhotoResult -> {
        photos.addAll(event.photos)
        postUiState(stateManager.update(photos, photos.isNotEmpty()))
      }
    }
  }

  private fun trySendPhotos(onSuccess: () -> Unit) {
    // Errors rethrown from the block below reach this handler, which attaches a retry action that
    // calls trySendPhotos again with the same callback.
    launchWithError({ throwable ->
      throw throwable.addAction {
        trySendPhotos(onSuccess)
      }
    }) {
      try {
        postLoadingState(true)
        // A non-null result is a text for the user; the screen leaves only after the dialog's
        // action runs.
        val photoListenerText = sendPhotoUseCase.invoke(photos.toList())

        if (photoListenerText != null) {
          UiMessage.SimpleDialog(
            message = photoListenerText,
            action = {
              onSuccess()
            },
          )
            .let(::postUiMessage)
        } else {
          onSuccess()
        }

        postLoadingState(false)
      } catch (error: Throwable) {
        // The loader is cleared before any dialog or rethrow, so the error UI is not hidden behind
        // it.
        postLoadingState(false)

        // Only an MrmHttpException with code 400 counts as a photo loading error; any other
        // failure, including other HTTP codes, is rethrown to the handler above.
        val isPhotosLoadingError = error is MrmHttpException && error.responseCode == 400

        if (isPhotosLoadingError) {
          // The positive button leaves the screen with the photos unsent, and the negative button
          // retries with the same photo set.
          UiMessage.ConfirmationDialog(
            title = stateManager.getCannotLoadPhotosMessage(photos.size),
            message = stateManager.retryOrMakePhotoManuallyMessage,
            positiveButtonText = stateManager.accept,
            positiveButtonCallback = {
              postRouteEvent(SendPhotoRouteEvent.Back)
            },
            negativeButtonText = stateManager.tryAnAttempt,
            negativeButtonCallback = {
              trySendPhotos(onSuccess)
            },
          )
            .let(::postUiMessage)
        } else {
          throw error
        }
      }
    }
  }
}
