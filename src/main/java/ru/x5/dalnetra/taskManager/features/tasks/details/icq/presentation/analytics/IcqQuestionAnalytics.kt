/*
 * Every event a survey question screen reports beyond the lifecycle and request-timing events it
 * inherits. The events cover a question being shown and left, navigation and exit-dialog taps,
 * input on choice, date and photo answers, and the results of loading, autosaving, submitting and
 * photo uploads. Each result event takes requestMs, the request duration in milliseconds. Each
 * failure also takes errorType, a string like the ones analyticsErrorType builds.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

internal interface IcqQuestionAnalytics : ComponentLifecycleAnalyticEvents, IcqRequestTiming {

    /**
     * questionIndex is nullable, so a question can be reported without a known position.
     * questionType is passed apart from question.
     */
    fun questionShown(
        question: UiQuestion,
        questionType: QuestionType,
        questionIndex: Int?,
        requestMs: Long,
        hasPrefilledAnswer: Boolean,
        direction: IcqNavigationDirection
    )

    fun questionHidden(reason: IcqQuestionLeaveReason, body: UiQuestionBody)

    fun screenLeftBy(reason: IcqQuestionCloseReason)

    fun nextClicked()

    fun backClicked(source: IcqBackSource)

    fun exitClicked(source: IcqExitSource)

    fun exitDialogOpened()

    fun exitDialogDismissed(source: IcqDismissSource)

    fun exitDialogConfirmClicked()

    fun submitClicked()

    fun optionClicked(optionId: String, isSelected: Boolean, isOther: Boolean)

    fun answerChanged()

    fun datePickerClicked(hasValue: Boolean)

    fun addPhotoClicked(photosCount: Int, photosRequired: Int?)

    fun removePhotoClicked(photoIndex: Int, photosCount: Int)

    fun retryPhotoClicked(photoIndex: Int)

    /**
     * Takes the requested ID rather than a UiQuestion, since no question is loaded when a retry is
     * needed.
     */
    fun retryClicked(requestedQuestionId: String)

    /**
     * requestedQuestionId identifies the question that failed to load, because there is no loaded
     * question to name it.
     */
    fun questionLoadFailed(requestMs: Long, errorType: String, requestedQuestionId: String)

    fun surveySubmitted(requestMs: Long)

    fun surveySubmitFailed(requestMs: Long, errorType: String)

    fun autosaveSucceeded(requestMs: Long, trigger: IcqAutosaveTrigger)

    fun autosaveFailed(requestMs: Long, trigger: IcqAutosaveTrigger, errorType: String)

    fun autosaveErrorDialogOpened(errorType: String, pendingAction: IcqAutosaveTrigger)

    fun autosaveErrorDialogRetryClicked()

    fun autosaveErrorDialogExitClicked()

    fun submitErrorDialogOpened(errorType: String)

    fun submitErrorDialogRetryClicked()

    fun submitErrorDialogDismissed()

    fun validationErrorShown(reason: IcqValidationReason)

    /**
     * photoIndex may be null, but photosCount is always given.
     */
    fun photoUploaded(requestMs: Long, photoIndex: Int?, photosCount: Int)

    fun photoUploadFailed(requestMs: Long, photoIndex: Int?, errorType: String)
}
