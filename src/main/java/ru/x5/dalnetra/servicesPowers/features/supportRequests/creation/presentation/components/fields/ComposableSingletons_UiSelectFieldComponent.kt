/*
 * Holds one composable lambda, created once when the object is first used, that builds a required
 * select-field state and renders UiSelectFieldComponent with it in a flow column. The state has
 * two options, nothing selected and an error text already set.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * The options carry ids "1" and "2". The callback is an empty lambda, so a pick changes nothing
 * and selectedValue stays null.
 */
object `ComposableSingletons$UiSelectFieldComponentKt` {
    // Preview content
    internal val `lambda$_176495238`: @Composable FlowColumnScope.() -> Unit = {
        val data = UiSupportRequestTemplateField.UiSelectFieldData(
            1,
            "\u0421\u0435\u043b\u0435\u043a\u0442",
            options = listOf(
                UiSupportRequestOption("1", "\u041e\u0434\u0438\u043d"),
                UiSupportRequestOption("2", "\u0414\u0432\u0430"),
            ),
            selectedValue = null,
            errorText = "\u041e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u043f\u043e\u043b\u0435",
            placeholder = "\u0412\u044b\u0431\u0435\u0440\u0438",
            isRequired = true,
        )
        UiSelectFieldComponent(data, {})
    }
}
