/*
 * Holds shared composable lambdas for UiLimitedNumberMultiInputFieldComponent. Two of them draw
 * the plus and minus icons, and a third lays out three sample fields inside a FlowColumnScope. The
 * icon lambdas take no parameters and only call Icon with HaloIcons.X16.plus or
 * HaloIcons.X16.minus, so they fit any slot of type @Composable () -> Unit. The sample lambda
 * builds each UiTextMultiInputFieldData inline and sets every callback to an empty block, so
 * typing, adding or deleting rows changes nothing. The samples differ in row count, maxLength,
 * allowMultiLines and errorText: two are filled, and one is empty with errorText set.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.minus
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.plus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsUiLimitedNumberMultiInputFieldComponent {
    /**
     * Лямбда для иконки плюс в UiLimitedNumberMultiInputFieldComponent
     */
    // File: UiLimitedNumberMultiInputFieldComponent.kt
    internal val `lambda-1016143198`: @Composable () -> Unit = {
        Icon(
            HaloIcons.X16.plus,
        )
    }

    /**
     * Лямбда для иконки минус в UiLimitedNumberMultiInputFieldComponent
     */
    // File: UiLimitedNumberMultiInputFieldComponent.kt
    internal val `lambda-1148150431`: @Composable () -> Unit = {
        Icon(
            HaloIcons.X16.minus,
        )
    }

    /**
     * Превью компонента UiLimitedNumberMultiInputFieldComponent
     */
    // File: UiLimitedNumberMultiInputFieldComponent.kt
    internal var `lambda-1733753478`: @Composable FlowColumnScope.() -> Unit =
        @Composable {
            // Первое поле - числа с возможностью добавления строк
            UiLimitedNumberMultiInputFieldComponent(
                textMultiInputFieldData =
                    UiSupportRequestTemplateField.UiTextMultiInputFieldData(
                        id = 1,
                        keyField = "Цифры с возможностью добавления строк",
                        placeholder = "Введите число",
                        components = listOf("12345678", "87654321"),
                        allowMultiLines = true,
                        errorText = null,
                        maxLength = 8,
                        simpleNumberValidityListForComponents = listOf(0, 0),
                        isValidList = listOf(false, true),
                    ),
                onUpdateValue = { _, _ -> },
                onAddComponent = { },
                onDeleteComponent = { },
            )

            // Второе поле - пустое поле для ввода
            UiLimitedNumberMultiInputFieldComponent(
                textMultiInputFieldData =
                    UiSupportRequestTemplateField.UiTextMultiInputFieldData(
                        id = 2,
                        keyField = "Пустое поле",
                        placeholder = "Введите число",
                        components = listOf(""),
                        allowMultiLines = true,
                        errorText = "Введите хотя бы одно число",
                        maxLength = 8,
                        simpleNumberValidityListForComponents = listOf(8),
                        isValidList = listOf(false),
                    ),
                onUpdateValue = { _, _ -> },
                onAddComponent = { },
                onDeleteComponent = { },
            )

            // Третье поле - поле с тремя строками
            UiLimitedNumberMultiInputFieldComponent(
                textMultiInputFieldData =
                    UiSupportRequestTemplateField.UiTextMultiInputFieldData(
                        id = 3,
                        keyField = "Поле с тремя строками",
                        placeholder = "Введите число",
                        components = listOf("1234", "5678", "9012"),
                        allowMultiLines = false,
                        errorText = null,
                        maxLength = 4,
                        simpleNumberValidityListForComponents = listOf(0, 0, 0),
                        isValidList = listOf(false, true, true),
                    ),
                onUpdateValue = { _, _ -> },
                onAddComponent = { },
                onDeleteComponent = { },
            )
        }
}
