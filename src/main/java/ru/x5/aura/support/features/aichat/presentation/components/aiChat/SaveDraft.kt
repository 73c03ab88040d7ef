/*
 * Saves the input field's trimmed text as a draft, or deletes the draft when only whitespace is
 * left.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// Сохраняем черновик; пустой текст удаляет черновик
internal fun saveDraft(
    component: AiChatComponent,
    textState: MutableState<TextFieldValue>,
) {
    // Trimming means "  hi " is saved as "hi", while "   " counts as empty and removes the draft.
    val text = textState.value.text.trim()
    if (text.isEmpty()) {
        component.postIntent(AiChatComponent.Intent.DeleteDraft)
    } else {
        component.postIntent(AiChatComponent.Intent.SaveDraft(text))
    }
}
