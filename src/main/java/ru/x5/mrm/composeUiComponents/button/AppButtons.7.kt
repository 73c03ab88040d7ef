/*
 * Renders a showcase of AppElevatedButton variants in three rows of a Column, covering text-only,
 * icon-only and mixed text-and-icon combinations. Each button receives the caller's enabled and
 * isCompact flags and an empty click handler, so one call previews every variant in a single
 * state. For example, AppElevatedButtons(enabled = false) shows all of them disabled.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

@Composable
fun AppElevatedButtons(enabled: Boolean = true, isCompact: Boolean = false) {
    Column {
        // The first row varies the start icon: text alone, text with a start icon, then a start
        // icon with no text.
        Row {
            AppElevatedButton(onClick = { }, enabled = enabled, text = "Text", isCompact = isCompact)
            // Horizontal gaps between buttons in the first two rows use the theme's side offset.
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppElevatedButton(onClick = { }, enabled = enabled, text = "Text", isCompact = isCompact, startIcon = {
                Icon(imageVector = Cached, contentDescription = null)
            })
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppElevatedButton(onClick = { }, enabled = enabled, isCompact = isCompact, startIcon = {
                Icon(imageVector = Cached, contentDescription = null)
            })
        }
        // The second row adds end icons, and its top padding of dp8 separates it from the row
        // above.
        Row(modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            AppElevatedButton(onClick = { }, enabled = enabled, text = "Text", isCompact = isCompact, endIcon = {
                Icon(imageVector = Cached, contentDescription = null)
            })
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppElevatedButton(onClick = { },
                modifier = Modifier,
                enabled = enabled,
                text = "Text",
                isCompact = isCompact,
                startIcon = { Icon(imageVector = Cached, contentDescription = null) },
                endIcon = { Icon(imageVector = Cached, contentDescription = null) }
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            // This variant has no text argument, so it shows both icons alone.
            AppElevatedButton(onClick = { }, startIcon = {
                Icon(imageVector = Cached, contentDescription = null)
            }, endIcon = {
                Icon(imageVector = Cached, contentDescription = null)
            }, enabled = enabled, isCompact = isCompact)
        }
        Row(modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            // weight(1f) makes this single button fill the row's remaining width, previewing a
            // stretched layout. Its icons use AppIcon rather than Icon.
            AppElevatedButton(onClick = { }, modifier = Modifier.weight(1f),
                text = "Text",
                startIcon = { AppIcon(imageVector = Cached, contentDescription = null) },
                endIcon = { AppIcon(imageVector = Cached, contentDescription = null) },
                enabled = enabled, isCompact = isCompact
            )
        }
    }
}
