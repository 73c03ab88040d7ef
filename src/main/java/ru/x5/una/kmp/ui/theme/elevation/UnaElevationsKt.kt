/*
 * Passes elevation values down the composition tree and previews each level. A composition local
 * carries an UnaElevations instance to its readers. The preview draws a 60 dp square for each
 * level, with its shadow set to that depth and the level's name beside it. Everything sits inside
 * UnaTheme, so the theme's spacing, shapes, colors and type apply.
 */
package ru.x5.una.kmp.ui.theme.elevation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Falls back to a default UnaElevations when no provider sets one; because it is static, replacing
 * the provided value recomposes the whole subtree under the provider, not only its readers.
 */
public val LocalUnaElevations: ProvidableCompositionLocal<UnaElevations> =
    staticCompositionLocalOf { UnaElevations() }

@Preview(showBackground = true)
@Composable
private fun ElevationsPreview() {
    UnaTheme {
        Column {
            ElevationPreview(title = "noShadow", elevation = UnaTheme.elevations.noShadow)
            ElevationPreview(title = "raised", elevation = UnaTheme.elevations.raised)
            ElevationPreview(title = "overlay", elevation = UnaTheme.elevations.overlay)
        }
    }
}

@Composable
private fun ElevationPreview(title: String, elevation: Dp) {
    Row(
        modifier = Modifier
            .padding(UnaTheme.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content is empty because the square only shows how shadowElevation looks at the
        // given depth.
        Surface(
            modifier = Modifier
                .padding(UnaTheme.dimens.dp8)
                .width(60.dp)
                .height(60.dp),
            shape = UnaTheme.shapes.medium,
            color = UnaTheme.colors.accent,
            shadowElevation = elevation,
            content = {},
        )
        Column(
            modifier = Modifier.padding(
                horizontal = UnaTheme.dimens.dp8
            ),
        ) {
            Text(
                text = title,
                color = UnaTheme.colors.contentPrimary,
                style = UnaTheme.typography.titleMedium,
            )
        }
    }
}
