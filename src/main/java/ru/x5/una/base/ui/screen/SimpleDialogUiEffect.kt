package ru.x5.una.base.ui.screen

import ru.x5.mrm.navigation.slot.dialog.DialogOptions

/**
 * Кастомный диалог.
 */
class SimpleDialogUiEffect(
    override val title: String? = null,
    override val description: String,
    val additionalText: String? = null,
    val buttonText: String? = null,
    val buttonAction: (() -> Unit)? = null,
    override val onDismissed: (() -> Unit)? = null,
    val isErrorDialog: Boolean = false,
    override val options: DialogOptions = DialogOptions(false, true)
) : DialogUiEffect
