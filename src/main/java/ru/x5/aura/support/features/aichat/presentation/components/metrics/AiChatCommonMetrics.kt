/*
 * Turns user actions in the AI chat feature into analytics events and sends each one through the
 * injected Analytics. Every method builds a single event, mostly through the shared WidgetEvents,
 * tags it with the constructor's fragment and a widget model, and fills any parameters using the
 * companion's string keys. Lifecycle events come from the delegated ComponentLifecycleAnalytics,
 * which is built from the same analytics and fragment. The class keeps no mutable fields of its
 * own, so its methods can be called in any order.
 */
package ru.x5.aura.support.features.aichat.presentation.components.metrics

import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.CancelButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.ChatBotSourceCard
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.ChatBotSourceSelectionButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.ChatErrorDataCard
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.ChatHistoryCard
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.ConfirmButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.DialogHistoryDeletionCard
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.DialogsEmptyDataCard
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.DialogsErrorDataCard
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.DialogsHistoryButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.DisLikeButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.ExitFeatureButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.LikeButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.RatingButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.SendButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.SpeakButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.StartNewDialogButton
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.TagCard
import ru.x5.aura.support.features.aichat.presentation.components.metrics.model.TextInput
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalytics
import ru.x5.dalnetra.aura.common.analytics.events.BottomSheetEvents
import ru.x5.dalnetra.aura.common.analytics.events.WidgetEvents
import ru.x5.dalnetra.aura.common.analytics.model.Button
import ru.x5.dalnetra.aura.common.analytics.model.Fragment
import ru.x5.dalnetra.platform.core.analytics.base.Analytics

/**
 * Interface delegation exposes the ComponentLifecycleAnalyticEvents members without writing them
 * here, and they report under the same fragment as the widget events below.
 */
class AiChatCommonMetrics(
    private val analytics: Analytics,
    private val fragment: Fragment
) : ComponentLifecycleAnalyticEvents by ComponentLifecycleAnalytics(analytics, fragment) {

    /**
     * This is created once per instance and reused by every widget event below, while the
     * bottom-sheet and dialog-list events build a fresh events object on each call.
     */
    private val widgetEvents = WidgetEvents()

    fun clickOnDislikeMessage() {
        analytics.sendEvent(widgetEvents.clicked(fragment, DisLikeButton))
    }

    fun clickOnLikeMessage() {
        analytics.sendEvent(widgetEvents.clicked(fragment, LikeButton))
    }

    /**
     * messageId and textLength are always attached, so for messageIndex = -1 the started event
     * carries only those two keys.
     */
    fun startSpeakMessage(messageId: String, textLength: Int, messageIndex: Int) {
        analytics.sendEvent(
            widgetEvents.started(fragment, SpeakButton) {
                this[MESSAGE_ID] = messageId
                this[TEXT_LENGTH] = textLength
                // Negative index is not reported
                if (messageIndex >= 0) {
                    this[MESSAGE_INDEX] = messageIndex
                }
            }
        )
    }

    /**
     * This closes the speak event opened by startSpeakMessage, and all five values are sent as
     * passed with no range check. For example, progressPercent 150 or a negative durationMs is
     * reported unchanged.
     */
    fun finishSpeakMessage(messageId: String, textLength: Int, durationMs: Long, progressPercent: Int, completed: Boolean) {
        analytics.sendEvent(
            widgetEvents.closed(fragment, SpeakButton) {
                this[MESSAGE_ID] = messageId
                this[TEXT_LENGTH] = textLength
                this[DURATION_MS] = durationMs
                this[PROGRESS_PERCENT] = progressPercent
                this[COMPLETED] = completed
            }
        )
    }

    /**
     * A null messageId leaves MESSAGE_ID out entirely rather than sending a null value, so a
     * failure before any message is known still reports its REASON.
     */
    fun speakMessageFailed(messageId: String?, reason: String) {
        analytics.sendEvent(
            widgetEvents.failed(fragment, SpeakButton) {
                messageId?.let { this[MESSAGE_ID] = it }
                this[REASON] = reason
            }
        )
    }

    /**
     * A focused event is sent both when focus is gained and when it is lost. FOCUSED holds the new
     * state, so a blur arrives as FOCUSED = false and not as a missing event.
     */
    fun chatInputFieldFocusChanged(hasFocus: Boolean) {
        analytics.sendEvent(
            widgetEvents.focused(fragment, TextInput) {
                this[FOCUSED] = hasFocus
            }
        )
    }

    fun clickChangeChatBotSource() {
        analytics.sendEvent(widgetEvents.clicked(fragment, ChatBotSourceSelectionButton))
    }

    /**
     * This pairs with clickChangeChatBotSource: that method records the selector button, and this
     * one records the picked card with its id and code under separate keys.
     */
    fun changeChatBotSource(id: String, code: String) {
        analytics.sendEvent(
            widgetEvents.clicked(fragment, ChatBotSourceCard) {
                this[ID] = id
                this[CODE] = code
            }
        )
    }

    /**
     * checked is the tag state exactly as the caller passes it, so the same title can be reported
     * twice with opposite values.
     */
    fun clickOnTag(title: String, checked: Boolean) {
        analytics.sendEvent(
            widgetEvents.clicked(fragment, TagCard) {
                this[TITLE] = title
                this[CHECKED] = checked
            }
        )
    }

    /**
     * This builds exactly the same event as chatInputFieldFocusChanged, with the same fragment,
     * TextInput widget and FOCUSED key. In the sent data the two differ only if they come from
     * instances built with different fragments.
     */
    fun commentsFocusChanged(hasFocus: Boolean) {
        analytics.sendEvent(
            widgetEvents.focused(fragment, TextInput) { this[FOCUSED] = hasFocus }
        )
    }

    fun clickOnSend() {
        analytics.sendEvent(widgetEvents.clicked(fragment, SendButton))
    }

    fun clickOnCancel() {
        analytics.sendEvent(widgetEvents.clicked(fragment, CancelButton))
    }

    /**
     * newRating is sent as RATING_VALUE without any bounds check.
     */
    fun clickOnRating(newRating: Int) {
        analytics.sendEvent(
            widgetEvents.clicked(fragment, RatingButton) {
                this[RATING_VALUE] = newRating
            }
        )
    }

    /**
     * The event carries no text or length, so only the fact of a change is recorded, once per
     * call.
     */
    fun commentTextChanged() {
        analytics.sendEvent(
            widgetEvents.changed(fragment, TextInput)
        )
    }

    /**
     * This uses the shared Button.Back model from the common analytics package rather than a
     * chat-specific widget.
     */
    fun clickOnBack() {
        analytics.sendEvent(widgetEvents.clicked(fragment, Button.Back))
    }

    fun clickOnExitFeature() {
        analytics.sendEvent(widgetEvents.clicked(fragment, ExitFeatureButton))
    }

    fun clickOnDialogsHistory() {
        analytics.sendEvent(widgetEvents.clicked(fragment, DialogsHistoryButton))
    }

    fun clickOnStartNewDialog() {
        analytics.sendEvent(widgetEvents.clicked(fragment, StartNewDialogButton))
    }

    fun clickOnChat(id: String) {
        analytics.sendEvent(
            widgetEvents.clicked(fragment, ChatHistoryCard) { this[CHAT_ID] = id }
        )
    }

    /**
     * This is sent as a failed event on DialogHistoryDeletionCard under the constructor's
     * fragment, while the confirmation events below use the bottom-sheet fragment. DIALOG_ID is
     * the value that links all of them for one dialog.
     */
    fun deleteDialogError(dialogId: String) {
        analytics.sendEvent(
            widgetEvents.failed(
                fragment,
                DialogHistoryDeletionCard
            ) { this[DIALOG_ID] = dialogId }
        )
    }

    /**
     * A new BottomSheetEvents is created on each call, and the event is tagged with the
     * DeleteDialogConfirmationBottomSheet screen rather than this instance's fragment.
     */
    fun showDeleteDialogBottomSheet(dialogId: String) {
        analytics.sendEvent(
            BottomSheetEvents().opened(
                AiChatScreens.DeleteDialogConfirmationBottomSheet
            ) {
                this[DIALOG_ID] = dialogId
            }
        )
    }

    /**
     * Cancel and confirm both override the fragment with the bottom-sheet screen, so their clicks
     * are attributed to the sheet that showDeleteDialogBottomSheet reports. This reuses the same
     * CancelButton model as clickOnCancel.
     */
    fun clickOnCancelDeleteDialog(dialogId: String) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = AiChatScreens.DeleteDialogConfirmationBottomSheet,
                widget = CancelButton
            ) { this[DIALOG_ID] = dialogId }
        )
    }

    fun clickOnConfirmDeleteDialog(dialogId: String) {
        analytics.sendEvent(
            widgetEvents.clicked(
                fragment = AiChatScreens.DeleteDialogConfirmationBottomSheet,
                widget = ConfirmButton
            ) { this[DIALOG_ID] = dialogId }
        )
    }

    /**
     * errorLoadDialogs and errorLoadChat call the same errorLoad builder and differ only in the
     * widget card: DialogsErrorDataCard versus ChatErrorDataCard.
     */
    fun errorLoadDialogs() {
        analytics.sendEvent(
            DialogsScreenEvents()
                .errorLoad(fragment = fragment, widget = DialogsErrorDataCard)
        )
    }

    /**
     * An empty list goes through emptyData on DialogsEmptyDataCard, apart from the error path, so
     * it is not reported as a load failure.
     */
    fun emptyDialogs() {
        analytics.sendEvent(
            DialogsScreenEvents()
                .emptyData(fragment = fragment, widget = DialogsEmptyDataCard)
        )
    }

    fun errorLoadChat() {
        analytics.sendEvent(
            DialogsScreenEvents()
                .errorLoad(fragment = fragment, widget = ChatErrorDataCard)
        )
    }

    /**
     * These are the parameter keys shared by every event above. Each value equals its constant
     * name, so changing a value changes the key that analytics receives.
     */
    companion object {
        const val TITLE = "TITLE"
        const val CHECKED = "CHECKED"
        const val FOCUSED = "FOCUSED"
        const val ID = "ID"
        const val CODE = "CODE"
        const val RATING_VALUE = "RATING_VALUE"
        const val CHAT_ID = "CHAT_ID"
        const val DIALOG_ID = "DIALOG_ID"
        const val MESSAGE_ID = "MESSAGE_ID"
        const val MESSAGE_INDEX = "MESSAGE_INDEX"
        const val TEXT_LENGTH = "TEXT_LENGTH"
        const val DURATION_MS = "DURATION_MS"
        const val PROGRESS_PERCENT = "PROGRESS_PERCENT"
        const val COMPLETED = "COMPLETED"
        const val REASON = "REASON"
    }
}
