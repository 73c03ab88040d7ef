/*
 * Shows a label above a value in a start-aligned column, spaced by the theme's m1 spacing, and
 * swaps the value for a placeholder while it loads. The String overload wraps its text and hands
 * off to the AnnotatedString overload, which does all the layout.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun KeyDescriptionColumn(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    isValueLoading: Boolean = false
) {
    // The plain string becomes an unstyled AnnotatedString, so both overloads render through the
    // same layout.
    KeyDescriptionColumn(
        label = label,
        value = AnnotatedString(value),
        modifier = modifier,
        isValueLoading = isValueLoading
    )
}

@Composable
fun KeyDescriptionColumn(
    label: String,
    value: AnnotatedString,
    modifier: Modifier = Modifier,
    isValueLoading: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
        horizontalAlignment = Alignment.Start
    ) {
        // The label uses the outlineVariant colour while the value keeps the default text colour,
        // so only colour separates them, since both use bodyMedium.
        Text(
            text = label,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        // While loading, the label stays visible and the given value is not drawn at all.
        if (isValueLoading) {
            Placeholder()
        } else {
            Text(
                text = value,
                style = HaloTheme.typography.bodyMedium
            )
        }

    }

}
