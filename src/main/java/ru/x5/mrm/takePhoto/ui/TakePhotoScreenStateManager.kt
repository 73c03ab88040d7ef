/*
 * Holds the take-photo screen's UI state and swaps it for an updated copy on photo, camera or
 * flash changes. Each change returns the new state to the caller. ioError gives the localized file
 * I/O error text, resolved lazily on first use.
 */
package ru.x5.mrm.takePhoto.ui

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.takePhoto.ui.model.TakePhotoUIState

class TakePhotoScreenStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<TakePhotoUIState>() {

    override var state = TakePhotoUIState()

    val ioError: String by resourceDelegate.lazyString(R.string.image_capture_file_io_error)

    fun updatePhotos(photos: List<String>): TakePhotoUIState {
        // The copy into a Compose snapshot list lets composables observe later edits to the photo
        // list.
        state = state.copy(photos = photos.toMutableStateList())
        return state
    }

    fun switchCamera(selectedCamera: Int): TakePhotoUIState {
        state = state.copy(selectedCamera = selectedCamera)
        return state
    }

    fun changeFlashMode(flashMode: Int): TakePhotoUIState {
        state = state.copy(flashMode = flashMode)
        return state
    }
}
