/*
 * Holds one composable lambda that renders UiSelectToBriefDescriptionFieldComponent twice in a
 * flow column, so two states of the field show together. The first state has three options, no
 * error, and a selectedValue string identical to the label of the option with id "2", not to its
 * id. The second has two options with long labels, nothing selected and an error text set. Both
 * states are required, share the same placeholder and get an empty callback, so interaction leaves
 * them as built.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * The two states get first arguments 1 and 2. The object keeps only the lambda itself. The option
 * lists and data values are local to its body, so they are built anew on each run and not kept
 * between recompositions.
 */
object `ComposableSingletons$UiSelectToBriefDescriptionFieldComponentKt` {
    // Preview content: a field with a selected option and an empty one with an error
    internal val `lambda$420854106`: @Composable FlowColumnScope.() -> Unit = {
        val list = listOf(
            UiSupportRequestOption("1", "\u0412\u0430\u0440\u0438\u0430\u043d\u0442 1"),
            UiSupportRequestOption("2", "\u0412\u0430\u0440\u0438\u0430\u043d\u0442 2"),
            UiSupportRequestOption("3", "\u0412\u0430\u0440\u0438\u0430\u043d\u0442 3"),
        )
        val data = UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData(
            1,
            "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0432\u0430\u0440\u0438\u0430\u043d\u0442",
            options = list,
            selectedValue = "\u0412\u0430\u0440\u0438\u0430\u043d\u0442 2",
            errorText = null,
            placeholder = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430",
            isRequired = true,
        )
        UiSelectToBriefDescriptionFieldComponent(data, {})

        val list1 = listOf(
            UiSupportRequestOption(
                "1",
                "\u041e\u0447\u0435\u043d\u044c \u0434\u043b\u0438\u043d\u043d\u043e\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0432\u0430\u0440\u0438\u0430\u043d\u0442\u0430 1"
            ),
            UiSupportRequestOption(
                "2",
                "\u041e\u0447\u0435\u043d\u044c \u0434\u043b\u0438\u043d\u043d\u043e\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0432\u0430\u0440\u0438\u0430\u043d\u0442\u0430 2"
            ),
        )
        val data1 = UiSupportRequestTemplateField.UiSelectToBriefDescriptionFieldData(
            2,
            "\u041f\u0443\u0441\u0442\u043e\u0439 \u0432\u044b\u0431\u043e\u0440",
            options = list1,
            selectedValue = null,
            errorText = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0432\u0430\u0440\u0438\u0430\u043d\u0442",
            placeholder = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0438\u0437 \u0441\u043f\u0438\u0441\u043a\u0430",
            isRequired = true,
        )
        UiSelectToBriefDescriptionFieldComponent(data1, {})
    }
}
