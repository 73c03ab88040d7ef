/*
 * Preview-only composable values for the multi-line text input field. multiInputPreview renders
 * three fixed UiTextMultiInputFieldData samples in sequence: a required field with two filled
 * rows, a required field with one empty row and an error message, and an optional field with three
 * rows. Every sample binds onSetValue, onValidate and onChangeVisibility to empty lambdas, so
 * typing, validating or toggling in the preview never changes any state.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField.UiTextMultiInputFieldData

internal val plusIconPreview = @Composable { Icon(HaloIcons.X16.plus) }

/**
 * Counterpart of plusIconPreview that draws the minus icon.
 */
internal val minusIconPreview = @Composable { Icon(HaloIcons.X16.minus) }

/**
 * The FlowColumnScope receiver means this lambda can only be invoked as FlowColumn content. In
 * each sample valueValidity has one entry per value, giving 2, 1 and 3 entries.
 */
internal val multiInputPreview: @Composable FlowColumnScope.() -> Unit = {
    // Заполненное поле с двумя строками
    UiTextMultiInputFieldComponent(
        data = UiTextMultiInputFieldData(
            title = "Текстовое поле с возможностью добавления строк",
            placeholder = "Введите текст",
            values = listOf("Первый текст", "Второй текст"),
            isRequired = true,
            errorMessage = null,
            valueValidity = listOf(false, true),
            id = 1,
        ),
        onSetValue = { _, _ -> },
        onValidate = {},
        onChangeVisibility = {},
    )

    // Пустое поле с ошибкой
    UiTextMultiInputFieldComponent(
        data = UiTextMultiInputFieldData(
            title = "Пустое текстовое поле",
            placeholder = "Введите текст",
            values = listOf(""),
            isRequired = true,
            errorMessage = "Заполните хотя бы одно поле",
            valueValidity = listOf(false),
            id = 2,
        ),
        onSetValue = { _, _ -> },
        onValidate = {},
        onChangeVisibility = {},
    )

    // Поле с тремя строками
    UiTextMultiInputFieldComponent(
        data = UiTextMultiInputFieldData(
            title = "Поле с тремя строками",
            placeholder = "Введите текст",
            values = listOf("Текст 1", "Текст 2", "Текст 3"),
            isRequired = false,
            errorMessage = null,
            valueValidity = listOf(false, true, true),
            id = 3,
        ),
        onSetValue = { _, _ -> },
        onValidate = {},
        onChangeVisibility = {},
    )
}
