/*
 * Fields every dialog effect supplies; BaseScreenViewModel stores onDismissed for the dialog types
 * it recognises.
 */
package ru.x5.una.base.ui.screen

import androidx.compose.runtime.Stable
import ru.x5.mrm.navigation.slot.dialog.DialogOptions

/**
 * Кастомный диалог
 */
@Stable
interface DialogUiEffect : BaseScreenUiEffect {
    val title: String?
    val onDismissed: (() -> Unit)?
    val description: String
    val options: DialogOptions
}
