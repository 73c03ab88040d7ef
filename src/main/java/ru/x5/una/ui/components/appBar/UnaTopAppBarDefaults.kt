/*
 * Builds the top app bar's default colors from the current UnaTheme color scheme, and offers an
 * overload that applies caller overrides on top of them through copy. It also supplies the window
 * insets for the bar and a factory for a pinned scroll behavior whose state and canScroll lambda
 * are remembered across recomposition.
 */
package ru.x5.una.ui.components.appBar

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.color.fromToken
import ru.x5.una.ui.theme.color.UnaColorScheme
import ru.x5.una.ui.theme.color.UnaColorSchemeKeyToken

object UnaTopAppBarDefaults {
    /**
     * Each argument left Unspecified keeps its themed default, because copy falls back to the
     * existing color. For example, passing only titleContentColor = Color.Red gives the theme
     * colors with a red title. Arguments go to copy by position, so their order must match copy's
     * parameter order.
     */
    @Composable
    fun unaTopAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = Color.Unspecified,
        scrolledBottomLineColor: Color = Color.Unspecified,
        navigationIconContentColor: Color = Color.Unspecified,
        titleContentColor: Color = Color.Unspecified,
        subtitleContentColor: Color = Color.Unspecified,
        actionIconContentColor: Color = Color.Unspecified,
    ) = getDefaultUnaTopAppBarColors(UnaTheme.colors).copy(
        containerColor,
        scrolledContainerColor,
        scrolledBottomLineColor,
        navigationIconContentColor,
        titleContentColor,
        subtitleContentColor,
        actionIconContentColor,
    )

    /**
     * A call with no arguments resolves to this overload under Kotlin's rules, and it returns the
     * themed defaults unchanged.
     */
    @Composable
    fun unaTopAppBarColors() =
        getDefaultUnaTopAppBarColors(UnaTheme.colors)

    /**
     * The unscrolled container is the AppbarOverlay color at alpha 0, which makes it fully
     * transparent, while the scrolled container uses that color at its own alpha. Title,
     * navigation icon and actions share ContentPrimary, the subtitle uses ContentSecondary, and
     * the bottom line uses Divider.
     */
    private fun getDefaultUnaTopAppBarColors(scheme: UnaColorScheme) =
        UnaTopAppBarColors(
            scheme.fromToken(UnaColorSchemeKeyToken.AppbarOverlay).copy(alpha = 0f),
            scheme.fromToken(UnaColorSchemeKeyToken.AppbarOverlay),
            scheme.fromToken(UnaColorSchemeKeyToken.Divider),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentSecondary),
            scheme.fromToken(UnaColorSchemeKeyToken.ContentPrimary),
        )

    /**
     * Limits the system bar insets to the top and horizontal sides, so the bottom inset is not
     * applied to the bar.
     */
    val windowInsets: WindowInsets
        @Composable
        get() = WindowInsets
            .systemBars
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top)

    /**
     * Both defaults are remembered, and the default canScroll always returns true. Callers that
     * pass their own lambda should remember it too.
     */
    @Composable
    fun pinnedScrollBehavior(
        state: TopAppBarState = rememberTopAppBarState(),
        canScroll: () -> Boolean = remember { { true } },
    ): UnaTopAppBarScrollBehavior =
        PinnedScrollBehavior(
            state = state,
            canScroll = canScroll,
        )
}
