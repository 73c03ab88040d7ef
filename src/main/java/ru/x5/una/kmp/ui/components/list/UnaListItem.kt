/*
 * Renders one list row as a Surface at least UnaListItemMinHeight tall holding a Row: an optional
 * leading icon, a title and optional subtitle column, then a trailing group of optional suffix and
 * trailing icon. Colors come from UnaListItemColors; slot content picks them up through
 * LocalContentColor rather than as parameters. While showPlaceholder is true the row is drawn with
 * the placeholder modifier and clicks are turned off.
 */
package ru.x5.una.kmp.ui.components.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.components.placeholder.placeholder
import ru.x5.una.kmp.ui.theme.UnaTheme

val UnaListItemMinHeight = 48.dp

@Composable
fun UnaListItem(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    leadingIcon: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    suffix: @Composable (RowScope.() -> Unit)? = null,
    shape: Shape = UnaTheme.shapes.large,
    elevation: Dp = UnaTheme.elevations.raised,
    showPlaceholder: Boolean = false,
    colors: UnaListItemColors = UnaListItemDefaults.unaListLabelItemColors(),
    contentPadding: PaddingValues = PaddingValues(UnaTheme.dimens.dp12),
    onClick: (() -> Unit)? = null
) {
    Surface(
        onClick = remember(onClick) { { onClick?.invoke() } },
        enabled = !showPlaceholder && onClick != null,
        shape = shape,
        color = colors.containerColor,
        shadowElevation = elevation,
        modifier = modifier.sizeIn(minHeight = UnaListItemMinHeight),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .placeholder(
                    visible = showPlaceholder,
                    color = UnaTheme.colors.backgroundLevel1,
                    shape = UnaTheme.shapes.small,
                    contentPadding = PaddingValues(
                        horizontal = UnaTheme.dimens.dp12,
                        vertical = UnaTheme.dimens.dp12
                    )
                )
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12)
        ) {
            leadingIcon?.let {
                // Providing LocalContentColor lets icons that read the current content color pick
                // up leadingIconColor without being passed it.
                CompositionLocalProvider(LocalContentColor provides colors.leadingIconColor) {
                    it.invoke(this)
                }
            }
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = title,
                    color = colors.titleColor,
                    style = UnaTheme.typography.titleMedium
                )
                subtitle?.let {
                    Text(
                        text = it,
                        color = colors.subtitleColor,
                        style = UnaTheme.typography.bodyMedium
                    )
                }
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp4)
            ) {
                suffix?.let {
                    CompositionLocalProvider(
                        LocalContentColor provides colors.suffixColor,
                        LocalTextStyle provides UnaTheme.typography.bodySmall
                    ) {
                        it.invoke(this)
                    }
                }
                trailingIcon?.let {
                    CompositionLocalProvider(LocalContentColor provides colors.trailingIconColor) {
                        it.invoke(this)
                    }
                }
            }
        }
    }
}
