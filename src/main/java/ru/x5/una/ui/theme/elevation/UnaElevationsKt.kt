/*
 * Makes the elevation set available to composition through a static composition local that falls
 * back to a default UnaElevations(), and draws a preview column with one sample row per level.
 * ElevationsPreview wraps the rows in UnaTheme so that the theme's elevations, dimens, shapes,
 * colors and typography resolve. Each ElevationPreview row pairs a shadowed square with its title.
 */
@file:JvmName("UnaElevationsKt")

package ru.x5.una.ui.theme.elevation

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * Being static, a newly provided value recomposes the whole subtree under the provider rather than
 * only its readers, which suits values that rarely change.
 */
public val LocalUnaElevations: ProvidableCompositionLocal<UnaElevations> = staticCompositionLocalOf { UnaElevations() }

@Composable
private fun ElevationsPreview() {
  UnaTheme {
    Column {
      ElevationPreview("Elevation 0", UnaTheme.elevations.level0)
      ElevationPreview("Elevation 1", UnaTheme.elevations.level1)
      ElevationPreview("Elevation 2", UnaTheme.elevations.level2)
      ElevationPreview("Elevation 3", UnaTheme.elevations.level3)
      ElevationPreview("Elevation 4", UnaTheme.elevations.level4)
      ElevationPreview("Elevation 5", UnaTheme.elevations.level5)
    }
  }
}

@Composable
internal fun ElevationPreview(title: String, elevation: Dp) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier.padding(UnaTheme.dimens.offset.dp8)
  ) {
    // Sample card whose shadow shows the given elevation
    Surface(
      modifier = Modifier.padding(UnaTheme.dimens.offset.dp8).width(60.dp).height(60.dp),
      content = {},
      shape = UnaTheme.shapes.medium,
      color = UnaTheme.colors.accent,
      shadowElevation = elevation
    )
    // Holds only the title; horizontal padding keeps the text clear of the sample square.
    Column(
      modifier = Modifier.padding(horizontal = UnaTheme.dimens.offset.dp8)
    ) {
      Text(
        text = title,
        color = UnaTheme.colors.contentPrimary,
        style = UnaTheme.typography.titleMedium
      )
    }
  }
}
