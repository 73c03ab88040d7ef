package ru.x5.una.ui.theme.dimension

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Static local: providing a different UnaDimensions recomposes the whole subtree under the
 * provider rather than only the readers, which suits values that rarely change. With no provider,
 * the default factory calls dimensions(), so reads outside any provider still get the standard
 * set.
 */
public val LocalUnaDimensions: ProvidableCompositionLocal<UnaDimensions> = staticCompositionLocalOf { dimensions() }

// Values are passed in the constructor parameter order of Offset and Size.
public fun dimensions(): UnaDimensions =
    UnaDimensions(
        UnaDimensions.Offset(
            16.dp,
            2.dp,
            4.dp,
            6.dp,
            8.dp,
            10.dp,
            12.dp,
            14.dp,
            16.dp,
            18.dp,
            20.dp,
            22.dp,
            24.dp,
            30.dp,
            32.dp,
            40.dp,
            4.dp,
            16.dp,
            24.dp,
            8.dp,
            8.dp,
            8.dp,
            4.dp,
            12.dp,
            8.dp,
            16.dp,
            88.dp,
            72.dp,
            4.dp,
            6.dp,
            2.dp,
            2.dp,
            16.dp,
            12.dp,
            2.dp,
        ),
        UnaDimensions.Size(
            64.dp,
            148.dp,
            24.dp,
            8.dp,
            16.dp,
            40.dp,
            48.dp,
            32.dp,
            32.dp,
            248.dp,
            24.dp,
            24.dp,
            40.dp,
            40.dp,
            36.dp,
            16.dp,
            22.dp,
            18.dp,
            56.dp,
            80.dp,
            32.dp,
            40.dp,
            48.dp,
            60.dp,
            4.dp,
            40.dp,
            328.dp,
            176.dp,
            200.dp,
            44.dp,
            64.dp,
            160.dp,
            144.dp,
            8.dp,
            56.dp,
            40.dp,
        ),
    )
