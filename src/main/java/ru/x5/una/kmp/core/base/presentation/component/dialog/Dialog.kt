/*
 * Describes dialogs to show. Each variant pairs its own DialogConfig subtype with optional
 * callbacks for dismissal and for its buttons.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog

/**
 * Each subclass constructor takes a specific config subtype, so a variant's config always matches
 * its kind.
 */
sealed class Dialog(val config: DialogConfig) {
    class Alert(
        config: DialogConfig.Alert,
        val onDismiss: (() -> Unit)? = null,
        val onButtonClicked: (() -> Unit)? = null,
    ) : Dialog(config)

    class Confirmation(
        config: DialogConfig.Confirmation,
        val onDismiss: (() -> Unit)? = null,
        val onConfirmButtonClicked: (() -> Unit)? = null,
        val onCancelButtonClicked: (() -> Unit)? = null,
    ) : Dialog(config)

    class Error(
        config: DialogConfig.Error,
        val onDismiss: (() -> Unit)? = null,
        val onButtonClicked: (() -> Unit)? = null,
    ) : Dialog(config)
}
