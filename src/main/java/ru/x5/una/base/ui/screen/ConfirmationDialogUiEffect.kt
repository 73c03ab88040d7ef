package ru.x5.una.base.ui.screen

import ru.x5.mrm.navigation.slot.dialog.DialogOptions

/**
 * Кастомный диалог с текстом и двумя кнопками.
 */
class ConfirmationDialogUiEffect(
    override val title: String?,
    override val description: String,
    val additionalText: String? = null,
    val confirmButtonText: String? = null,
    val confirmButtonAction: (() -> Unit)? = null,
    val confirmButtonIsDestructive: Boolean = false,
    val cancelButtonText: String? = null,
    val cancelButtonAction: (() -> Unit)? = null,
    override val onDismissed: (() -> Unit)? = null,
    val isErrorDialog: Boolean = false,
    override val options: DialogOptions = DialogOptions(false, true)
) : DialogUiEffect
