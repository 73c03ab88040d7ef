/*
 * Draws a statistics card in Compose. The state-driven overload turns each
 * HaloStatisticWidgetState variant (Success, Loading, Empty, Error) into title, subtitle, icon,
 * background and body slots, and hands them to the slot-based overload, which draws the card. That
 * overload builds the card as a FilledTonalButton with a colour and gradient background, a
 * title/subtitle row with an optional action icon, and a column for the body. A Crossfade keyed on
 * the state fades between variants, and animateContentSize smooths the resulting size changes. The
 * private preview and its two colour helpers show each variant.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.widget

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.statistic_widget_loading_error
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.statistic_widget_no_data
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.statistic_widget_other_weeks
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.statistic_widget_refresh
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.content.HaloStatisticHeadline
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal.StatisticDiagramAndArrowIcons
import ru.x5.dalnetra.aura.common.ui.ds.components.widget.internal.StatisticLoadingPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.internet
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.logoAuraSign
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.refresh
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.material3.Icon

/**
 * Большой виджет статистики, отображающий состояние [HaloStatisticWidgetState].
 */
@Composable
fun HaloStatisticWidget(
    title: String,
    titleMaxLines: Int = 1,
    state: HaloStatisticWidgetState,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surfaceContainerLow,
    backgroundContentColor: Color = HaloTheme.colors.surfaceContainerHigh,
) {
    // Max intrinsic width sizes the card to its widest content, and animateContentSize animates
    // the height jump when the crossfaded variant changes, for example from Loading to Error.
    Box(modifier = modifier.width(IntrinsicSize.Max).animateContentSize()) {
        // While fading, Crossfade keeps the outgoing state composed next to the new one. Every
        // slot below must therefore read nonNullableState and not the outer state; otherwise the
        // fading-out card would show the incoming data.
        Crossfade(state) { nonNullableState ->
            val successState = nonNullableState as? HaloStatisticWidgetState.Success
            // successState is null for Loading, Empty and Error. A null successState makes onClick
            // null, which disables the button, and makes gradientColor null, which leaves the
            // gradient fully transparent.
            HaloStatisticWidget(
                title = {
                    Text(
                        title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = titleMaxLines,
                    )
                },
                subtitle = {
                    when (nonNullableState) {
                        is HaloStatisticWidgetState.Success -> Text(
                            nonNullableState.subtitle,
                            Modifier.testTag("HaloStatisticWidget_Date"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        is HaloStatisticWidgetState.Loading -> Placeholder(height = 45.dp)
                        is HaloStatisticWidgetState.Empty, is HaloStatisticWidgetState.Error -> Text("")
                    }
                },
                onClick = successState?.clickSpecs?.onClick,
                modifier = Modifier.fillMaxWidth(),
                containerColor = containerColor,
                gradientColor = successState?.gradientColor,
                actionIcon = {
                    (nonNullableState as? HaloStatisticWidgetState.Success)?.clickSpecs?.goToMetricsIconColor
                        ?.also { StatisticDiagramAndArrowIcons(it) }
                },
                backgroundContent = {
                    if (nonNullableState is HaloStatisticWidgetState.Empty) {
                        // LocalInspectionMode is true only in tooling previews, where the internet
                        // icon is drawn in place of the logo sign.
                        val icon = if (LocalInspectionMode.current) {
                            HaloIcons.X24.internet
                        } else {
                            HaloIcons.X24.logoAuraSign
                        }
                        // The 100 dp icon is anchored at the bottom-end corner and shifted 25 dp
                        // right and 25 dp down. About a quarter of its width and height therefore
                        // lies past that corner, leaving a partly visible watermark behind the
                        // text.
                        Icon(
                            icon,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .size(100.dp)
                                .offset(25.dp, 25.dp),
                            tint = backgroundContentColor,
                            contentDescription = null,
                        )
                    }
                },
            ) {
                // This lambda runs in the ColumnScope of the inner Column, which is why weight
                // modifiers and content(this) work here.
                when (nonNullableState) {
                    is HaloStatisticWidgetState.Success -> {
                        // Passing this forwards the ColumnScope receiver, so caller-supplied
                        // content lays out as direct children of the card column.
                        nonNullableState.content(this)
                    }

                    is HaloStatisticWidgetState.Loading -> {
                        // The placeholder layout is chosen by the placeholderType carried in the
                        // Loading state.
                        StatisticLoadingPlaceholder(nonNullableState.placeholderType)
                    }

                    is HaloStatisticWidgetState.Empty -> {
                        // With bounded height, a weighted child makes the Column take all the
                        // remaining height. The spacer absorbs it and pushes the button and the
                        // message to the bottom of the card.
                        Spacer(Modifier.weight(1f))
                        // The other-weeks button and its gap appear only when a callback is
                        // supplied. Without one, only the no-data text sits at the bottom.
                        if (nonNullableState.onOtherWeeksClick != null) {
                            HaloTertiarySmallButton(
                                onClick = nonNullableState.onOtherWeeksClick,
                                modifier = Modifier.fillMaxWidth(),
                                leadingContent = { Icon(HaloIcons.X24.calendar, contentDescription = null) },
                                content = { Text(stringResource(Res.string.statistic_widget_other_weeks)) },
                            )
                            // Keeps the button apart from the no-data text; it is skipped together
                            // with the button.
                            Spacer(Modifier.height(HaloTheme.spacings.m5))
                        }
                        Text(stringResource(Res.string.statistic_widget_no_data))
                    }

                    is HaloStatisticWidgetState.Error -> {
                        // Same bottom alignment as the Empty branch: the refresh button and the
                        // error text sit at the bottom of the card.
                        Spacer(Modifier.weight(1f))
                        // The refresh button is always shown for Error, because onRefresh is
                        // passed as is with no null check.
                        HaloTertiarySmallButton(
                            onClick = nonNullableState.onRefresh,
                            modifier = Modifier.fillMaxWidth(),
                            leadingContent = { Icon(HaloIcons.X24.refresh, contentDescription = null) },
                            content = { Text(stringResource(Res.string.statistic_widget_refresh)) },
                        )
                        Spacer(Modifier.height(HaloTheme.spacings.m5))
                        // Unlike the no-data text, the error text sets bodySmall explicitly,
                        // although that already matches the default set further down.
                        Text(
                            stringResource(Res.string.statistic_widget_loading_error),
                            style = HaloTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }
}

/** Для большого виджета с данными */
@Composable
fun HaloStatisticWidget(
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    containerColor: Color = HaloTheme.colors.surfaceContainerLow,
    gradientColor: Color? = null,
    actionIcon: @Composable () -> Unit = {},
    backgroundContent: @Composable BoxScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // onClick is non-nullable on the button, so a remembered no-op stands in for a missing
    // callback, and enabled = false keeps it inert. Both container colours are transparent, so
    // enabled and disabled cards look the same and only the two background layers show. The
    // minimum size of 200 by 130 dp applies after the intrinsic sizing. The gradient is centred at
    // infinite x and zero y, which resolves to the top-right corner. Its radius is 100 dp
    // expressed in pixels, for example 275 px at density 2.75. With no explicit stops, the five
    // colours sit at 0, 25, 50, 75 and 100 percent of that radius. contentPadding is zero because
    // the inner Column supplies the padding.
    FilledTonalButton(
        onClick ?: remember { {} },
        modifier = modifier
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max)
            .defaultMinSize(minWidth = 200.dp, minHeight = 130.dp)
            .background(containerColor, HaloTheme.shapes.xxLarge)
            .background(
                Brush.radialGradient(
                    listOf(
                        gradientColor?.copy(alpha = 0.85f) ?: Color.Transparent,
                        gradientColor?.copy(alpha = 0.70f) ?: Color.Transparent,
                        gradientColor?.copy(alpha = 0.40f) ?: Color.Transparent,
                        gradientColor?.copy(alpha = 0.10f) ?: Color.Transparent,
                        Color.Transparent,
                    ),
                    Offset(Float.POSITIVE_INFINITY, 0f),
                    LocalDensity.current.density * 100f,
                ),
                HaloTheme.shapes.xxLarge,
            ),
        enabled = onClick != null,
        shape = HaloTheme.shapes.xxLarge,
        colors = ButtonDefaults.filledTonalButtonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(0.dp, 0.dp),
    ) {
        // Sets the defaults for every slot: bodySmall text in outlineVariant colour. The title and
        // subtitle then override parts of these defaults.
        CompositionLocalProvider(
            LocalTextStyle provides HaloTheme.typography.bodySmall,
            LocalContentColor provides HaloTheme.colors.outlineVariant,
        ) {
            // fillMaxSize lets backgroundContent align against the whole card. Because it is
            // composed before the Column, it is drawn beneath the text.
            Box(Modifier.fillMaxSize()) {
                backgroundContent()
                Column(
                    Modifier.padding(
                        horizontal = HaloTheme.spacings.m10,
                        vertical = HaloTheme.spacings.m8,
                    ),
                ) {
                    // SpaceBetween pushes actionIcon to the right edge, and Top alignment keeps it
                    // level with the title line.
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The title gets labelMedium in onSurface colour. The subtitle only
                        // changes its style to textLineSmall and keeps the outlineVariant colour
                        // from the outer provider.
                        Column {
                            CompositionLocalProvider(
                                LocalTextStyle provides HaloTheme.typography.labelMedium,
                                LocalContentColor provides HaloTheme.colors.onSurface,
                            ) { title() }
                            CompositionLocalProvider(
                                LocalTextStyle provides HaloTheme.typography.textLineSmall,
                            ) { subtitle() }
                        }
                        // The default actionIcon is empty, so without it the Row holds only the
                        // text column.
                        actionIcon()
                    }
                    // Fixed m3 gap between the header row and the body; it is present in every
                    // state.
                    Spacer(Modifier.height(HaloTheme.spacings.m3))
                    content()
                }
            }
        }
    }
}

/**
 * Preview of all four variants, including Empty both with and without the other-weeks callback.
 */
@Preview
@Composable
private fun HaloStatisticWidgetPreview() {
    // The first two cards show Success with an unmet plan (clickable, with arrow icons) and a met
    // plan (no clickSpecs, so not clickable and no action icon).
    HaloThemeFlowColumnPreview {
        HaloStatisticWidget(
            "РТО",
            state = HaloStatisticWidgetState.Success(
                "вчера, 27 июля",
                HaloStatisticWidgetState.Success.ClickSpecs(
                    remember { {} },
                    iconColor(false),
                ),
                color(false),
                content = {
                    HaloStatisticHeadline("249\u2009999\u2009499\u2009₽", color(isPlanCompleted = false))
                    Text(
                        "неделю назад:",
                    )
                    Text("444\u2009999\u2009499\u2009₽ \u221299,19%")
                },
            ),
        )
        HaloStatisticWidget(
            "Прогноз РТО",
            state = HaloStatisticWidgetState.Success(
                "июль",
                gradientColor = color(isPlanCompleted = true),
                content = {
                    HaloStatisticHeadline(
                        "106%",
                        color(isPlanCompleted = true),
                        additionalText = "56\u2009244\u2009355\u2009₽\u2009",
                    )
                    Text(
                        "план: 54\u2009499\u2009000\u2009₽\u2009",
                    )
                    Text(
                        "факт: 19%\u30fb14\u2009499\u2009000\u2009₽",
                    )
                },
            ),
        )
        // The Loading card uses the ONE_BIG_AND_TWO_SMALL placeholder layout.
        HaloStatisticWidget(
            "Loading",
            state = HaloStatisticWidgetState.Loading(HaloStatisticWidgetState.Loading.Placeholder.ONE_BIG_AND_TWO_SMALL),
        )
        // The Error card gets a remembered no-op refresh callback.
        HaloStatisticWidget(
            "Error",
            state = HaloStatisticWidgetState.Error(
                remember { {} },
            ),
        )
        // This Empty card shows only the no-data text. In the preview it also shows the internet
        // icon in place of the logo.
        HaloStatisticWidget(
            "NoData (иконка ауры сломана в Compose Preview, происходит подмена)",
            state = HaloStatisticWidgetState.Empty(),
        )
        HaloStatisticWidget(
            "NoData с onOtherWeeksClick",
            state = HaloStatisticWidgetState.Empty(remember { {} }),
        )
    }
}

/**
 * Picks the gradient and headline colour from the extended palette: color2 when the plan is met,
 * color3High when it is not.
 */
@Composable
private fun color(isPlanCompleted: Boolean) =
    if (isPlanCompleted) HaloTheme.colors.ext.color2 else HaloTheme.colors.ext.color3High

/**
 * Picks the arrow icon colour the same way, using the stronger shades: color2High when the plan is
 * met, color3Highest when it is not.
 */
@Composable
private fun iconColor(isPlanCompleted: Boolean) =
    if (isPlanCompleted) HaloTheme.colors.ext.color2High else HaloTheme.colors.ext.color3Highest
