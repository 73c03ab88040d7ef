/*
 * Draws the attention-style banner by passing its text, colors and optional slots straight to
 * BasicBanner, with attention colors and a dash-box icon as defaults. Two previews at 360 dp width
 * show it on its own and among other banners.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview

/**
 * Unless the caller overrides them, the colors come from HaloAttentionBannerDefaults and the
 * leading slot holds HaloDashBoxIcon. The trailing and actions slots stay null unless they are
 * supplied.
 */
@Composable
fun HaloAttentionBanner(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    colors: HaloBannerColors = HaloAttentionBannerDefaults.colors(),
    leadingContent: @Composable () -> Unit = { HaloDashBoxIcon() },
    trailingContent: @Composable (() -> Unit)? = null,
    actions: @Composable (FlowRowScope.() -> Unit)? = null
) {
    BasicBanner(
        title = title,
        description = description,
        colors = colors,
        modifier = modifier,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        actions = actions
    )
}

@Preview(
    widthDp = 360
)
@Composable
private fun HaloAttentionBannerPreview() {
    // The "\n" in the title makes the preview show a title that wraps onto two lines.
    HaloThemeFlowColumnPreview {
        HaloAttentionBanner(
            title = "Сервис временно\nнедоступен",
            description = "Мы скоро вернём все возможности",
        )
    }
}

@Preview(
    widthDp = 360
)
@Composable
private fun MultipleBannersPreview() {
    // This preview only calls HaloBannerPreview, so what it shows is set there.
    HaloBannerPreview()
}
