/*
 * Moves a saved draft from component state into the input field, then asks the component to delete
 * it.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

// Восстанавливаем сохранённый черновик в поле ввода
internal fun restoreDraft(
    state: State<AiChatComponent.State>,
    component: AiChatComponent,
    textState: MutableState<TextFieldValue>,
) {
    val draft = state.value.draftText
    // A null draft leaves the field untouched.
    if (draft != null) {
        textState.value = TextFieldValue(draft)
        // Deleting the draft after restoring it means a later call finds no draft and keeps what
        // the user has typed since.
        component.postIntent(AiChatComponent.Intent.DeleteDraft)
    }
}
