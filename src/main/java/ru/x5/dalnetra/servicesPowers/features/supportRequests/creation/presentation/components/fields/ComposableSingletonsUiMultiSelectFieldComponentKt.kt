/*
 * Holds one composable lambda that shows the multi-select field component in three fixed states,
 * one below another. Each state is built from hard-coded field data, so nothing is read from
 * outside and no state is shared between the calls. The lambda has a FlowColumnScope receiver, so
 * it can only run inside a flow column, which lays the three components out in call order. Each
 * onValueChange is an empty lambda, so a change made on screen never alters the data passed in.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import kotlin.collections.listOf
import kotlin.collections.emptyList
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsUiMultiSelectFieldComponentKt {
    /**
     * The three cases are as follows. Field id 1 is required, has two of its four options chosen
     * and no requiredText. Field id 2 is required, has nothing chosen and sets requiredText, which
     * covers the empty required case. Field id 3 is optional and has both of its two options
     * chosen.
     */
    val multiSelectFieldPreview: @Composable (FlowColumnScope.() -> Unit) = {
        val multiSelectOptions = listOf(
            UiSupportRequestOption(label = "Опция 1", value = "1"),
            UiSupportRequestOption(label = "Опция 2", value = "2"),
            UiSupportRequestOption(label = "Опция 3", value = "3"),
            UiSupportRequestOption(label = "Опция 4", value = "4"),
        )

        UiMultiSelectFieldComponent(
            uiData = UiSupportRequestTemplateField.UiMultiSelectFieldData(
                id = 1,
                label = "Множественный выбор",
                options = multiSelectOptions,
                value = listOf("Опция 1", "Опция 3"),
                requiredText = null,
                placeholderText = "Выберите опции",
                isRequired = true
            ),
            onValueChange = {}
        )

        UiMultiSelectFieldComponent(
            uiData = UiSupportRequestTemplateField.UiMultiSelectFieldData(
                id = 2,
                label = "Пустой множественный выбор",
                options = listOf(
                    UiSupportRequestOption(label = "Опция 1", value = "1"),
                    UiSupportRequestOption(label = "Опция 2", value = "2"),
                    UiSupportRequestOption(label = "Опция 3", value = "3"),
                ),
                value = emptyList(),
                requiredText = "Выберите хотя бы один вариант",
                placeholderText = "Выберите опции",
                isRequired = true
            ),
            onValueChange = {}
        )

        UiMultiSelectFieldComponent(
            uiData = UiSupportRequestTemplateField.UiMultiSelectFieldData(
                id = 3,
                label = "Все выбранные опции",
                options = listOf(
                    UiSupportRequestOption(label = "Опция 1", value = "1"),
                    UiSupportRequestOption(label = "Опция 2", value = "2"),
                ),
                value = listOf("Опция 1", "Опция 2"),
                requiredText = null,
                placeholderText = "Выберите опции",
                isRequired = false
            ),
            onValueChange = {}
        )
    }
}
