/*
 * Holds one composable lambda that renders UiCheckboxFieldComponent with fixed sample data. The
 * three options each use the same letter for both of their strings, and the value "B" matches the
 * second option. The second argument is an empty lambda, so anything the component passes to it is
 * discarded and the shown data never changes.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestOption
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

// Preview content: a checkbox field with three options and "B" selected.
internal object `ComposableSingletons$UiCheckboxFieldComponentKt` {
    /**
     * Because this is a val in an object, the lambda is created once and every use shares that
     * instance. Its FlowColumnScope receiver means it can only be invoked from inside a
     * FlowColumn's content.
     */
    internal val `lambda$-293468390`: @Composable FlowColumnScope.() -> Unit =
        {
            UiCheckboxFieldComponent(
                UiSupportRequestTemplateField.UiCheckboxFieldData(
                    1,
                    "Выбор одного",
                    null,
                    listOf(
                        UiSupportRequestOption("A", "A"),
                        UiSupportRequestOption("B", "B"),
                        UiSupportRequestOption("C", "C"),
                    ),
                    "B",
                    null,
                    "Выберите вариант",
                    true,
                    false,
                ),
                { },
            )
        }
}
