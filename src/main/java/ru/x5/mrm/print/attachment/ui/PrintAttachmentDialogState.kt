/*
 * Keeps the attachment shown by the full-screen print dialog in step with the dialog's visibility.
 * showDialog sets the data before showing, and hideDialog clears it before hiding. The companion
 * Saver keeps only the attachment. Visibility comes from the FullScreenDialogState the caller
 * passes in when restoring.
 */
package ru.x5.mrm.print.attachment.ui

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.setValue
import ru.x5.mrm.composeUiComponents.attachment.UiAttachmentItemData
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState

@Stable
class PrintAttachmentDialogState(
    internal val fullScreenDialogState: FullScreenDialogState
) {
    /**
     * Compose snapshot state, so readers recompose when it changes. Null means nothing is
     * selected.
     */
    internal var attachmentData by mutableStateOf<UiAttachmentItemData?>(null)

    fun showDialog(attachment: UiAttachmentItemData) {
        attachmentData = attachment
        fullScreenDialogState.show()
    }

    fun hideDialog() {
        attachmentData = null
        fullScreenDialogState.hide()
    }

    companion object {
        private const val KEY_ATTACHMENT_DATA = "attachment"

        fun Saver(
            fullScreenDialogState: FullScreenDialogState
        ) = mapSaver(
            save = { state -> mapOf(
                KEY_ATTACHMENT_DATA to state.attachmentData,
            ) },
            restore = { map ->
                PrintAttachmentDialogState(
                        fullScreenDialogState = fullScreenDialogState
                ).apply {
                    // A missing key casts to null. Saving requires UiAttachmentItemData to be
                    // storable by the saveable registry.
                    attachmentData = map[KEY_ATTACHMENT_DATA] as UiAttachmentItemData?
                }
            }
        )
    }
}
