/*
 * Renders the informational banner component on screen. The Content extension collects the
 * component's state flow inside MviComponentContent and passes each snapshot to
 * InformationalBannersComponentContent. That function draws nothing when the state is hidden;
 * otherwise it shows only the first banner of the list through HaloBanner. Each banner style is
 * mapped twice: getHaloType picks the banner type, which is also used for the background test tag,
 * and BannerIcon picks the leading icon. Buttons open their link through the platform URI handler
 * and log a failure instead of crashing.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.touchlab.kermit.Logger
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.locators.InformationalBannerLocators
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBanner
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBannerButton
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.model.UiInformationalBannerStyle
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.attentionStroke
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.checkWithCircle
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun InformationalBannersComponent.Content(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues()) {
    MviComponentContent(this) {
        // Delegating with by means each new value emitted by the state flow recomposes this block
        // with the fresh state.
        val currentState by state.collectAsState()

        InformationalBannersComponentContent(
            state = currentState,
            modifier = modifier,
            contentPadding = contentPadding
        )
    }
}

@Composable
internal fun InformationalBannersComponentContent(
    state: InformationalBannersComponent.State,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues()
) {
    // The handler is read here, during composition, because CompositionLocal.current cannot be
    // read inside the non-composable onClick lambda used below.
    val uriHandler = LocalUriHandler.current

    when (state) {
        // Hidden emits no layout at all, so contentPadding takes no space either.
        InformationalBannersComponent.State.Hidden -> {
            /* Do nothing */
        }

        is InformationalBannersComponent.State.Visible -> {
            // Only the head of the list is shown, so the preview below with three banners draws
            // just the first one. An empty list returns from the composable early and renders
            // nothing, the same as Hidden.
            val banner = state.banners.firstOrNull() ?: return
            val style = banner.style
            // getHaloType is called twice with the same style, so the banner type and the
            // background test tag always agree.
            HaloBanner(
                type = getHaloType(style),
                title = banner.title,
                description = banner.text,
                modifier = modifier
                    .padding(contentPadding)
                    .testTag(InformationalBannerLocators.background(getHaloType(style))),
                leadingContent = {
                    BannerIcon(
                        bannerStyle = style,
                        modifier = Modifier.testTag(InformationalBannerLocators.icon(style))
                    )
                },
                trailingContent = null,
                actions = if (banner.buttons.isEmpty()) {
                    // Null is passed when there are no buttons, so HaloBanner gets no actions slot
                    // rather than an empty one.
                    null
                } else {
                    {
                        // With the minimum interactive size unspecified, Material3 stops padding
                        // each TextButton out to its default touch target. Together with
                        // defaultMinSize(1.dp, 1.dp) and zero contentPadding, each button shrinks
                        // to the size of its text.
                        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                            // Buttons are emitted in list order, one TextButton per entry, all
                            // inside the same actions slot.
                            for (button in banner.buttons) {
                                TextButton(
                                    onClick = {
                                        try {
                                            // openUri throws when no app can handle the link. The
                                            // catch keeps the tap from crashing the screen and
                                            // only logs the error.
                                            uriHandler.openUri(button.link)
                                        } catch (e: Exception) {
                                            Logger.e(e, "InformationalBannersComponentContent") { "Link is unsupported" }
                                        }
                                    },
                                    modifier = Modifier
                                        .defaultMinSize(1.dp, 1.dp),
                                    shape = RoundedCornerShape(4.dp),
                                    contentPadding = PaddingValues()
                                ) {
                                    Text(
                                        text = button.text,
                                        style = HaloTheme.typography.bodyLarge
                                    )
                                }
                            }
                        }
                    }
                }
            )
        }
    }
}

/**
 * The when is exhaustive over the style values, so a new style will not compile until it is mapped
 * here. Info and Attention share ATTENTION; for example, an Info banner gets the same background
 * test tag as an Attention banner and is told apart only by its icon.
 */
private fun getHaloType(style: UiInformationalBannerStyle): HaloBannerType =
    when (style) {
        UiInformationalBannerStyle.Negative -> HaloBannerType.NEGATIVE
        UiInformationalBannerStyle.Positive -> HaloBannerType.POSITIVE
        UiInformationalBannerStyle.Attention,
        UiInformationalBannerStyle.Info -> HaloBannerType.ATTENTION
    }

/**
 * The icon is picked per style independently of getHaloType, so Info and Attention get different
 * icons despite sharing a banner type.
 */
@Composable
private fun BannerIcon(bannerStyle: UiInformationalBannerStyle, modifier: Modifier = Modifier) {
    when (bannerStyle) {
        UiInformationalBannerStyle.Negative -> {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and rely on the banner's text.
            Icon(
                HaloIcons.X24.errorX,
                contentDescription = null,
                modifier = modifier
            )
        }

        UiInformationalBannerStyle.Positive -> {
            Icon(
                HaloIcons.X24.checkWithCircle,
                contentDescription = null,
                modifier = modifier
            )
        }

        UiInformationalBannerStyle.Attention -> {
            Icon(
                HaloIcons.X24.attentionStroke,
                contentDescription = null,
                modifier = modifier
            )
        }

        // Info is the only style given an explicit tint; the other three use the Icon default.
        UiInformationalBannerStyle.Info -> {
            Icon(
                HaloIcons.X24.info,
                contentDescription = null,
                modifier = modifier,
                tint = HaloTheme.colors.ext.color1High
            )
        }
    }
}

@Composable
@Preview
private fun InformationalBannerPreview() {
    // The first banner combines a title, multi-line text and two buttons, so this preview shows
    // the fullest layout; the other two banners are never drawn.
    HaloTheme {
        InformationalBannersComponentContent(
            state = InformationalBannersComponent.State.Visible(
                banners = listOf(
                    UiInformationalBanner(
                        style = UiInformationalBannerStyle.Positive,
                        title = PREVIEW_TITLE,
                        text = "$PREVIEW_SINGLE_LINE_TEXT\n$PREVIEW_MULTIPLE_LINE_TEXT",
                        buttons = listOf(
                            UiInformationalBannerButton(
                                "Подробнее",
                                ""
                            ),
                            UiInformationalBannerButton(
                                "Кнопка",
                                ""
                            )
                        )
                    ),
                    UiInformationalBanner(
                        style = UiInformationalBannerStyle.Positive,
                        title = "Услуга \"Плохой друг.рф\" приостановлена",
                        text = PREVIEW_SINGLE_LINE_TEXT
                    ),
                    UiInformationalBanner(
                        style = UiInformationalBannerStyle.Positive,
                        title = "Услуга \"Плохой друг.рф\" приостановлена",
                        text = PREVIEW_SINGLE_LINE_TEXT
                    )
                )
            ),
        )
    }
}

@Composable
@Preview
private fun InformationalBannerNoTitlePreview() {
    // A null title with Negative style previews the banner without a heading and with the errorX
    // icon.
    HaloTheme {
        InformationalBannersComponentContent(
            state = InformationalBannersComponent.State.Visible(
                banners = listOf(
                    UiInformationalBanner(
                        style = UiInformationalBannerStyle.Negative,
                        title = null,
                        text = PREVIEW_SINGLE_LINE_TEXT
                    )
                )
            )
        )
    }
}

private const val PREVIEW_SINGLE_LINE_TEXT = "Метрика «РТО» обновится 18 июля"
private const val PREVIEW_TITLE = "Идут технические работы"
/**
 * The suppression is needed because this non-const val uses constant-style naming. Being internal
 * rather than private, it is also visible elsewhere in the module.
 */
@Suppress("ktlint:standard:property-naming")
internal val PREVIEW_MULTIPLE_LINE_TEXT = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.\n" +
    "Praesent suscipit a leo sit amet egestas.\n" +
    "Phasellus bibendum imperdiet nisi, sit amet iaculis elit vestibulum eget.\n" +
    "Cras condimentum lectus nec ligula vestibulum facilisis.\n" +
    "Curabitur at sagittis dolor, quis suscipit ante."
