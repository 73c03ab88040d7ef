/*
 * Records analytics for the survey question screen, built on the screen-analytics base class it
 * extends with the question screen as its screen. questionShown saves a snapshot of the displayed
 * question, resets the per-question counters and starts the question timer. answerChanged and the
 * click handlers read that state, and questionHidden reports an answer summary and clears the
 * snapshot. screenAttributes adds question fields only while a snapshot exists. The
 * distinct-question set and submit retry count carry across questions, and the reason given to
 * screenLeftBy is reported in the close attributes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import kotlin.time.TimeSource

import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqQuestionButton
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqQuestionText
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqSection
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody

internal class IcqQuestionAnalyticsImpl(
    analytics: Analytics,
    timeSource: TimeSource,
    context: IcqAnalyticsContextProvider,
) : IcqScreenAnalytics(
    analytics,
    IcqScreen.Question,
    timeSource,
    context,
), IcqQuestionAnalytics {

    /**
     * Snapshot of the question on screen, built in questionShown and cleared in questionHidden.
     * type holds the analyticsValue string of the QuestionType, not the enum itself.
     */
    private class ShownQuestion(
        val id: String,
        val index: Int?,
        val type: String,
        val isRequired: Boolean,
        val progress: Int,
        val isLast: Boolean,
    )

    /**
     * Null means no question is on screen. While it is null, answerChanged and questionHidden do
     * nothing, and screenAttributes adds no question fields.
     */
    private var shown: ShownQuestion? = null
    /**
     * Restarted on each questionShown and stopped in questionHidden. The click handlers and the
     * answer-change tracking read elapsed time from it.
     */
    private val questionTimer = newTimer()
    /**
     * Started in exitDialogOpened and stopped only in exitDialogDismissed; confirming the exit
     * dialog leaves it running.
     */
    private val exitDialogTimer = newTimer()
    /**
     * A set, so returning to a question counts it once. Showing A, then B, then A again gives a
     * size of 2. It is never cleared in this class.
     */
    private val shownQuestionIds = mutableSetOf<String>()

    /**
     * Counts answerChanged calls since the last questionShown and is reset there.
     */
    private var answerChangesCount = 0
    /**
     * Stays null until the first answerChanged after a question is shown, then keeps that first
     * value.
     */
    private var msToFirstInput: Long? = null
    /**
     * Stays null until screenLeftBy is called; closeAttributes then falls back to HOST.
     */
    private var closeReason: IcqQuestionCloseReason? = null
    /**
     * Never reset here, so it counts submit retries over the whole screen lifetime. The survey
     * submit success and failure events report it too.
     */
    private var submitRetryAttempt = 0
    /**
     * Unlike the submit counter, this one is reset on every questionShown, so it counts retries
     * per question.
     */
    private var autosaveRetryAttempt = 0

    override fun AttributesBuilderScope.screenAttributes() {
        // With no question shown, it returns before setting any question_* attributes.
        val current = shown ?: return
        set("question_id", current.id)
        set("question_index", current.index)
        set("question_type", current.type)
        set("is_required", current.isRequired)
        set("survey_progress", current.progress)
        set("is_last_question", current.isLast)
    }

    override fun AttributesBuilderScope.openAttributes() {
        set("ms_since_survey_opened", currentContext().msSinceSurveyOpened)
    }

    override fun AttributesBuilderScope.closeAttributes() {
        set("questions_shown_count", shownQuestionIds.size)
        set("close_reason", (closeReason ?: IcqQuestionCloseReason.HOST).value)
    }

    override fun screenLeftBy(reason: IcqQuestionCloseReason) {
        closeReason = reason
    }

    override fun questionLoadFailed(
        requestMs: Long,
        errorType: String,
        requestedQuestionId: String,
    ) {
        sendContentFailed(IcqScreen.Question) {
            set("request_ms", requestMs)
            set("error_type", errorType)
            set("requested_question_id", requestedQuestionId)
        }
    }

    override fun questionShown(
        question: UiQuestion,
        questionType: QuestionType,
        questionIndex: Int?,
        requestMs: Long,
        hasPrefilledAnswer: Boolean,
        direction: IcqNavigationDirection,
    ) {
        shown = ShownQuestion(
            id = question.id,
            index = questionIndex,
            type = questionType.analyticsValue,
            isRequired = question.isRequired,
            progress = question.progressPercentage,
            isLast = question.isLast,
        )
        // The set is updated before the counters reset, so the close event's count includes the
        // current question.
        shownQuestionIds.add(question.id)
        // These resets make the answer fields in questionHidden describe only the question being
        // shown now.
        answerChangesCount = 0
        msToFirstInput = null
        autosaveRetryAttempt = 0
        // The timer starts before the contentShown event is sent, so every later elapsedMs read
        // measures time since this question appeared.
        questionTimer.start()

        send(
            fragmentEvents.contentShown(
                IcqScreen.Question,
                withCommon {
                    set("request_ms", requestMs)
                    set("has_prefilled_answer", hasPrefilledAnswer)
                    set("navigation_direction", direction.value)
                }
            )
        )
    }

    override fun questionHidden(reason: IcqQuestionLeaveReason, body: UiQuestionBody) {
        // Guards against a second hide or a hide without a show, so each shown question yields at
        // most one contentHidden event.
        if (shown == null) return
        send(
            fragmentEvents.contentHidden(
                IcqScreen.Question,
                withCommon {
                    set("ms_on_question", questionTimer.elapsedMs())
                    set("leave_reason", reason.value)
                    set("answer_changed", answerChangesCount > 0)
                    set("answer_changes_count", answerChangesCount)
                    set("ms_to_first_input", msToFirstInput)
                    // The answer summary is written into the same builder, so it goes out in the
                    // one hidden event.
                    answerSummary(this, body)
                }
            )
        )
        // The snapshot is cleared only after the event is built, so the event still has the
        // question's data. Later answer changes are ignored until the next questionShown.
        shown = null
        questionTimer.stop()
    }

    override fun answerChanged() {
        if (shown == null) return
        answerChangesCount += 1
        // Only the first change sets the time. Changes at 1200 ms and 3000 ms give a count of 2
        // and ms_to_first_input of 1200.
        if (msToFirstInput == null) {
            msToFirstInput = questionTimer.elapsedMs()
        }
    }

    /**
     * This does not check shown, so it reports whatever the question timer and change counter hold
     * at the moment of the click.
     */
    override fun nextClicked() {
        sendClick(IcqQuestionButton.Next) {
            set("ms_since_question_shown", questionTimer.elapsedMs())
            set("answer_changed", answerChangesCount > 0)
        }
    }

    override fun submitClicked() {
        sendClick(IcqQuestionButton.Submit) {
            set("ms_since_question_shown", questionTimer.elapsedMs())
            set("ms_since_survey_opened", currentContext().msSinceSurveyOpened)
        }
    }

    override fun backClicked(source: IcqBackSource) {
        sendClick(Button.Back) {
            set("back_source", source.value)
            set("ms_since_question_shown", questionTimer.elapsedMs())
        }
    }

    override fun exitClicked(source: IcqExitSource) {
        sendClick(IcqQuestionButton.Exit) {
            set("exit_source", source.value)
            set("ms_since_question_shown", questionTimer.elapsedMs())
        }
    }

    override fun retryClicked(requestedQuestionId: String) {
        sendClick(Button.Retry) {
            set("requested_question_id", requestedQuestionId)
        }
    }

    override fun validationErrorShown(reason: IcqValidationReason) {
        send(
            widgetEvents.visible(
                IcqScreen.Question,
                IcqQuestionText.ValidationError,
                withCommon {
                    set("validation_reason", reason.value)
                }
            )
        )
    }

    override fun exitDialogOpened() {
        exitDialogTimer.start()
        sendOpened(IcqSection.QuestionExitDialog)
    }

    override fun exitDialogConfirmClicked() {
        // The dialog timer is read but not stopped here.
        sendClick(IcqQuestionButton.Confirm, IcqSection.QuestionExitDialog) {
            set("ms_since_dialog_open", exitDialogTimer.elapsedMs())
        }
    }

    override fun exitDialogDismissed(source: IcqDismissSource) {
        sendClick(IcqQuestionButton.Dismiss, IcqSection.QuestionExitDialog) {
            set("dismiss_source", source.analyticsValue)
            set("ms_since_dialog_open", exitDialogTimer.elapsedMs())
        }
        // The timer stops after the event is sent, so ms_since_dialog_open covers the full time
        // the dialog was open.
        exitDialogTimer.stop()
    }

    override fun submitErrorDialogOpened(errorType: String) {
        sendOpened(IcqSection.QuestionSubmitErrorDialog) {
            set("error_type", errorType)
        }
    }

    override fun submitErrorDialogRetryClicked() {
        // It increments before sending, so the first retry reports retry_attempt 1.
        submitRetryAttempt += 1
        sendClick(Button.Retry, IcqSection.QuestionSubmitErrorDialog) {
            set("retry_attempt", submitRetryAttempt)
        }
    }

    override fun submitErrorDialogDismissed() {
        sendClick(IcqQuestionButton.Dismiss, IcqSection.QuestionSubmitErrorDialog)
    }

    override fun autosaveErrorDialogOpened(errorType: String, pendingAction: IcqAutosaveTrigger) {
        sendOpened(IcqSection.QuestionAutosaveErrorDialog) {
            set("error_type", errorType)
            set("pending_action", pendingAction.value)
        }
    }

    override fun autosaveErrorDialogRetryClicked() {
        // Same numbering as submit retries, but starting over with each shown question.
        autosaveRetryAttempt += 1
        sendClick(Button.Retry, IcqSection.QuestionAutosaveErrorDialog) {
            set("retry_attempt", autosaveRetryAttempt)
        }
    }

    override fun autosaveErrorDialogExitClicked() {
        sendClick(IcqQuestionButton.Exit, IcqSection.QuestionAutosaveErrorDialog)
    }

    override fun optionClicked(optionId: String, isSelected: Boolean, isOther: Boolean) {
        sendClick(IcqQuestionButton.Option) {
            set("option_id", optionId)
            set("is_selected", isSelected)
            set("is_other", isOther)
            set("ms_since_question_shown", questionTimer.elapsedMs())
        }
    }

    override fun datePickerClicked(hasValue: Boolean) {
        sendClick(IcqQuestionButton.DatePicker) {
            set("has_value", hasValue)
        }
    }

    override fun addPhotoClicked(photosCount: Int, photosRequired: Int?) {
        sendClick(IcqQuestionButton.AddPhoto) {
            set("photos_count", photosCount)
            set("photos_required", photosRequired)
        }
    }

    override fun removePhotoClicked(photoIndex: Int, photosCount: Int) {
        sendClick(IcqQuestionButton.RemovePhoto) {
            set("photo_index", photoIndex)
            set("photos_count", photosCount)
        }
    }

    override fun retryPhotoClicked(photoIndex: Int) {
        sendClick(IcqQuestionButton.RetryPhoto) {
            set("photo_index", photoIndex)
        }
    }

    override fun autosaveSucceeded(requestMs: Long, trigger: IcqAutosaveTrigger) {
        sendContentReady(IcqSection.QuestionAutosave) {
            set("request_ms", requestMs)
            set("trigger", trigger.value)
        }
    }

    override fun autosaveFailed(requestMs: Long, trigger: IcqAutosaveTrigger, errorType: String) {
        sendContentFailed(IcqSection.QuestionAutosave) {
            set("request_ms", requestMs)
            set("trigger", trigger.value)
            set("error_type", errorType)
        }
    }

    override fun photoUploaded(requestMs: Long, photoIndex: Int?, photosCount: Int) {
        sendContentReady(IcqSection.QuestionPhotoUpload) {
            set("request_ms", requestMs)
            set("photo_index", photoIndex)
            set("photos_count", photosCount)
        }
    }

    override fun photoUploadFailed(requestMs: Long, photoIndex: Int?, errorType: String) {
        sendContentFailed(IcqSection.QuestionPhotoUpload) {
            set("request_ms", requestMs)
            set("photo_index", photoIndex)
            set("error_type", errorType)
        }
    }

    override fun surveySubmitted(requestMs: Long) {
        sendContentReady(IcqSection.SurveySubmit) {
            set("request_ms", requestMs)
            set("ms_since_survey_opened", currentContext().msSinceSurveyOpened)
            set("questions_shown_count", shownQuestionIds.size)
            set("retry_attempt", submitRetryAttempt)
        }
    }

    override fun surveySubmitFailed(requestMs: Long, errorType: String) {
        sendContentFailed(IcqSection.SurveySubmit) {
            set("request_ms", requestMs)
            set("error_type", errorType)
            set("retry_attempt", submitRetryAttempt)
        }
    }

    /** Adds a summary of the current answer, depending on the question body type. */
    private fun answerSummary(attrs: AttributesBuilderScope, body: UiQuestionBody) {
        // Each body type adds its own fields, and Unknown adds none.
        when (body) {
            is UiQuestionBody.SingleChoice -> {
                // Only the first selected option counts. With nothing selected, the id is null,
                // is_other_selected is false and other_text_length is 0.
                val selected = body.options.firstOrNull { it.isSelected }
                attrs.set("selected_option_id", selected?.id)
                attrs.set("is_other_selected", selected?.hasCustomInput == true)
                attrs.set("other_text_length", selected?.customInputValue?.length ?: 0)
            }

            is UiQuestionBody.MultipleChoice -> {
                // Every selected option counts. X selected with custom text "abc" and Y selected
                // without custom input give ids [X, Y], selected_count 2, is_other_selected true
                // and other_text_length 3.
                val selected = body.options.filter { it.isSelected }
                attrs.addAll(mapOf("selected_option_ids" to selected.map { it.id }))
                attrs.set("selected_count", selected.size)
                attrs.set("is_other_selected", selected.any { it.hasCustomInput })
                // Only options with custom input add to the length, and a null custom value adds
                // 0.
                attrs.set("other_text_length", selected.filter { it.hasCustomInput }.sumOf { it.customInputValue?.length ?: 0 })
            }

            is UiQuestionBody.Text -> {
                attrs.set("answer_length", body.value.length)
                // The maximum is the fixed number 500, not a value taken from the body.
                attrs.set("max_length", 500)
            }

            is UiQuestionBody.Number -> {
                // A blank entry such as "" or "  " is reported as null. Any other text is sent as
                // the raw string without parsing.
                attrs.set("answer_number", body.value.ifBlank { null })
                attrs.set("is_decimal", body.isDecimal)
                attrs.addAll(
                    mapOf(
                        "min_bound" to body.minValue,
                        "max_bound" to body.maxValue,
                    )
                )
            }

            is UiQuestionBody.Date -> {
                attrs.set("answer_date", body.valueIso)
            }

            is UiQuestionBody.Photo -> {
                attrs.set("photos_count", body.files.size)
                attrs.set("photos_required", body.effectiveRequiredCount)
                // Only files with ERROR status are counted as failed; all files count toward
                // photos_count.
                attrs.set("photos_failed_count", body.files.count { it.status == UiPhotoStatus.ERROR })
            }

            is UiQuestionBody.Unknown -> Unit
        }
    }
}
