/*
 * Holds composable lambdas that preview the theme's elevation levels. One stacks an
 * ElevationPreview for level0 through level5 in a Column. Another shows that column inside a
 * Surface.
 */
package ru.x5.una.ui.theme.elevation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.UnaTheme

internal object ComposableSingletons {
    object UnaElevationsKt {
        // Column listing every elevation level of the theme.
        internal val `lambda$1557523202`: @Composable () -> Unit = {
            Column {
                // Each label string is typed by hand next to the value read from
                // UnaTheme.elevations, so a renamed level needs both edited.
                ElevationPreview("level0", UnaTheme.elevations.level0)
                ElevationPreview("level1", UnaTheme.elevations.level1)
                ElevationPreview("level2", UnaTheme.elevations.level2)
                ElevationPreview("level3", UnaTheme.elevations.level3)
                ElevationPreview("level4", UnaTheme.elevations.level4)
                ElevationPreview("level5", UnaTheme.elevations.level5)
            }
        }
        internal val `lambda$-2034958303`: @Composable () -> Unit = { }
        /**
         * The Surface fills with backgroundLevel0, and wrapContentSize shrinks it to the column's
         * size.
         */
        internal val `lambda$23028221`: @Composable () -> Unit = {
            Surface(
                modifier = Modifier.wrapContentSize(),
                color = UnaTheme.colors.backgroundLevel0,
                content = `lambda$1557523202`,
            )
        }
    }
}
