/*
 * Shows a mobile printer's status on a full-width raised sheet, with a tappable printer-settings
 * tile and a status label. The incoming UiMobilePrinterState first goes through the private
 * toVisual mapping, which gives a PrinterVisual: a label string, an error flag and an optional
 * paper colour. A null result swaps the tile and label for a loader. The error flag chooses
 * between a red "!" badge with error-coloured text and a PaperBadge for the selected paper. The
 * preview functions at the end render each printer state inside HaloTheme.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__printer_disabled
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__printer_no_paper
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__printer_white
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__printer_yellow

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeColors
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.printerSettings
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiMobilePrinterState
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.UiPriceTagPaper

/**
 * Fixed dp sizes that do not depend on theme spacings: the warning badge (16dp) is drawn larger
 * than the empty paper badge (12dp), and both sit at the tile's top-end corner.
 */
private val LOADER_SIZE = 20.dp
private val BADGE_SIZE = 16.dp
private const val WARNING_BADGE_TEXT = "!"
private val PAPER_BADGE_SIZE = 12.dp

/**
 * The sheet gets two shadows on the same shape: a wide, soft one (16dp radius, 19% black, 5.5dp
 * down) and a tight, faint one (6dp radius, 4% black, 1dp down).
 */
private val SHEET_SHADOW_FAR = Shadow(
    radius = 16.dp,
    color = Color.Black.copy(alpha = 0.19f),
    offset = DpOffset(x = 0.dp, y = 5.5.dp),
)

private val SHEET_SHADOW_NEAR = Shadow(
    radius = 6.dp,
    color = Color.Black.copy(alpha = 0.04f),
    offset = DpOffset(x = 0.dp, y = 1.dp),
)

private val SHEET_SHAPE: CornerBasedShape
    @Composable get() = HaloTheme.shapes.xxLarge

/**
 * Лист с состоянием мобильного принтера: плитка настроек принтера с бейджем
 * (предупреждение или цвет выбранной бумаги) и подпись состояния.
 * Пока состояние загружается, вместо них показывается индикатор загрузки.
 */
@Composable
fun MobilePrinterIndicatorSheet(
    state: UiMobilePrinterState,
    onPrinterSettingsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Both dropShadow modifiers come before the Surface paints and clips to SHEET_SHAPE, so the
    // shadows fall outside the rounded sheet; the near shadow is applied after the far one.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .dropShadow(SHEET_SHAPE, SHEET_SHADOW_FAR)
            .dropShadow(SHEET_SHAPE, SHEET_SHADOW_NEAR)
            .testTag("MobilePrinterIndicatorSheet_Sheet"),
        shape = SHEET_SHAPE,
        color = HaloTheme.colors.surface,
    ) {
        // The navigation-bar padding is inside the Surface, so the sheet background still reaches
        // under the system bar while the row is lifted above it.
        Column(
            modifier = Modifier.navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The mapping runs inside the Row, so the loader gets the same m8 padding and m6
                // spacing as the real content. For example, Loading maps to null, and only the
                // 20dp loader is drawn, with no tile, badge or label.
                val visual = state.toVisual()
                if (visual == null) {
                    HaloLoader(
                        modifier = Modifier.size(LOADER_SIZE),
                    )
                } else {
                    // This outer Box has no modifier, so it takes the tile's size, and
                    // align(TopEnd) on a badge places it over the tile's corner rather than beside
                    // it.
                    Box {
                        // The clip is applied before background and clickable, so both the fill
                        // and the press feedback follow the large rounded shape.
                        Box(
                            modifier = Modifier
                                .clip(HaloTheme.shapes.large)
                                .background(HaloTheme.colors.surfaceContainerLow)
                                .clickable(onClick = onPrinterSettingsClick)
                                .testTag("MobilePrinterIndicatorSheet_SettingsTile"),
                        ) {
                            Box(
                                modifier = Modifier.padding(HaloTheme.spacings.m8),
                            ) {
                                Icon(
                                    imageVector = HaloIcons.X16.printerSettings,
                                    contentDescription = null,
                                    tint = HaloTheme.colors.onSurface,
                                )
                            }
                        }
                        // The error check comes first, so a visual with isError never shows a
                        // paper badge. In practice toVisual gives paper only to Ready, which is
                        // never an error. Disabled therefore gets the red "!" badge, and
                        // Ready(YELLOW) gets the yellow paper badge.
                        if (visual.isError) {
                            HaloBadge(
                                state = HaloBadgeState.CustomString(WARNING_BADGE_TEXT),
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .size(BADGE_SIZE)
                                    .testTag("MobilePrinterIndicatorSheet_WarningBadge"),
                                colors = HaloBadgeDefaults.redColor(),
                            )
                        } else if (visual.paper != null) {
                            PaperBadge(
                                paper = visual.paper,
                                modifier = Modifier.align(Alignment.TopEnd),
                            )
                        }
                    }
                    // The label colour uses the same flag: error colour for Disabled and
                    // PaperNotSelected, onSurfaceVariant for Ready.
                    Text(
                        text = stringResource(visual.textRes),
                        modifier = Modifier.testTag("MobilePrinterIndicatorSheet_LabelElement"),
                        color = if (visual.isError) {
                            HaloTheme.colors.error
                        } else {
                            HaloTheme.colors.onSurfaceVariant
                        },
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * Пустой бейдж цвета выбранной бумаги. Белому бейджу добавляется тонкая граница.
 */
@Composable
private fun PaperBadge(
    paper: UiPriceTagPaper,
    modifier: Modifier = Modifier,
) {
    // This when has no else branch, so a new paper value must be given a colour here. White uses
    // the badge's default white colours, and yellow builds its own pair from the theme's ext
    // color9Low and onSurface.
    val colors = when (paper) {
        UiPriceTagPaper.WHITE -> HaloBadgeDefaults.whiteColor()
        UiPriceTagPaper.YELLOW -> HaloBadgeColors(
            container = HaloTheme.colors.ext.color9Low,
            content = HaloTheme.colors.onSurface,
        )
    }
    // The other paper gets a bare Modifier, so the chain below can always call then() without
    // branching. Dp.Hairline draws the thinnest possible circular outline.
    val borderModifier = if (paper == UiPriceTagPaper.WHITE) {
        Modifier.border(
            width = Dp.Hairline,
            color = HaloTheme.colors.outlineVariant,
            shape = CircleShape,
        )
    } else {
        Modifier
    }
    // The border comes after size, so it traces the 12dp badge bounds. The Empty state draws a
    // badge without text.
    HaloBadge(
        state = HaloBadgeState.Empty,
        modifier = modifier
            .size(PAPER_BADGE_SIZE)
            .then(borderModifier)
            .testTag("MobilePrinterIndicatorSheet_PaperBadge"),
        colors = colors,
    )
}

/**
 * paper defaults to null, so only visuals built from Ready carry a paper and get a colour badge;
 * the error visuals leave it out.
 */
private data class PrinterVisual(
    val textRes: StringResource,
    val isError: Boolean,
    val paper: UiPriceTagPaper? = null,
)

// null — состояние принтера ещё загружается.
private fun UiMobilePrinterState.toVisual(): PrinterVisual? = when (this) {
    UiMobilePrinterState.Loading -> null
    /**
     * Disabled and PaperNotSelected differ only in their label; both set isError, so both get the
     * warning badge and the error-coloured text.
     */
    UiMobilePrinterState.Disabled -> PrinterVisual(
        textRes = Res.string.features_tasks_details_price_check__printer_disabled,
        isError = true,
    )

    UiMobilePrinterState.PaperNotSelected -> PrinterVisual(
        textRes = Res.string.features_tasks_details_price_check__printer_no_paper,
        isError = true,
    )

    is UiMobilePrinterState.Ready -> PrinterVisual(
        textRes = when (paper) {
            // Ready's paper is used twice, to pick the label and to set the badge colour, so the
            // text and the badge always name the same paper.
            UiPriceTagPaper.WHITE -> Res.string.features_tasks_details_price_check__printer_white
            UiPriceTagPaper.YELLOW -> Res.string.features_tasks_details_price_check__printer_yellow
        },
        isError = false,
        paper = paper,
    )
}

/**
 * Each preview wraps the sheet in HaloTheme because the composables read theme colours, shapes,
 * spacings and typography. This one shows only the loader.
 */
@Preview
@Composable
private fun MobilePrinterIndicatorSheetLoadingPreview() {
    HaloTheme {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.Loading,
            onPrinterSettingsClick = {},
        )
    }
}

/**
 * The two Ready previews cover both PaperBadge colour branches, including the white badge's
 * hairline border.
 */
@Preview
@Composable
private fun MobilePrinterIndicatorSheetReadyWhitePreview() {
    HaloTheme {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.Ready(UiPriceTagPaper.WHITE),
            onPrinterSettingsClick = {},
        )
    }
}

@Preview
@Composable
private fun MobilePrinterIndicatorSheetReadyYellowPreview() {
    HaloTheme {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.Ready(UiPriceTagPaper.YELLOW),
            onPrinterSettingsClick = {},
        )
    }
}

/**
 * The PaperNotSelected and Disabled previews cover the error branch: red "!" badge, error-coloured
 * label and no paper badge.
 */
@Preview
@Composable
private fun MobilePrinterIndicatorSheetPaperNotSelectedPreview() {
    HaloTheme {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.PaperNotSelected,
            onPrinterSettingsClick = {},
        )
    }
}

@Preview
@Composable
private fun MobilePrinterIndicatorSheetDisabledPreview() {
    HaloTheme {
        MobilePrinterIndicatorSheet(
            state = UiMobilePrinterState.Disabled,
            onPrinterSettingsClick = {},
        )
    }
}
