/*
 * Keeps two composable lambdas as properties of an object, so each is built once on first access
 * and the same instance is reused afterwards. One draws the 24-size down chevron from HaloIcons
 * inside a row. The other builds a required select-field state with no value and an error text
 * already set, then renders UiSelectApiIntegrationHrFieldComponent with it in a flow column.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplateField

/**
 * The content lambda passes an empty lambda as the callback, so anything the component reports is
 * dropped and value stays null.
 */
object `ComposableSingletons$UiSelectApiIntegrationHrFieldComponentKt` {
    // Trailing chevron icon of the select text field
    internal val `lambda$1514173117`: @Composable RowScope.() -> Unit = {
        HaloIcons.X24.Chevron1Down.Icon()
    }

    // Preview content
    internal val `lambda$1458344954`: @Composable FlowColumnScope.() -> Unit = {
        val data = UiSupportRequestTemplateField.UiSelectApiIntegrationHrFieldData(
            1,
            "\u041a\u043e\u043d\u0442\u0430\u043a\u0442",
            value = null,
            errorText = "\u041e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u043f\u043e\u043b\u0435",
            placeholder = "\u0412\u044b\u0431\u0440\u0430\u0442\u044c",
            isRequired = true,
        )
        UiSelectApiIntegrationHrFieldComponent(data, {})
    }
}
