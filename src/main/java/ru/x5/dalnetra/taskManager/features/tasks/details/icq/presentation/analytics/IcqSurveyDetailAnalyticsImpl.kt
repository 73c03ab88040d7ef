/*
 * Reports analytics events for the survey detail screen: load and start results, button clicks,
 * print and reject outcomes, and the attachments and reject bottom sheets. Each method passes its
 * attributes to a send helper inherited from IcqScreenAnalytics, such as sendContentReady,
 * sendContentFailed, sendClick or sendOpened. The class keeps a close reason, which is read when
 * close attributes are built, and one timer per bottom sheet. Call a sheet's opened method before
 * its clicks or dismissal, because those events report ms_since_sheet_open from that sheet's
 * timer.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import kotlin.time.TimeSource

import ru.x5.dalnetra.aura.common.analytics.AttributesBuilderScope
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqSection
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqSurveyDetailButton
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqSurveyDetailCard
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.model.IcqSurveyDetailImage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource

/**
 * Аналитика экрана деталей анкеты: загрузка, старт, вложения, печать и отказ.
 */
internal class IcqSurveyDetailAnalyticsImpl(
    analytics: Analytics,
    timeSource: TimeSource,
    context: IcqAnalyticsContextProvider,
) : IcqScreenAnalytics(analytics, IcqScreen.SurveyDetail, timeSource, context), IcqSurveyDetailAnalytics {

    /**
     * Null means no explicit reason was given. screenLeftBy sets it, closeAttributes reads it, and
     * contentFocused clears it.
     */
    private var closeReason: IcqDetailCloseReason? = null

    /**
     * Started in attachmentsSheetOpened. attachmentClicked, printClicked and
     * attachmentsSheetDismissed read it, and it is stopped after the dismissal event is sent.
     */
    private val attachmentsSheetTimer = newTimer()
    /**
     * Started in rejectSheetOpened. rejectReasonClicked, rejectConfirmClicked and
     * rejectSheetDismissed read it, and it is stopped after the dismissal event is sent.
     */
    private val rejectSheetTimer = newTimer()

    // Без явно заданной причины считаем, что экран закрыт хостом.
    override fun AttributesBuilderScope.closeAttributes() {
        set("close_reason", closeReason?.value ?: IcqDetailCloseReason.HOST.value)
    }

    override fun contentFocused() {
        // Clearing the reason on every focus keeps a reason from an earlier leave from being
        // reported later. For example, screenLeftBy followed by contentFocused and then a close
        // reports HOST.
        closeReason = null
        super.contentFocused()
    }

    /**
     * Only stores the reason and sends nothing. The value reaches analytics when closeAttributes
     * runs.
     */
    override fun screenLeftBy(reason: IcqDetailCloseReason) {
        closeReason = reason
    }

    override fun surveyLoaded(
        requestMs: Long,
        isRefresh: Boolean,
        canContinue: Boolean,
        actionsEnabled: Boolean,
        attachmentsCount: Int,
        hasDescriptionImages: Boolean,
    ) {
        // A successful load is reported under the screen itself. surveyLoadFailed reports failures
        // under the same screen.
        sendContentReady(IcqScreen.SurveyDetail) {
            set("request_ms", requestMs)
            set("is_refresh", isRefresh)
            set("can_continue", canContinue)
            set("actions_enabled", actionsEnabled)
            set("attachments_count", attachmentsCount)
            set("has_description_images", hasDescriptionImages)
        }
    }

    override fun surveyLoadFailed(requestMs: Long, errorType: String) {
        sendContentFailed(IcqScreen.SurveyDetail) {
            set("request_ms", requestMs)
            set("error_type", errorType)
        }
    }

    override fun backClicked() {
        sendClick(Button.Back)
    }

    override fun startClicked(isContinue: Boolean) {
        // One method covers both buttons. isContinue = true reports Continue, and false reports
        // Start.
        sendClick(if (isContinue) IcqSurveyDetailButton.Continue else IcqSurveyDetailButton.Start)
    }

    override fun rejectClicked(reasonsAvailable: Boolean) {
        sendClick(IcqSurveyDetailButton.Reject) {
            set("reasons_available", reasonsAvailable)
        }
    }

    override fun attachmentsClicked(attachmentsCount: Int) {
        sendClick(IcqSurveyDetailButton.Attachments) {
            set("attachments_count", attachmentsCount)
        }
    }

    override fun descriptionImageClicked(imageIndex: Int?) {
        // imageIndex is nullable and is passed to set unchanged.
        sendClick(IcqSurveyDetailImage.Description) {
            set("image_index", imageIndex)
        }
    }

    override fun retryClicked() {
        sendClick(Button.Retry)
    }

    override fun surveyStarted(requestMs: Long, isContinue: Boolean, firstQuestionId: String) {
        // Start results are reported under IcqSection.SurveyStart, not the screen, so they stay
        // apart from the load results sent by surveyLoaded.
        sendContentReady(IcqSection.SurveyStart) {
            set("request_ms", requestMs)
            set("is_continue", isContinue)
            set("first_question_id", firstQuestionId)
        }
    }

    override fun surveyStartFailed(requestMs: Long, isContinue: Boolean, errorType: String) {
        sendContentFailed(IcqSection.SurveyStart) {
            set("request_ms", requestMs)
            set("is_continue", isContinue)
            set("error_type", errorType)
        }
    }

    override fun attachmentsSheetOpened(attachmentsCount: Int) {
        // The timer is started before the opened event, so later elapsed readings count from this
        // call.
        attachmentsSheetTimer.start()
        sendOpened(IcqBottomSheet.SurveyAttachments) {
            set("attachments_count", attachmentsCount)
        }
    }

    override fun attachmentsSheetDismissed() {
        // The dismissal event is built through bottomSheetEvents.dismissed and passed to send
        // directly. withCommon wraps the sheet-specific attribute.
        send(
            bottomSheetEvents.dismissed(
                IcqBottomSheet.SurveyAttachments,
                withCommon { set("ms_since_sheet_open", attachmentsSheetTimer.elapsedMs()) },
            ),
        )
        // Stopped only after send, so the elapsed value in the event was read first.
        attachmentsSheetTimer.stop()
    }

    override fun attachmentClicked(attachmentIndex: Int, attachmentType: IcqAttachmentType) {
        sendClick(
            IcqSurveyDetailCard.Attachment,
            IcqBottomSheet.SurveyAttachments,
        ) {
            set("attachment_index", attachmentIndex)
            set("attachment_type", attachmentType.value)
            set("ms_since_sheet_open", attachmentsSheetTimer.elapsedMs())
        }
    }

    override fun selectAttachmentClicked(attachmentIndex: Int, attachmentType: IcqAttachmentType) {
        // Unlike the attachment and print clicks, this click carries no ms_since_sheet_open.
        sendClick(
            IcqSurveyDetailButton.SelectAttachment,
            IcqBottomSheet.SurveyAttachments,
        ) {
            set("attachment_index", attachmentIndex)
            set("attachment_type", attachmentType.value)
        }
    }

    override fun printClicked(attachmentType: IcqAttachmentType) {
        // The outcome of printing is reported separately by printSucceeded or printFailed under
        // IcqSection.SurveyPrint.
        sendClick(
            IcqSurveyDetailButton.Print,
            IcqBottomSheet.SurveyAttachments,
        ) {
            set("attachment_type", attachmentType.value)
            set("ms_since_sheet_open", attachmentsSheetTimer.elapsedMs())
        }
    }

    override fun printSucceeded(requestMs: Long, attachmentType: IcqAttachmentType) {
        // Success and failure share IcqSection.SurveyPrint. They differ only in the helper called
        // and the error_type attribute.
        sendContentReady(IcqSection.SurveyPrint) {
            set("request_ms", requestMs)
            set("attachment_type", attachmentType.value)
        }
    }

    override fun printFailed(requestMs: Long, attachmentType: IcqAttachmentType, errorType: String) {
        sendContentFailed(IcqSection.SurveyPrint) {
            set("request_ms", requestMs)
            set("attachment_type", attachmentType.value)
            set("error_type", errorType)
        }
    }

    override fun rejectSheetOpened(reasonsCount: Int) {
        // The timer is started before the opened event, like the attachments sheet.
        rejectSheetTimer.start()
        sendOpened(IcqBottomSheet.SurveyReject) {
            set("reasons_count", reasonsCount)
        }
    }

    override fun rejectSheetDismissed(source: IcqDismissSource, reasonSelected: Boolean) {
        // The dismissal carries the source's analyticsValue, whether a reason was chosen, and the
        // time since the sheet opened.
        send(
            bottomSheetEvents.dismissed(
                IcqBottomSheet.SurveyReject,
                withCommon {
                    set("dismiss_source", source.analyticsValue)
                    set("reason_selected", reasonSelected)
                    set("ms_since_sheet_open", rejectSheetTimer.elapsedMs())
                },
            ),
        )
        // Stopped after the event is sent, so ms_since_sheet_open reflects the time the sheet was
        // open.
        rejectSheetTimer.stop()
    }

    override fun rejectReasonClicked(reasonId: String, isOther: Boolean) {
        sendClick(
            IcqSurveyDetailButton.Reason,
            IcqBottomSheet.SurveyReject,
        ) {
            set("reason_id", reasonId)
            set("is_other", isOther)
            set("ms_since_sheet_open", rejectSheetTimer.elapsedMs())
        }
    }

    override fun rejectConfirmClicked(reasonId: String, isOther: Boolean, commentLength: Int) {
        // comment_length is sent in place of the comment text.
        sendClick(
            IcqSurveyDetailButton.Confirm,
            IcqBottomSheet.SurveyReject,
        ) {
            set("reason_id", reasonId)
            set("is_other", isOther)
            set("comment_length", commentLength)
            set("ms_since_sheet_open", rejectSheetTimer.elapsedMs())
        }
    }

    override fun rejectSucceeded(requestMs: Long, reasonId: String) {
        // The reject result is keyed by reasonId, matching the reason_id sent by
        // rejectConfirmClicked.
        sendContentReady(IcqSection.SurveyReject) {
            set("request_ms", requestMs)
            set("reason_id", reasonId)
        }
    }

    override fun rejectFailed(requestMs: Long, reasonId: String, errorType: String) {
        sendContentFailed(IcqSection.SurveyReject) {
            set("request_ms", requestMs)
            set("reason_id", reasonId)
            set("error_type", errorType)
        }
    }
}
