/*
 * Reports analytics for the read-task attachments bottom sheet, tagging every event with the
 * ReadTaskAttachmentsBottomSheet fragment fixed in the constructor. Each public method picks one
 * inherited helper and fills its attributes. Clicks go through sendWidgetClickedEvent, print and
 * send-to-PC outcomes use sendWidgetActionEvent with Ready or Failed, and sheet-level events use
 * sendContentReadyEvent or sendFragmentActionEvent. The class keeps no state, so a flow such as
 * printClicked followed by printQueued or printFailed relies on the caller passing the same format
 * to each call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics

import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.aura.common.analytics.model.Action
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskAttachmentsBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskButtons
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model.ReadTaskCards

/**
 * Аналитика экрана вложений задачи (список вложений, формат файла, превью, печать, отправка на ПК).
 */
class ReadTaskAttachmentsAnalytics(
    analytics: Analytics
) : ReadTaskAnalytics(
    analytics = analytics,
    fragment = ReadTaskAttachmentsBottomSheet
) {

    /**
     * Sent as the fragment's content-ready event, so showing the sheet counts as its content being
     * ready; for example, 3 attachments with send-to-PC off gives attachments_count=3 and
     * send_to_pc_enabled=false.
     */
    fun sheetShown(attachmentsCount: Int, sendToPcEnabled: Boolean) {
        sendContentReadyEvent {
            set(ATTRIBUTE_ATTACHMENTS_COUNT, attachmentsCount)
            set(ATTRIBUTE_SEND_TO_PC_ENABLED, sendToPcEnabled)
        }
    }

    fun sheetHidden(reason: String) {
        sendFragmentActionEvent(Action.Hidden) {
            set(ATTRIBUTE_REASON, reason)
        }
    }

    fun attachmentOpened(format: String, position: Int) {
        sendWidgetClickedEvent(ReadTaskCards.Attachment) {
            set(ATTRIBUTE_FORMAT, format)
            set(ATTRIBUTE_ITEM_POSITION, position)
        }
    }

    /**
     * error_type is added only when error is non-null; with a null error the event carries just
     * the format.
     */
    fun attachmentOpenFailed(format: String, error: Throwable?) {
        sendWidgetActionEvent(ReadTaskCards.Attachment, Action.Failed) {
            set(ATTRIBUTE_FORMAT, format)
            error?.let { set(ATTRIBUTE_ERROR_TYPE, it.analyticsErrorType()) }
        }
    }

    /**
     * A fragment-level event, not tied to the Attachment widget; is_previewable is always false
     * here, and format is omitted when null.
     */
    fun attachmentPreviewUnavailable(format: String?, sendToPcEnabled: Boolean) {
        sendFragmentActionEvent(Action.Unsupported) {
            format?.let { set(ATTRIBUTE_FORMAT, it) }
            set(ATTRIBUTE_IS_PREVIEWABLE, false)
            set(ATTRIBUTE_SEND_TO_PC_ENABLED, sendToPcEnabled)
        }
    }

    fun printClicked(format: String) {
        sendWidgetClickedEvent(ReadTaskButtons.Print) {
            set(ATTRIBUTE_FORMAT, format)
        }
    }

    fun printQueued(format: String) {
        sendWidgetActionEvent(ReadTaskButtons.Print, Action.Ready) {
            set(ATTRIBUTE_FORMAT, format)
        }
    }

    /**
     * error defaults to null, in which case no error_type is sent and only format and reason
     * appear.
     */
    fun printFailed(format: String, reason: String, error: Throwable? = null) {
        sendWidgetActionEvent(ReadTaskButtons.Print, Action.Failed) {
            set(ATTRIBUTE_FORMAT, format)
            set(ATTRIBUTE_REASON, reason)
            error?.let { set(ATTRIBUTE_ERROR_TYPE, it.analyticsErrorType()) }
        }
    }

    fun sendToPcClicked(format: String) {
        sendWidgetClickedEvent(ReadTaskButtons.SendToPc) {
            set(ATTRIBUTE_FORMAT, format)
        }
    }

    fun sendToPcSucceeded(format: String) {
        sendWidgetActionEvent(ReadTaskButtons.SendToPc, Action.Ready) {
            set(ATTRIBUTE_FORMAT, format)
        }
    }

    fun sendToPcFailed(format: String, reason: String) {
        sendWidgetActionEvent(ReadTaskButtons.SendToPc, Action.Failed) {
            set(ATTRIBUTE_FORMAT, format)
            set(ATTRIBUTE_REASON, reason)
        }
    }
}
