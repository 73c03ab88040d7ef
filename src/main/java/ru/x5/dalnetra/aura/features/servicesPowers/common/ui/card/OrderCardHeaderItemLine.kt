/*
 * Builds one header row for an order card: a full-width row with optional leading content, a title
 * that takes the remaining width, and optional trailing content. The string overload wraps a plain
 * title and fills the trailing slot with an optional coloured label and a right chevron, then
 * hands all layout to the slot-based overload. Two previews render each overload inside the theme.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Convenience overload that turns plain strings into the title and trailing slots of the
 * slot-based overload.
 */
@Composable
fun OrderCardHeaderItemLine(
    modifier: Modifier = Modifier,
    title: String,
    labelText: String? = null,
    labelColor: Color = Color.Unspecified
) {
    OrderCardHeaderItemLine(
        modifier = modifier,
        title = {
            Text(text = title)
        },
        trailingContent = {
            Row(
                modifier = Modifier.padding(vertical = HaloTheme.spacings.m1),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label is drawn only when labelText is non-null, so an empty string still
                // draws an empty label, while the chevron after it is always shown.
                if (labelText != null) {
                    HaloMediumLabel(
                        content = {
                            Text(text = labelText)
                        },
                        backgroundColor = labelColor
                    )
                }
                // A null contentDescription marks the chevron as decorative, so accessibility
                // services skip it.
                Icon(
                    imageVector = HaloIcons.X16.Chevron1Right,
                    contentDescription = null,
                    modifier = Modifier.padding(
                        start = HaloTheme.spacings.m2
                    )
                )
            }
        }
    )
}

/**
 * Slot-based overload that owns the layout; the leading and trailing lambdas run with RowScope as
 * receiver, so they may use weight or align inside this row.
 */
@Composable
fun OrderCardHeaderItemLine(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    leadingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) {
        // Leading content is laid out before the title box, so it sits at the start edge.
        leadingContent?.invoke(this)
        // weight(1f) gives the title all width left after the leading and trailing slots are
        // measured, which pushes the trailing content to the end edge.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Sets the default style for any Text inside the title slot; an explicit style on that
            // Text still overrides it.
            ProvideTextStyle(
                value = HaloTheme.typography.titleMedium.copy(color = HaloTheme.colors.onSurface)
            ) {
                title.invoke()
            }
        }
        trailingContent?.invoke(this)
    }
}

@Preview
@Composable
private fun OrderCardHeaderItemLinePreview1() = HaloTheme {
    OrderCardHeaderItemLine(
        title = "Заголовок",
        labelText = "Лейбл",
        labelColor = HaloTheme.colors.primaryContainer
    )
}

/**
 * Shows the slot overload with the label moved into the leading slot and only the chevron
 * trailing.
 */
@Preview
@Composable
private fun OrderCardHeaderItemLinePreview2() = HaloTheme {
    OrderCardHeaderItemLine(
        title = {
            Text(text = "Заголовок")
        },
        leadingContent = {
            HaloMediumLabel(
                content = {
                    Text(text = "Лейбл")
                },
                backgroundColor = HaloTheme.colors.primaryContainer
            )
        },
        trailingContent = {
            Icon(
                imageVector = HaloIcons.X16.Chevron1Right,
                contentDescription = null,
                modifier = Modifier.padding(
                    start = HaloTheme.spacings.m2
                )
            )
        }
    )
}
