/*
 * Lays out a centered state block: an optional icon on a rounded, tinted surface above caller
 * content, stacked in a column with theme spacing. BasicState applies HaloStateColors to the icon
 * and sets the text color and body style as ambient values, so plain Text in the content picks
 * them up. StateTitleAndDescription supplies a typical content body, and its title overrides those
 * ambient values.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun BasicState(
    modifier: Modifier = Modifier,
    icon: ImageVector?,
    colors: HaloStateColors,
    paddingValues: PaddingValues,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Padding goes on the outer box, so the caller's modifier covers the whole area and the column
    // is centered inside the padded space.
    Box(
        modifier = modifier.padding(paddingValues),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null icon no surface is drawn and the content becomes the column's first
            // child, so no spacing gap appears above it.
            if (icon != null) {
                Surface(
                    shape = HaloTheme.shapes.xLarge,
                    color = colors.iconBackground,
                    contentColor = colors.icon,
                    content = {
                        icon.Icon(
                            modifier = Modifier
                                .padding(16.dp)
                                .size(24.dp),
                        )
                    },
                )
            }
            // Only the content sees colors.text and bodyLarge; the icon surface above sets its own
            // content color from colors.icon.
            CompositionLocalProvider(
                LocalContentColor provides colors.text,
                LocalTextStyle provides HaloTheme.typography.bodyLarge,
            ) {
                content()
            }
        }
    }
}

/**
 * Title and optional description of a state, centered; the title-based state overloads put this
 * above their action button.
 */
@Composable
internal fun StateTitleAndDescription(
    title: String,
    description: String?,
) {
    Text(
        text = title,
        color = HaloTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = HaloTheme.typography.titleMedium,
    )
    if (description != null) {
        // No explicit color or style is set, so the description uses the ambient LocalContentColor
        // and LocalTextStyle, for example colors.text and bodyLarge inside BasicState content.
        Text(
            text = description,
            textAlign = TextAlign.Center,
        )
    }
}
