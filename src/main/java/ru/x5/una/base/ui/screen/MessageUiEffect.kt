package ru.x5.una.base.ui.screen

/**
 * Сообщение "Снекбар"
 */
class MessageUiEffect(
    val text: String,
    val actionLabel: String? = null,
    val onActionPerformed: (() -> Unit)? = null,
    val onDismissed: (() -> Unit)? = null,
    val withDismissAction: Boolean = false,
    val isErrorMessage: Boolean = false
) : BaseScreenUiEffect
