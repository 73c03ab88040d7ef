/*
 * Fixed set of screen-section labels for analytics. Each label is a singleton subtype of the
 * shared Section base, and its name property returns a constant upper-case string with the ICQ_
 * prefix.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Section

/**
 * Sealed, so a when over these nine objects can be exhaustive without an else branch.
 */
sealed class IcqSection : Section() {
    /**
     * name returns the constant string, while the generated data object toString returns the
     * simple object name, so the two values differ.
     */
    data object QuestionAutosave : IcqSection() {
        override val name = "ICQ_QUESTION_AUTOSAVE"
    }
    data object QuestionAutosaveErrorDialog : IcqSection() {
        override val name = "ICQ_QUESTION_AUTOSAVE_ERROR_DIALOG"
    }
    data object QuestionExitDialog : IcqSection() {
        override val name = "ICQ_QUESTION_EXIT_DIALOG"
    }
    data object QuestionPhotoUpload : IcqSection() {
        override val name = "ICQ_QUESTION_PHOTO_UPLOAD"
    }
    data object QuestionSubmitErrorDialog : IcqSection() {
        override val name = "ICQ_QUESTION_SUBMIT_ERROR_DIALOG"
    }
    data object SurveyPrint : IcqSection() {
        override val name = "ICQ_SURVEY_PRINT"
    }
    data object SurveyReject : IcqSection() {
        override val name = "ICQ_SURVEY_REJECT"
    }
    data object SurveyStart : IcqSection() {
        override val name = "ICQ_SURVEY_START"
    }
    data object SurveySubmit : IcqSection() {
        override val name = "ICQ_SURVEY_SUBMIT"
    }
}
