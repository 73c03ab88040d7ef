/*
 * Previews UiInfoFieldComponent with one UiInfoFieldData that has required = false; unlike the
 * input-field previews, the component is called with the data alone and no change callback.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

@Preview(name = "Info Field", showBackground = true)
@Composable
private fun FlowColumnScope.UiInfoFieldComponentPreview() {
    val fieldData = UiSupportRequestTemplateField.UiInfoFieldData(
        id = 1,
        name = "Инфо текст",
        required = false
    )
    UiInfoFieldComponent(fieldData)
}
