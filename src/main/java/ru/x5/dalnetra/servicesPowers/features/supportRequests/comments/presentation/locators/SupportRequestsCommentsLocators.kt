/*
 * Collects fixed identifier strings for elements of the support request comments screen and its
 * add-attachment bottom sheet, plus a builder for per-comment identifiers.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.locators

import androidx.compose.runtime.Stable

@Stable
object SupportRequestsCommentsLocators {
    @Stable
    object AddAttachment {
        const val SHEET = "AddAttachmentBottomSheet_Sheet"
        const val TITLE = "AddAttachmentBottomSheet_Title"
        const val LIST = "AddAttachmentBottomSheet_List"
        const val TAKE_PHOTO_ITEM = "AddAttachmentBottomSheet_TakePhotoItem"
    }

    const val SCREEN = "SupportRequestsCommentsContent_Screen"

    const val BACK_BUTTON = "SupportRequestsCommentsContent_BackButton"
    const val TITLE = "SupportRequestsCommentsContent_Title"

    const val LIST = "SupportRequestsCommentsContent_List"
    const val LOADING = "SupportRequestsCommentsContent_Loading"
    const val EMPTY_STATE = "SupportRequestsCommentsContent_EmptyState"
    const val ERROR_STATE = "SupportRequestsCommentsContent_ErrorState"

    /**
     * Appends the id unchanged, so id "42" gives "SupportRequestsCommentsContent_Comment_42", and
     * equal ids give equal strings.
     */
    fun comment(id: String) = "SupportRequestsCommentsContent_Comment_$id"
}
