/*
 * Declares the analytics events of the survey detail screen: lifecycle events from
 * ComponentLifecycleAnalyticEvents, request start marks from IcqRequestTiming, and one method for
 * each click, sheet change and request result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource

internal interface IcqSurveyDetailAnalytics : ComponentLifecycleAnalyticEvents, IcqRequestTiming {

    fun retryClicked()

    fun backClicked()

    fun startClicked(isContinue: Boolean)

    fun rejectClicked(reasonsAvailable: Boolean)

    fun rejectSheetOpened(reasonsCount: Int)

    fun rejectReasonClicked(reasonId: String, isOther: Boolean)

    /**
     * commentLength is a count, so the event carries the size of the comment rather than its text.
     */
    fun rejectConfirmClicked(reasonId: String, isOther: Boolean, commentLength: Int)

    /**
     * source records how the reject sheet was closed, and reasonSelected records whether a reason
     * was picked before that.
     */
    fun rejectSheetDismissed(source: IcqDismissSource, reasonSelected: Boolean)

    fun rejectSucceeded(requestMs: Long, reasonId: String)

    fun rejectFailed(requestMs: Long, reasonId: String, errorType: String)

    fun printClicked(attachmentType: IcqAttachmentType)

    fun printSucceeded(requestMs: Long, attachmentType: IcqAttachmentType)

    fun printFailed(requestMs: Long, attachmentType: IcqAttachmentType, errorType: String)

    fun attachmentsClicked(attachmentsCount: Int)

    /**
     * imageIndex is nullable, so a click can be reported without a position.
     */
    fun descriptionImageClicked(imageIndex: Int?)

    fun attachmentsSheetOpened(attachmentsCount: Int)

    fun attachmentClicked(attachmentIndex: Int, attachmentType: IcqAttachmentType)

    fun attachmentsSheetDismissed()

    fun selectAttachmentClicked(attachmentIndex: Int, attachmentType: IcqAttachmentType)

    fun surveyStarted(requestMs: Long, isContinue: Boolean, firstQuestionId: String)

    fun surveyStartFailed(requestMs: Long, isContinue: Boolean, errorType: String)

    /**
     * Takes IcqDetailCloseReason, the detail screen's own set of reasons, not the question-screen
     * close or leave enums.
     */
    fun screenLeftBy(reason: IcqDetailCloseReason)

    /**
     * Reports both first loads and refreshes, told apart by isRefresh, along with what the loaded
     * survey offers.
     */
    fun surveyLoaded(
        requestMs: Long,
        isRefresh: Boolean,
        canContinue: Boolean,
        actionsEnabled: Boolean,
        attachmentsCount: Int,
        hasDescriptionImages: Boolean,
    )

    fun surveyLoadFailed(requestMs: Long, errorType: String)
}
