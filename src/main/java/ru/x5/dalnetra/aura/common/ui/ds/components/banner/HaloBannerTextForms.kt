package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * The banner forms the MGK screens call: a banner of one [text] (with an optional title above it),
 * and a banner whose description may be absent; either may bring its own icon and colours. They
 * draw the same banner as the title-and-description forms, with each type's default colours.
 */

@Composable
fun HaloAttentionBanner(
    text: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    colors: HaloBannerColors = HaloAttentionBannerDefaults.colors(),
    icon: @Composable () -> Unit = { HaloDashBoxIcon() },
) = BasicBanner(title, text, colors, modifier, icon, null, null)

@Composable
fun HaloAttentionBanner(
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    colors: HaloBannerColors = HaloAttentionBannerDefaults.colors(),
    icon: @Composable () -> Unit,
) = BasicBanner(title, description, colors, modifier, icon, null, null)

@Composable
fun HaloNegativeBanner(
    text: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    colors: HaloBannerColors = HaloNegativeBannerDefaults.colors(),
    icon: @Composable () -> Unit = { DefaultLeadingContent() },
) = BasicBanner(title, text, colors, modifier, icon, null, null)

@Composable
fun HaloNegativeBanner(
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    colors: HaloBannerColors = HaloNegativeBannerDefaults.colors(),
    icon: @Composable () -> Unit,
) = BasicBanner(title, description, colors, modifier, icon, null, null)

@Composable
fun HaloPositiveBanner(
    text: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    colors: HaloBannerColors = HaloPositiveBannerDefaults.colors(),
    icon: @Composable () -> Unit = { DefaultLeadingContent() },
) = BasicBanner(title, text, colors, modifier, icon, null, null)

@Composable
fun HaloPositiveBanner(
    title: String,
    description: String?,
    modifier: Modifier = Modifier,
    colors: HaloBannerColors = HaloPositiveBannerDefaults.colors(),
    icon: @Composable () -> Unit,
) = BasicBanner(title, description, colors, modifier, icon, null, null)
