/*
 * Draws a row of an optional leading icon, a title stacked over a description, and an optional
 * trailing icon. The slot overload owns the layout. The string overload fills both slots with
 * Text, picking enabled or disabled colors. The placeholder variant fills them with fixed sample
 * text under a placeholder modifier, so a loading state takes roughly the same space as the real
 * row.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@UIThemePreview20
@Composable
private fun PreviewValueDescriptionView() {
    HaloTheme {
    }
}

/**
 * Layout core that the other overloads delegate to; callers supply the title and description
 * content themselves.
 */
@Composable
fun ValueDescriptionText(
    modifier: Modifier = Modifier,
    titleContent: @Composable () -> Unit,
    descriptionContent: @Composable () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon emits nothing, so the column then starts at the row's leading edge.
        leadingIcon?.invoke()
        // Row measures the unweighted icons first, and weight(1f) gives this column whatever width
        // remains. For example, a 300-wide row with two 24-wide icons leaves the column 252. Long
        // text therefore wraps or truncates here instead of pushing the trailing icon out.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            titleContent()
            descriptionContent()
        }
        trailingIcon?.invoke()
    }
}

/**
 * Defaults show one line each, ellipsized, so a title longer than the column's width ends in "…"
 * rather than growing the row.
 */
@Composable
fun ValueDescriptionText(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    titleStyle: TextStyle = HaloTheme.typography.bodyMedium,
    descriptionStyle: TextStyle = HaloTheme.typography.bodyMedium,
    colors: ValueDescriptionColors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault,
    titleMaxLines: Int = 1,
    descriptionMaxLines: Int = 1,
    titleOverflow: TextOverflow = TextOverflow.Ellipsis,
    descriptionOverflow: TextOverflow = TextOverflow.Ellipsis,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true
) {
    ValueDescriptionText(
        modifier = modifier,
        titleContent = {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = titleStyle,
                color = when (enabled) {
                    // enabled only changes color here; nothing in this function blocks clicks or
                    // other input.
                    true -> colors.titleColors
                    false -> colors.titleDisabledColors
                },
                maxLines = titleMaxLines,
                overflow = titleOverflow,
            )
        },
        descriptionContent = {
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                style = descriptionStyle,
                color = when (enabled) {
                    true -> colors.descriptionColor
                    false -> colors.descriptionDisabledColor
                },
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon
    )
}

/**
 * Takes the same styling parameters as the string overload, so a placeholder can be sized like the
 * row it stands in for. It passes no icons, so the column spans the full row width.
 */
@Composable
fun ValueDescriptionTextPlaceholder(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = HaloTheme.typography.bodyMedium,
    descriptionStyle: TextStyle = HaloTheme.typography.bodyMedium,
    colors: ValueDescriptionColors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault,
    titleMaxLines: Int = 1,
    descriptionMaxLines: Int = 1,
    titleOverflow: TextOverflow = TextOverflow.Ellipsis,
    descriptionOverflow: TextOverflow = TextOverflow.Ellipsis,
    enabled: Boolean = true
) {
    ValueDescriptionText(
        modifier = modifier,
        titleContent = {
            Text(
                text = "Some title",
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = true),
                style = titleStyle,
                color = when (enabled) {
                    // Color is still resolved from enabled, as in the string overload, even though
                    // the placeholder covers the text.
                    true -> colors.titleColors
                    false -> colors.titleDisabledColors
                },
                maxLines = titleMaxLines,
                overflow = titleOverflow,
            )
        },
        descriptionContent = {
            Text(
                text = "Some description",
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = true),
                style = descriptionStyle,
                color = when (enabled) {
                    true -> colors.descriptionColor
                    false -> colors.descriptionDisabledColor
                },
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
            )
        }
    )
}

/**
 * The form that names the caption [title] and the shown text [value] (91 calls of the goods return
 * and incomings screens): the caption is drawn above its value.
 */
@Composable
fun ValueDescriptionText(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    valueMaxLines: Int = 1,
) = ValueDescriptionText(
    modifier = modifier,
    title = title,
    description = value,
    descriptionMaxLines = valueMaxLines,
)
