package ru.x5.mrm.composeResources.dimension

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Without a provider, composables read the phone set.
 */
val LocalAppDimensions: ProvidableCompositionLocal<AppDimensions> = staticCompositionLocalOf { dimensions() }

/**
 * Values bind by position to the Offset and Size constructor parameters. They are all dp, so
 * inserting or reordering a parameter there silently shifts every later value.
 */
fun dimensions() = AppDimensions(
    offset = AppDimensions.Offset(
        16.dp, 2.dp, 4.dp, 6.dp, 8.dp, 10.dp, 12.dp, 14.dp, 16.dp, 18.dp,
        20.dp, 22.dp, 24.dp, 30.dp, 32.dp, 40.dp, 64.dp, 8.dp, 4.dp, 16.dp,
        8.dp, 4.dp, 14.dp, 16.dp, 8.dp, 12.dp, 88.dp, 8.dp, 16.dp, 4.dp,
        10.dp, 20.dp, 4.dp, 72.dp,
    ),
    size = AppDimensions.Size(
        16.dp, 8.dp, 16.dp, 40.dp, 32.dp, 328.dp, 176.dp, 200.dp, 32.dp, 56.dp,
        72.dp, 56.dp, 24.dp, 16.dp, 10.dp, 6.dp, 40.dp, 48.dp, 64.dp, 80.dp,
        104.dp, 22.dp, 18.dp, 64.dp, 80.dp, 36.dp, 40.dp, 48.dp, 64.dp, 32.dp,
        4.dp, 60.dp, 48.dp, 80.dp, 56.dp, 40.dp, 56.dp, 40.dp, 32.dp,
    ),
    isTablet = false,
)

// Phone dimensions with a few values enlarged for tablets.
fun tabletDimensions(): AppDimensions {
    val phoneDimensions = dimensions()
    return phoneDimensions.run {
        // Fields not named here keep their phone values.
        copy(
            offset = offset.copy(
                horizontal = 24.dp,
                bottom80 = 80.dp,
            ),
            size = size.copy(
                widthImageAboveDialog = 540.dp,
                heightImageAboveDialog = 300.dp,
                widthMaxMapLoader = 88.dp,
            ),
            isTablet = true,
        )
    }
}
