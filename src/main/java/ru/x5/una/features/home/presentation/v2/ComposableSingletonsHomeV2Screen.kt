/*
 * Keeps composable lambdas in one object, so each is created once and reused rather than rebuilt
 * on every composition; previewContent renders HomeV2ScreenContent with fixed inputs and fills its
 * last slot with emptyContent.
 */
package ru.x5.una.features.home.presentation.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import ru.x5.una.features.home.presentation.v2.model.HomeV2UiState
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.home
import ru.x5.una.ui.icons.x24.statistics
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal object ComposableSingletonsHomeV2Screen {

    /**
     * Each icon lambda draws a single 24-sized icon from UnaIcons.
     */
    internal val homeIcon: @Composable () -> Unit = {
        UnaIcons.x24.home.Icon()
    }

    internal val statisticsIcon: @Composable () -> Unit = {
        UnaIcons.x24.statistics.Icon()
    }

    /**
     * Renders nothing; used where a composable slot must still be filled.
     */
    internal val emptyContent: @Composable () -> Unit = {
    }

    // Screen content with sample state and no-op callbacks
    internal val previewContent: @Composable () -> Unit = {
        HomeV2ScreenContent(
            rememberUpdatedState(HomeV2UiState()),
            rememberUpdatedState(99),
            {},
            {},
            {},
            true,
            {},
            true,
            {},
            UnaThemeV2.colors.info,
            false,
            emptyContent
        )
    }
}
