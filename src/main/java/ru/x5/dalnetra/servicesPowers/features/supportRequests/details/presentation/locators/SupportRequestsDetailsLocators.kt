/*
 * Holds fixed string identifiers for elements of the support request details screen, with nested
 * groups for a confirmation dialog and a complaint screen. Constants cover single elements, and
 * the functions build identifiers for repeated items by appending an index or name to a fixed
 * prefix. Each value starts with the prefix of its group.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.locators

object SupportRequestsDetailsLocators {

    /**
     * Being const, these values are copied into every place that uses them, so a changed value
     * applies only after those places are rebuilt.
     */
    const val SCREEN = "SupportRequestsDetailsContent_Screen"

    const val LOADING = "SupportRequestsDetailsContent_Loading"

    const val ERROR_STATE = "SupportRequestsDetailsContent_ErrorState"

    const val CONTENT_SCROLL = "SupportRequestsDetailsContent_ContentScroll"

    const val TITLE = "SupportRequestsDetailsContent_Title"

    const val SUBJECT = "SupportRequestsDetailsContent_Subject"

    const val STATUS = "SupportRequestsDetailsContent_Status"

    const val DESCRIPTION = "SupportRequestsDetailsContent_Description"

    const val BACK_BUTTON = "SupportRequestsDetailsContent_BackButton"

    const val ALL_COMMENTS_BUTTON = "SupportRequestsDetailsContent_AllCommentsButton"

    const val CANCEL_BUTTON = "SupportRequestsDetailsContent_CancelButton"

    const val SOLVE_BUTTON = "SupportRequestsDetailsContent_SolveButton"

    const val RETURN_TO_WORK_BUTTON = "SupportRequestsDetailsContent_ReturnToWorkButton"

    const val PRINT_ACT_BUTTON = "SupportRequestsDetailsContent_PrintActButton"

    const val VIEW_ACT_BUTTON = "SupportRequestsDetailsContent_ViewActButton"

    const val NEW_COMMENT_BUTTON = "SupportRequestsDetailsContent_NewCommentButton"

    const val COMMENTS_ACTION = "SupportRequestsDetailsContent_CommentsAction"

    /**
     * Appends the index as is, so index 2 gives
     * "SupportRequestsDetailsContent_RequestAttachment_2". The prefix differs from
     * resolutionAttachment, so the same index in both lists still gives two different identifiers.
     */
    fun requestAttachment(index: Int): String = "SupportRequestsDetailsContent_RequestAttachment_$index"

    fun resolutionAttachment(index: Int): String = "SupportRequestsDetailsContent_ResolutionAttachment_$index"

    object ExplActionConfirmDialog {

        const val TITLE = "ExplActionConfirmDialog_Title"

        const val CONFIRM_BUTTON = "ExplActionConfirmDialog_ConfirmButton"

        const val DISMISS_BUTTON = "ExplActionConfirmDialog_DismissButton"
    }

    /**
     * Uses the prefix "SupportRequestsComplaintContent", so Complaint.SCREEN and the outer SCREEN
     * never share a value despite the same name.
     */
    object Complaint {

        /**
         * Appends the name unchanged, so a name such as PROBLEM_NOT_SOLVED gives
         * "SupportRequestsComplaintContent_Reason_PROBLEM_NOT_SOLVED".
         */
        fun reason(name: String): String = "SupportRequestsComplaintContent_Reason_$name"

        fun attachment(index: Int): String = "SupportRequestsComplaintContent_Attachment_$index"

        const val SCREEN = "SupportRequestsComplaintContent_Screen"

        const val COMMENT_FIELD = "SupportRequestsComplaintContent_CommentField"

        const val ATTACHMENTS_ACTIONS = "SupportRequestsComplaintContent_AttachmentsActions"

        const val SEND_BUTTON = "SupportRequestsComplaintContent_SendButton"

        const val CANCEL_BUTTON = "SupportRequestsComplaintContent_CancelButton"

        const val CLOSE_BUTTON = "SupportRequestsComplaintContent_CloseButton"
    }
}
