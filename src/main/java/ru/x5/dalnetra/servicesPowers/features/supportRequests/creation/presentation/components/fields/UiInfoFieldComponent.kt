package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.SupportBanner
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.supportRequestFieldLayout
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * Shows an info field as a read-only banner with no title, required marker or error line, so
 * field.required and field.error have no visible effect here.
 */
@Composable
fun UiInfoFieldComponent(
    field: UiSupportRequestTemplateField.UiInfoFieldData,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    // Only the text and the modifier come from the field. The first positional argument is always
    // null.
    SupportBanner(
        null,
        text = field.name,
        modifier = modifier.supportRequestFieldLayout(contentPadding),
    )
}

/**
 * Both cases should render alike, because this component ignores the required flag and the error
 * text that tell them apart.
 */
@Preview
@Composable
private fun UiInfoFieldComponentPreview() {
    HaloThemeFlowColumnPreview {
        Column(
            modifier = Modifier,
        ) {
            // Test case 1: Required
            UiInfoFieldComponent(
                field = UiSupportRequestTemplateField.UiInfoFieldData(
                    id = "26baacc3-ff77-4392-aff9-d9eb5123d6d5",
                    title = "Если Ваше обращение не связано с чеком, для приемки оно будет направлено в Ваш клуб",
                    error = null,
                    required = true,
                    value = null,
                    format = "h1",
                    fieldId = "fff1170d-bebf-47d1-b456-5f103f1a7845",
                    alias = "club_address_info",
                ),
            )

            // This gap keeps the two previewed banners visually separate.
            Spacer(modifier = Modifier.Companion.height(16.dp))

            // Test case 2: With error message
            UiInfoFieldComponent(
                field = UiSupportRequestTemplateField.UiInfoFieldData(
                    id = "93ec72a9-42e5-40f6-9bfc-17e7dd3f011a",
                    title = "Информационное поле",
                    error = "Это поле не обязательно для валидации",
                    required = false,
                    value = null,
                    fieldId = "fe851ec6-d4c4-4266-9c05-99ed2b418cab",
                    format = "h1",
                    alias = "club_address_info_fake",
                ),
            )
        }
    }
}
