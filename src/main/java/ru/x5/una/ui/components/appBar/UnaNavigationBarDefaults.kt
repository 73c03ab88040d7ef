package ru.x5.una.ui.components.appBar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.transparent

object UnaNavigationBarDefaults {
    /**
     * The bar sits above the system navigation bar.
     */
    val windowInsets: WindowInsets
        @Composable
        get() = WindowInsets.navigationBars
}

/**
 * Colours of a [UnaNavigationBarItem] for its selected, unselected and disabled states.
 */
@Immutable
data class UnaNavigationBarItemColors(
    val selectedIconColor: Color,
    val selectedTextColor: Color,
    val indicatorColor: Color,
    val unselectedIconColor: Color,
    val unselectedTextColor: Color,
    val disabledIconColor: Color,
    val disabledTextColor: Color,
)

object UnaNavigationBarItemDefaults {
    /**
     * The selected item takes the accent colour without an indicator pill; the others the
     * secondary content colour, and disabled items the tertiary one.
     */
    @Composable
    fun unaNavigationBarItemColors(): UnaNavigationBarItemColors = UnaNavigationBarItemColors(
        selectedIconColor = UnaTheme.colors.accent,
        selectedTextColor = UnaTheme.colors.accent,
        indicatorColor = UnaTheme.colors.transparent,
        unselectedIconColor = UnaTheme.colors.contentSecondary,
        unselectedTextColor = UnaTheme.colors.contentSecondary,
        disabledIconColor = UnaTheme.colors.contentTertiary,
        disabledTextColor = UnaTheme.colors.contentTertiary,
    )
}
