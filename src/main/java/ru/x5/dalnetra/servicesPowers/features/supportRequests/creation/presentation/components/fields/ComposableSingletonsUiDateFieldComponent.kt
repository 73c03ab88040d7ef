/*
 * Holds one composable lambda that renders UiDateFieldComponent with fixed sample data, including
 * a LocalDate built from year, month and day-of-month arguments.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

// Preview content: a date field with a preset date.
internal object `ComposableSingletons$UiDateFieldComponentKt` {
    /**
     * As in the checkbox sample, the second argument is an empty lambda, so anything the component
     * passes to it is ignored and the preset date is shown on every recomposition.
     */
    internal val `lambda$-1566407622`: @Composable FlowColumnScope.() -> Unit =
        {
            UiDateFieldComponent(
                UiSupportRequestTemplateField.UiDateFieldData(
                    1,
                    "Дата",
                    null,
                    LocalDate(2026, 5, 11),
                    null,
                    "Выберите дату",
                    true,
                ),
                { },
            )
        }
}
