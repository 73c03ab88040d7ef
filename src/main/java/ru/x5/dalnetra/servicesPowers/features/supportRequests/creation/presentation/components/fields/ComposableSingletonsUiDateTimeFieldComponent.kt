/*
 * Keeps two composable lambdas as properties of a singleton object, so each lambda is created once
 * and the same instance is reused. One shows the localized "choose time" text, and the other draws
 * the date/time field inside a FlowColumnScope with fixed sample data.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__choose_time

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

// Shared composable lambdas used by the date/time field component and its preview.
internal object ComposableSingletonsUiDateTimeFieldComponent {

    /**
     * The string is looked up from resources each time this composes, so it follows the current
     * locale.
     */
    val chooseTimeTitle: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_supportRequests_creation__choose_time))
    }

    /**
     * The sample field is required and has no date selected and no dateTo. The change callback
     * drops every update, so the shown data never changes.
     */
    val dateTimePreview: @Composable FlowColumnScope.() -> Unit = {
        UiDateTimeFieldComponent(
            data = UiSupportRequestTemplateField.UiDateTimeFieldData(
                order = 1,
                title = "Дата и время",
                dateTo = null,
                selectedDate = null,
                enterTitle = "Выберите дату",
                required = true,
            ),
            onDataChanged = { _ -> },
        )
    }
}
