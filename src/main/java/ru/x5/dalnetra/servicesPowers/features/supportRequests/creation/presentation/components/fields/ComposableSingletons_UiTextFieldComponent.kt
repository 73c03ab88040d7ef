/*
 * Holds one composable lambda that builds a required text-field state with an empty value and an
 * error text already set, then renders UiTextFieldComponent with it in a flow column.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * The empty lambda passed as the change callback drops whatever is typed, so the shown value stays
 * as built.
 */
object `ComposableSingletons$UiTextFieldComponentKt` {
    // Preview content
    internal val `lambda$909275482`: @Composable FlowColumnScope.() -> Unit = {
        val data = UiSupportRequestTemplateField.UiTextFieldData(
            1,
            "\u0422\u0435\u043a\u0441\u0442",
            value = "",
            errorText = "\u041e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u043f\u043e\u043b\u0435",
            placeholder = "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u0442\u0435\u043a\u0441\u0442",
            isRequired = true,
        )
        UiTextFieldComponent(data, {})
    }
}
