/*
 * Holds fixed string identifiers for the survey detail screen's states, buttons and attachment
 * list, with per-attachment rows built from their URL.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.locators

internal object IcqSurveyDetailLocators {

    const val SCREEN = "IcqSurveyDetailContent_Screen"

    const val LOADER = "IcqSurveyDetailContent_Loader"

    const val PROGRESS = "IcqSurveyDetailContent_Progress"

    const val DESCRIPTION = "IcqSurveyDetailContent_Description"

    const val ERROR_STATE = "IcqSurveyDetailContent_ErrorState"

    const val RETRY_BUTTON = "IcqSurveyDetailContent_RetryButton"

    const val START_BUTTON = "IcqSurveyDetailContent_StartButton"

    const val REJECT_BUTTON = "IcqSurveyDetailContent_RejectButton"

    const val ATTACHMENTS_LIST = "IcqSurveyDetailContent_AttachmentsList"

    object Attachment {
        /**
         * The whole URL is embedded verbatim, unlike the other constants'
         * "IcqSurveyDetailContent_" prefix; two rows with the same URL share one identifier.
         */
        fun row(url: String) = "IcqSurveyDetailAttachment_Row_$url"
    }
}
