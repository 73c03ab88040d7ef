/*
 * Owns the send-photo UI state for the view model, along with the texts its dialogs use. update
 * rebuilds the state from the current photo set and send flag, stores it, and returns it for the
 * view model to post.
 */
package ru.x5.mrm.sendPhoto.ui.sendPhoto

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.sendPhoto.ui.sendPhoto.model.SendPhotoUIState

internal class SendPhotoStateManager(
  private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<SendPhotoUIState>() {

  /**
   * lazyString reads the string on first access, not at construction.
   */
  val retryOrMakePhotoManuallyMessage: String by resourceDelegate.lazyString(
    R.string.retry_or_make_photo_manually_message,
  )

  val accept: String by resourceDelegate.lazyString(R.string.accept)
  val tryAnAttempt: String by resourceDelegate.lazyString(R.string.try_an_attempt)

  override var state: SendPhotoUIState = SendPhotoUIState()

  /**
   * The title is formatted with photoCount as its argument; the view model passes the size of its
   * photo set.
   */
  fun getCannotLoadPhotosMessage(photoCount: Int): String =
    resourceDelegate.getString(R.string.cannot_save_photos_on_remote_resource, photoCount)

  fun update(photos: Set<String>, isSendEnabled: Boolean): SendPhotoUIState {
    // The set becomes a list in its iteration order, which the screen shows as grid order.
    state = state.copy(
      photos = photos.toList(),
      isSendButtonEnabled = isSendEnabled,
    )
    return state
  }
}
