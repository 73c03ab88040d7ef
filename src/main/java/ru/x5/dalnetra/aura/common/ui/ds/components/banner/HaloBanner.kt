/*
 * Renders a rounded, bordered notice banner in one of three tones. HaloBanner maps the banner type
 * to a color set and passes everything to BasicBanner. BasicBanner lays out an optional leading
 * slot, a column of title, description and wrapping actions that takes the remaining width, and an
 * optional trailing slot. Each slot gets its own content color through LocalContentColor.
 * BannerTextButton is a compact button for the actions row, and the previews show the banner with
 * and without a title and with long text.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.R
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Box

/**
 * The leading slot defaults to the informer illustration with no content description. Passing null
 * removes the slot entirely. Trailing content and actions are absent unless given.
 */
@Composable
fun HaloBanner(
    type: HaloBannerType,
    title: String?,
    description: String?,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)? = {
        Icon(
            painter = painterResource(R.drawable.ill_informer),
            contentDescription = null
        )
    },
    trailingContent: (@Composable () -> Unit)? = null,
    actions: (@Composable FlowRowScope.() -> Unit)? = null,
) {
    // The when is used as a value and has no else branch, so adding a new banner type fails to
    // compile until it is mapped here.
    val colors = when (type) {
        HaloBannerType.POSITIVE -> HaloPositiveBannerDefaults.colors()
        HaloBannerType.NEGATIVE -> HaloNegativeBannerDefaults.colors()
        HaloBannerType.ATTENTION -> HaloAttentionBannerDefaults.colors()
    }
    // Arguments are positional and follow BasicBanner's parameter order, so reordering either
    // signature silently swaps them.
    BasicBanner(title, description, colors, modifier, leadingContent, trailingContent, actions)
}

/**
 * The color set is taken as a parameter, so callers can supply their own colors without a banner
 * type.
 */
@Composable
fun BasicBanner(
    title: String?,
    description: String?,
    colors: HaloBannerColors,
    modifier: Modifier = Modifier,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
    actions: (@Composable FlowRowScope.() -> Unit)?
) {
    val containerColor = colors.containerColor
    val contentColor = colors.contentColor
    val shape = HaloTheme.shapes.xLarge
    val border = BorderStroke(HaloTheme.strokes.medium.width, colors.borderColor)

    // Surface provides colors.contentColor as LocalContentColor, so the title and description
    // Texts use it unless their style sets a color.
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        border = border
    ) {
        // Alignment.Top keeps icons level with the first text line when the text wraps to several
        // lines.
        Row(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.Top
        ) {
            // The leading slot gets its own content color, so a default-tinted Icon takes
            // leadingIconColor rather than the surface's content color.
            CompositionLocalProvider(LocalContentColor provides colors.leadingIconColor) {
                leadingContent?.invoke()
            }

            // weight(1f) measures the leading and trailing slots first and gives this column the
            // rest of the width. Long text therefore wraps instead of pushing the trailing icon
            // out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                horizontalAlignment = Alignment.Start
            ) {
                // A null title or description adds no Text, so the column's m1 spacing only
                // appears between the parts that are present.
                if (title != null) {
                    Text(
                        text = title,
                        style = HaloTheme.typography.titleMedium,
                    )
                }
                if (description != null) {
                    Text(
                        text = description,
                        style = HaloTheme.typography.bodySmall,
                    )
                }
                // This row is composed even when actions is null, so it is always the column's
                // last child. Actions wrap onto new lines with m8 between items and m3 between
                // lines.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                    itemVerticalAlignment = Alignment.CenterVertically
                ) {
                    // The provider sits inside the FlowRow so that actions still run with
                    // FlowRowScope as their receiver.
                    CompositionLocalProvider(LocalContentColor provides colors.actionColor) {
                        actions?.invoke(this)
                    }
                }
            }
            // The trailing slot is composed after the weighted column, so it sits at the far end
            // of the row.
            CompositionLocalProvider(LocalContentColor provides colors.trailingIconColor) {
                trailingContent?.invoke()
            }
        }
    }
}

/**
 * contentPadding and the size overrides below let the button text line up with the banner text
 * instead of being inset.
 */
@Composable
fun BannerTextButton(text: String) {
    // Drop the minimum touch target so the button hugs its text
    CompositionLocalProvider(
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    ) {
        TextButton(
            onClick = { },
            modifier = Modifier.defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            contentPadding = PaddingValues()
        ) {
            Text(text = text, style = HaloTheme.typography.bodyLarge)
        }
    }
}

@Preview
@Composable
fun HaloBannerPreview() {
    HaloThemeFlowColumnPreview {
        // Ten appended lines of the same word make a tall description for checking wrapping and
        // height.
        val largeText = buildString { repeat(10) { appendLine("Hello") } }

        // Wrapped as a composable lambda so the same banner without a title can be shown several
        // times below.
        val noTitleActionBanner = @Composable {
            HaloBanner(
                type = HaloBannerType.NEGATIVE,
                title = null,
                description = "Для входа в приложение запросите доступ.",
                leadingContent = {
                    Icon(
                        painter = painterResource(R.drawable.ill_informer),
                        contentDescription = "Оповещение о закрытии"
                    )
                },
                trailingContent = {
                    Icon(
                        painter = painterResource(R.drawable.ic_fill_cross),
                        contentDescription = stringResource(R.string.banner_close_content_description),
                    )
                },
                actions = {
                    BannerTextButton(text = "Позвонить в ТП")
                },
            )
        }

        HaloBannerPreviewTemplate()
        HaloBannerPreviewTemplate(description = largeText)
        noTitleActionBanner()
        noTitleActionBanner()
        noTitleActionBanner()
    }
}

/**
 * The action parameter is typed with RowScope. It can still be passed as actions because
 * FlowRowScope extends RowScope.
 */
@Composable
private fun HaloBannerPreviewTemplate(
    type: HaloBannerType = HaloBannerType.NEGATIVE,
    title: String? = "Нет права доступа",
    description: String = "Для входа в приложение запросите доступ.",
    leadingIcon: (@Composable () -> Unit)? = {
        Icon(
            painter = painterResource(R.drawable.ill_informer),
            contentDescription = "Оповещение о закрытии"
        )
    },
    trailingIcon: (@Composable () -> Unit)? = {
        Icon(
            painter = painterResource(R.drawable.ic_fill_cross),
            contentDescription = stringResource(R.string.banner_close_content_description),
        )
    },
    action: (@Composable RowScope.() -> Unit)? = {
        BannerTextButton(text = "Позвонить в ТП")
    }
) {
    // Every argument is forwarded by name, so the template's defaults stand in for HaloBanner's
    // slot defaults.
    HaloBanner(
        type = type,
        title = title,
        description = description,
        leadingContent = leadingIcon,
        trailingContent = trailingIcon,
        actions = action,
    )
}

/**
 * Default leading content of the positive and negative banners: the informer illustration.
 */
@Composable
internal fun DefaultLeadingContent() {
    // A null contentDescription marks the illustration as decorative for accessibility services.
    Icon(
        painter = painterResource(R.drawable.ill_informer),
        contentDescription = null,
    )
}

/**
 * Default leading content of the attention banner: the box icon.
 */
@Composable
internal fun HaloDashBoxIcon() {
    Icon(
        imageVector = HaloIcons.X24.Box,
        contentDescription = null,
    )
}
