package ru.x5.una.base.ui.screen

import ru.x5.mrm.navigation.slot.dialog.DialogOptions

/**
 * Кастомный диалог для проверки обновления приложения.
 */
class UpdateAppConfirmationDialogUiEffect(
    override val description: String,
    val confirmButtonAction: (() -> Unit)? = null,
    val cancelButtonAction: (() -> Unit)? = null,
    override val onDismissed: (() -> Unit)? = null,
    override val title: String? = null,
    override val options: DialogOptions = DialogOptions(false, true)
) : DialogUiEffect
