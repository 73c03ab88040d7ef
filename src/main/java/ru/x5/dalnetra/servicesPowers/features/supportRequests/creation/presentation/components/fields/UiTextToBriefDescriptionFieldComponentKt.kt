/*
 * Preview-only composable value rendering three fixed UiTextToBriefDescriptionFieldData samples
 * for the brief description field. The samples are a required field with text and no error, a
 * required field with a null description and an error message, and an optional field with a null
 * placeholder. The second argument to every call is an empty lambda, so edits in the preview have
 * no effect.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiTextToBriefDescriptionFieldData

/**
 * Because of the FlowColumnScope receiver, this lambda runs only inside a FlowColumn. Each sample
 * uses a distinct id from 1 to 3.
 */
internal val briefDescriptionPreview: @Composable FlowColumnScope.() -> Unit = {
    // Обязательное поле с описанием
    UiTextToBriefDescriptionFieldComponent(
        data = UiTextToBriefDescriptionFieldData(
            id = 1,
            title = "Краткое описание",
            description = "Текст описания",
            errorMessage = null,
            placeholder = "Введите описание",
            isRequired = true
        ),
        {},
    )

    // Пустое обязательное поле с ошибкой
    UiTextToBriefDescriptionFieldComponent(
        data = UiTextToBriefDescriptionFieldData(
            id = 2,
            title = "Пустое поле",
            description = null,
            placeholder = "Введите описание",
            isRequired = true,
            errorMessage = "Заполните поле"
        ),
        {},
    )

    // Необязательное поле
    UiTextToBriefDescriptionFieldComponent(
        data = UiTextToBriefDescriptionFieldData(
            id = 3,
            title = "Коротное описание",
            description = "Короткий",
            errorMessage = null,
            placeholder = null,
            isRequired = false
        ),
        {},
    )
}
