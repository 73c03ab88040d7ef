/*
 * Shows a read-only informational field of a support-request template as a SupportBanner, using
 * the field's name as its text. The caller's modifier is extended with the shared field layout and
 * padding. Only the field's name is read; its id and required flag do not change what is drawn.
 */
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

@Composable
fun UiInfoFieldComponent(
    field: UiSupportRequestTemplateField.UiInfoFieldData,
    contentPadding: PaddingValues = fieldContentPadding,
    modifier: Modifier = Modifier,
) {
    // Only additionalText carries field data; the first positional argument is passed as null. The
    // caller's modifier comes first in the chain, and supportRequestFieldLayout(contentPadding) is
    // applied after it.
    SupportBanner(
        null,
        additionalText = field.name,
        modifier = modifier.supportRequestFieldLayout(contentPadding),
    )
}

@Preview
@Composable
private fun UiInfoFieldComponentPreview() {
    // The preview stacks two info fields, one marked required and one not, with a 16 dp gap inside
    // the theme preview wrapper. The required flag has no effect on how this component draws them.
    HaloThemeFlowColumnPreview {
        Column(
            modifier = Modifier,
        ) {
            // Test case 1: Required
            UiInfoFieldComponent(
                field = UiSupportRequestTemplateField.UiInfoFieldData(
                    id = 1,
                    name = "Если Ваше обращение не связано с чеком, для приемки оно будет направлено в Ваш клуб",
                    required = true,
                ),
            )

            Spacer(modifier = Modifier.Companion.height(16.dp))

            // Test case 2: With error message
            UiInfoFieldComponent(
                field = UiSupportRequestTemplateField.UiInfoFieldData(
                    id = 2,
                    name = "Информационное поле",
                    required = false,
                ),
            )
        }
    }
}
