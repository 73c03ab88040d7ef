/*
 * Holds a composable lambda that shows the number input component once, in its empty required
 * state, inside a flow column.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsUiNumberInputFieldComponentKt {
    /**
     * The value starts as an empty string while isRequired is true and requiredText is set, which
     * gives the empty required case. The onValueChange lambda is empty, so typing never updates
     * uiData.
     */
    val numberInputFieldPreview: @Composable (FlowColumnScope.() -> Unit) = {
        UiNumberInputFieldComponent(
            uiData = UiSupportRequestTemplateField.UiNumberInputFieldData(
                id = 1,
                label = "Число",
                value = "",
                requiredText = "Обязательное поле",
                placeholderText = "0",
                isRequired = true
            ),
            onValueChange = {}
        )
    }
}
