/*
 * Shows a label and a value in one horizontal field. When a unit is given, the value is built by
 * StockString. Otherwise the description text is passed through getOrDummy. The status picks the
 * text color, and whether any status is set picks the typography.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy

@Composable
fun TitleDescriptionRow(
    data: UiTitleWithDescriptionData,
    modifier: Modifier = Modifier,
) {
    LegacyHorizontalField(
        title = data.title,
        modifier = modifier,
    ) {
        val description = if (data.unit != null) {
            // toFloatOrNull returns null for a missing or non-numeric description, for example
            // "abc", and that null is what StockString receives.
            StockString(data.description?.toFloatOrNull(), data.unit)
        } else {
            data.description.getOrDummy()
        }
        Text(
            text = description,
            modifier = Modifier.wrapContentWidth(),
            color = when (data.status) {
                // SPECIAL and a null status both fall through to the onSurface color.
                UiTitleWithDescriptionData.Status.SUCCESS -> HaloTheme.colors.ext.color2
                UiTitleWithDescriptionData.Status.EXCEPTION -> HaloTheme.colors.error
                UiTitleWithDescriptionData.Status.WARNING -> HaloTheme.colors.ext.color3
                else -> HaloTheme.colors.onSurface
            },
            style = if (data.status != null) {
                // Any non-null status, SPECIAL included, switches the text to titleSmall.
                HaloTheme.typography.titleSmall
            } else {
                HaloTheme.typography.bodyMedium
            },
            textAlign = TextAlign.End,
        )
    }
}
