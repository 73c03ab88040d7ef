/*
 * Returns a text field's mask error, or null when the value or mask is blank or the value fully
 * matches the mask.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.logic

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

internal fun UiSupportRequestTemplateField.UiTextFieldData.maskErrorOrNull(
    requiredError: String,
): String? {
    val text = value?.takeIf { it.isNotBlank() } ?: return null
    val mask = mask?.takeIf(String::isNotBlank) ?: return null
    // A mask that fails to compile counts as a mismatch rather than throwing.
    val isValid = runCatching { Regex(mask).matches(text) }.getOrDefault(false)
    if (isValid) return null

    return maskValidationMessage?.takeIf(String::isNotBlank)
        ?: requiredError
}
