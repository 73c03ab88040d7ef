/*
 * Defines the app's elevation scale as a set of Dp values and exposes it to composables through a
 * composition local whose default is that scale. Two previews draw the scale. Each row is a 60 dp
 * shadowed square beside a name and an optional caption, built by the shared ElevationPreview
 * helper.
 */
package ru.x5.mrm.composeResources.elevation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.wrapContentSize

/**
 * Past e2 the names do not match their dp values: e3 is 4 dp, e6 is 8 dp and e12 is 16 dp. Only
 * e0, e1, e2 and e24 equal their number. Each call builds a new AppElevations.
 */
fun elevations() = AppElevations(e0 = 0.dp, e1 = 1.dp, e2 = 2.dp, e3 = 4.dp, e4 = 6.dp, e6 = 8.dp, e8 = 12.dp, e12 = 16.dp, e24 = 24.dp)

/**
 * With no provider above it, readers get elevations(). Because it is static, swapping the provided
 * value recomposes the whole subtree below the provider, not just the composables that read it.
 */
val LocalAppElevations = staticCompositionLocalOf { elevations() }

@Composable
@Preview
private fun ElevationsPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background5)
        ) {
            // The subtitle strings repeat the dp values by hand, so they must be edited together
            // with elevations() to stay accurate.
            ElevationPreview("e1", "1.dp", AppTheme.elevations.e1)
            ElevationPreview("e2", "2.dp", AppTheme.elevations.e2)
            ElevationPreview("e3", "4.dp", AppTheme.elevations.e3)
            ElevationPreview("e4", "6.dp", AppTheme.elevations.e4)
            ElevationPreview("e6", "8.dp", AppTheme.elevations.e6)
            ElevationPreview("e8", "12.dp", AppTheme.elevations.e8)
            ElevationPreview("e12", "16.dp", AppTheme.elevations.e12)
            ElevationPreview("e24", "24.dp", AppTheme.elevations.e24)
        }
    }
}

@Composable
private fun ElevationPreview(title: String, subtitle: String? = null, elevation: Dp) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(AppTheme.dimens.offset.dp8)
    ) {
        // Only shadowElevation is set, so the square keeps colors.surface and the levels differ by
        // shadow alone. The empty content lambda leaves the square blank.
        Surface(
            shape = AppTheme.shapes.medium,
            color = AppTheme.colors.surface,
            shadowElevation = elevation,
            modifier = Modifier
                .padding(AppTheme.dimens.offset.dp8)
                .width(60.dp)
                .height(60.dp)
        ) {}
        Column(modifier = Modifier.padding(start = AppTheme.dimens.offset.dp8)) {
            Text(
                text = title,
                style = AppTheme.typography.body1Medium,
                color = AppTheme.colors.textPrimary
            )
            // A null subtitle, as in the none row, leaves just the title beside the square.
            subtitle?.let {
                Text(
                    text = it,
                    style = AppTheme.typography.overline,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    }
}

// Shows every theme elevation level with the components that use it
val elevationsPreview: @Composable () -> Unit = {

    val colors = AppTheme.colors
    val elevations = AppTheme.elevations

    Surface(
        modifier = Modifier.wrapContentSize(),
        color = colors.background5,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Unlike ElevationsPreview, this lambda opens no AppTheme block of its own. The named
            // levels here are AppElevations members other than the e-numbered ones that
            // elevations() fills in.
            ElevationPreview("none", null, elevations.none)
            ElevationPreview("tiny", "Switch, Card (resting elevation), Search bar (resting elevation)", elevations.tiny)
            ElevationPreview("smallest", "Contained button (resting elevation)", elevations.smallest)
            ElevationPreview("small", "Top app bar (resting elevation)", elevations.small)
            ElevationPreview("medium", "Floating action button (resting elevation), Snackbar", elevations.medium)
            ElevationPreview("large", "Standard bottom sheet, Standard side sheet, Bottom navigation bar, Bottom app bar, Menus and sub menus, Card (when picked up), Contained button (pressed state)", elevations.large)
            ElevationPreview("largest", "Floating action button (FAB - pressed)", elevations.largest)
            ElevationPreview("huge", "Modal bottom sheet, Modal side sheet, Navigation drawer", elevations.huge)
            ElevationPreview("extremelyHuge", "Dialog", elevations.extremelyHuge)
        }
    }
}

/**
 * Renders nothing. It is a no-op composable value of the same type as elevationsPreview.
 */
val emptyPreview: @Composable () -> Unit = {
}
