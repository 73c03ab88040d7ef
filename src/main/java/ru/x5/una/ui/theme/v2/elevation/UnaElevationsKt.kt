/*
 * Supplies the elevation levels to the composition tree and previews each level as a shadowed
 * square beside its label. LocalUnaElevations falls back to a default UnaElevations (0, 3 and 8
 * dp) when no provider sets a value. The preview wraps its content in UnaThemeV2 and reads the
 * levels through UnaThemeV2.elevations.
 */
package ru.x5.una.ui.theme.v2.elevation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Static local: providing a different value recomposes the whole subtree under the provider
 * instead of tracking individual reads.
 */
internal val LocalUnaElevations: ProvidableCompositionLocal<UnaElevations> =
    staticCompositionLocalOf { UnaElevations() }


@Preview(
    showBackground = true
)
@Composable
private fun ElevationsPreview() = UnaThemeV2 {
    Column(Modifier.padding(UnaThemeV2.dimens.dp16)) {
        Text("Elevations")
        Spacer(Modifier.height(UnaThemeV2.dimens.dp8))
        // The three rows go from no shadow to the strongest level, so shadow depth can be compared
        // top to bottom.
        ElevationPreview("No shadow", UnaThemeV2.elevations.noShadow)
        Spacer(Modifier.height(UnaThemeV2.dimens.dp8))
        ElevationPreview("Raised elevation", UnaThemeV2.elevations.raised)
        Spacer(Modifier.height(UnaThemeV2.dimens.dp8))
        ElevationPreview("Overlay elevation", UnaThemeV2.elevations.overlay)
    }
}

@Composable
private fun ElevationPreview(title: String, elevation: Dp) {
    Row(
        Modifier.padding(UnaThemeV2.dimens.dp8),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Surface has no content, so only its accent fill and shadowElevation show. Its size
        // is fixed at 60 by 60 dp, so each row differs only in shadow.
        Surface(
            shadowElevation = elevation,
            color = UnaThemeV2.colors.accent,
            shape = UnaThemeV2.shapes.medium,
            modifier = Modifier
                .padding(UnaThemeV2.dimens.dp8)
                .width(60.dp)
                .height(60.dp)
        ) {}

        Column(
            modifier = Modifier.padding(horizontal = UnaThemeV2.dimens.dp8),
        ) {
            Text(
                text = title,
                color = UnaThemeV2.colors.contentPrimary,
                style = UnaThemeV2.typography.titleMedium
            )
        }
    }
}
