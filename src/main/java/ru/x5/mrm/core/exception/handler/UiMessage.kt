/*
 * Defines the closed set of immutable message models that the UI layer can show: a snackbar, a
 * toast and several dialog kinds. Each model carries its texts and optional callbacks for user
 * actions or dismissal. ConfirmationDialog and ActionDialog share ButtonsColor, which defaults to
 * REGULAR. ActionButton is a helper value used by ActionDialog and is not itself a UiMessage.
 */
package ru.x5.mrm.core.exception.handler

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Модель сообщений для отображения в UI
 */
sealed class UiMessage {

    /**
     * As with every data class here, equals and hashCode include the callback fields, so two
     * messages with equal text but different lambda instances are not equal.
     */
    data class SnackBar(
        val message: String,
        val additionalMessage: String? = null,
        val actionLabel: String? = null,
        val action: (() -> Unit)? = null,
        val dismissListener: (() -> Unit)? = null
    ) : UiMessage()

    data class Toast(val message: String) : UiMessage()

    data class ConfirmationDialog(
        val title: AnnotatedString? = null,
        val message: AnnotatedString? = null,
        val additionalMessage: AnnotatedString? = null,
        val positiveButtonText: String,
        val positiveButtonCallback: (() -> Unit)? = null,
        val negativeButtonText: String,
        val negativeButtonCallback: (() -> Unit)? = null,
        val buttonsColor: ButtonsColor = ButtonsColor.REGULAR,
        val dismissListener: (() -> Unit)? = null,
    ) : UiMessage() {

        /**
         * Lets callers pass plain strings: each non-null text is wrapped in an AnnotatedString, so
         * a title of "Delete?" becomes AnnotatedString("Delete?"), and null stays null.
         */
        @Suppress("LongParameterList")
        constructor(
            title: String? = null,
            message: String? = null,
            additionalMessage: String? = null,
            positiveButtonText: String,
            positiveButtonCallback: (() -> Unit)? = null,
            negativeButtonText: String,
            negativeButtonCallback: (() -> Unit)? = null,
            buttonsColor: ButtonsColor = ButtonsColor.REGULAR,
            dismissListener: (() -> Unit)? = null
        ) : this(
            title = title?.let(::AnnotatedString),
            message = message?.let(::AnnotatedString),
            additionalMessage = additionalMessage?.let(::AnnotatedString),
            positiveButtonText = positiveButtonText,
            positiveButtonCallback = positiveButtonCallback,
            negativeButtonText = negativeButtonText,
            negativeButtonCallback = negativeButtonCallback,
            buttonsColor = buttonsColor,
            dismissListener = dismissListener
        )
    }

    /**
     * Only message is required; the button text, its action and the dismiss listener may all be
     * null.
     */
    data class SimpleDialog(
        val title: String? = null,
        val message: String,
        val additionalMessage: String? = null,
        val buttonText: String? = null,
        val action: (() -> Unit)? = null,
        val dismissListener: (() -> Unit)? = null
    ) : UiMessage()

    data class PermissionDialog(
        val permissions: List<String>,
        val settingsCallback: (() -> Unit)? = null,
        val cancelCallback: (() -> Unit)? = null,
        val dismissListener: (() -> Unit)? = null
    ) : UiMessage()

    /**
     * Unlike ConfirmationDialog, the negative button text is optional and the other buttons come
     * from a list, so the dialog can show any number of them.
     */
    data class ActionDialog(
        val title: String? = null,
        val message: String? = null,
        val additionalMessage: String? = null,
        val negativeButtonText: String? = null,
        val negativeButtonCallback: (() -> Unit)? = null,
        val actionButtons: List<ActionButton>,
        val buttonsColor: ButtonsColor = ButtonsColor.REGULAR,
        val dismissListener: (() -> Unit)? = null
    ) : UiMessage()

    /**
     * A null color leaves the button without a color of its own.
     */
    data class ActionButton(
        val text: String,
        val callback: (() -> Unit)? = null,
        val color: Color? = null
    )

    enum class ButtonsColor {
        REGULAR,
        NEGATIVE_SUCCESS_POSITIVE_ERROR,
        NEGATIVE_ERROR_POSITIVE_SUCCESS
    }
}
