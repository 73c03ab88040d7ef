/*
 * Holds compile-time string constants, one per element, each formed as the prefix
 * IcqQuestionContent_ followed by the constant's own name in camel case.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.locators

object IcqQuestionLocators {
    /**
     * Because these are const val, each string is inlined where it is used, so a change here
     * reaches dependent code only after that code is recompiled.
     */
    const val SCREEN = "IcqQuestionContent_Screen"
    const val BODY = "IcqQuestionContent_Body"
    const val BACK_BUTTON = "IcqQuestionContent_BackButton"
    const val PROGRESS = "IcqQuestionContent_Progress"
    const val INSTRUCTION = "IcqQuestionContent_Instruction"
    const val TITLE = "IcqQuestionContent_Title"
    const val DESCRIPTION = "IcqQuestionContent_Description"
    const val REQUIRED_HINT = "IcqQuestionContent_RequiredHint"
    const val LOADER = "IcqQuestionContent_Loader"
    const val ERROR_STATE = "IcqQuestionContent_ErrorState"
    const val RETRY_BUTTON = "IcqQuestionContent_RetryButton"
    const val NEXT_BUTTON = "IcqQuestionContent_NextButton"
    /**
     * Each dialog's part names extend that dialog's own name, so SUBMIT_ERROR_DIALOG_TITLE is the
     * SUBMIT_ERROR_DIALOG string with Title appended.
     */
    const val SUBMIT_ERROR_DIALOG = "IcqQuestionContent_SubmitErrorDialog"
    const val SUBMIT_ERROR_DIALOG_TITLE = "IcqQuestionContent_SubmitErrorDialogTitle"
    const val SUBMIT_ERROR_DIALOG_RETRY_BUTTON = "IcqQuestionContent_SubmitErrorDialogRetryButton"
    const val EXIT_DIALOG = "IcqQuestionContent_ExitDialog"
    const val EXIT_DIALOG_TITLE = "IcqQuestionContent_ExitDialogTitle"
    const val EXIT_DIALOG_CONFIRM_BUTTON = "IcqQuestionContent_ExitDialogConfirmButton"
}
