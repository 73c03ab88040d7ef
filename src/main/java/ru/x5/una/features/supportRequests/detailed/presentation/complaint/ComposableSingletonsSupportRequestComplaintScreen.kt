/*
 * Keeps composable lambdas as fields of one object, so each lambda is created once and shared. One
 * draws a close icon with no content description. The other renders the complaint bottom sheet
 * content with a default UI state, a new message host state and callbacks that do nothing.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.complaint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import ru.x5.una.features.supportRequests.detailed.presentation.complaint.model.SupportRequestComplaintUiState
import ru.x5.una.ui.components.message.UnaMessageHostState
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.close

object ComposableSingletonsSupportRequestComplaintScreen {

    internal val lambda474878909: @Composable () -> Unit = {
        Icon(imageVector = UnaIcons.x24.close, contentDescription = null)
    }

    /**
     * rememberUpdatedState wraps the default state in a State object, which is the form passed as
     * uiState; remember keeps the same message host state across recompositions.
     */
    internal val lambda1316012122: @Composable () -> Unit = {
        val uiState = rememberUpdatedState(SupportRequestComplaintUiState())
        val messageState = remember { UnaMessageHostState() }

        SupportRequestComplaintBottomSheetContent(
            uiState = uiState,
            messageState = messageState,
            onReasonChangeTap = {},
            onImageClick = {},
            onAttachmentRemove = {},
            onCommentChanged = {},
            onAddAttachmentsTap = {},
            onAddPhotoTap = {},
            onCancelTap = {},
            onSendTap = {}
        )
    }

}
