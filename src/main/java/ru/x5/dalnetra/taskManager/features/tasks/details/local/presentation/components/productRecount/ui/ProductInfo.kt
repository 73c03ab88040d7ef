/*
 * Renders a product's recount card from a UiProductInfo: name and PLU with a 64dp photo slot
 * beside them, and a row of stat cells below. The hasShowFullProductInfoPermission flag gates the
 * accounted stock text and the delta quantity and delta price cells, so without it only the
 * counted value appears in the bottom row. Taps on the photo reach onPhotoClick only when the
 * image URL is not blank. ProductInfoStat stacks a title slot over a value slot for each bottom
 * cell, and Preview renders the permitted and restricted variants one above the other with the
 * same sample state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_accounted_stock

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.image.HaloAsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.image.rememberHaloAsyncImageState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.model.UiProductInfo

/**
 * All displayed values arrive as ready-made strings in state; this function only lays them out,
 * picks colours and decides which parts the permission flag shows.
 */
@Composable
internal fun ProductInfo(
    state: UiProductInfo,
    hasShowFullProductInfoPermission: Boolean,
    modifier: Modifier = Modifier,
    secondaryContentColor: Color = HaloTheme.colors.outlineVariant,
    onPhotoClick: () -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // Every Text below that sets no style inherits bodyMedium in onSurface from here,
        // including the stat values, whose non-highlighted colour is read back from
        // LocalTextStyle.
        ProvideTextStyle(
            HaloTheme.typography.bodyMedium.copy(color = HaloTheme.colors.onSurface)
        ) {
            Column {
                Row {
                    // Weight 1 gives this column whatever width is left after the spacer and the
                    // fixed 64dp image, so a long name wraps instead of pushing the photo out of
                    // the row.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            text = state.name,
                            modifier = Modifier.testTag("ProductRecountComponentContent_ProductNameText"),
                        )

                        Row {
                            // The PLU is suffixed rather than labelled, so plu "80103808" shows as
                            // "80103808 PLU" in the secondary colour.
                            Text(
                                text = "${state.plu} PLU",
                                color = secondaryContentColor,
                                modifier = Modifier.testTag("ProductRecountComponentContent_ProductPluText"),
                            )

                            if (hasShowFullProductInfoPermission) {
                                Spacer(Modifier.width(HaloTheme.spacings.m6))

                                // Shown as the resource label, a space, then accountingBalance, so
                                // the preview's "120 шт." follows the label; labelLarge overrides
                                // the inherited bodyMedium here.
                                Text(
                                    text = "${stringResource(Res.string.local_inventory_accounted_stock)} ${state.accountingBalance}",
                                    style = HaloTheme.typography.labelLarge,
                                    color = HaloTheme.colors.onSurface,
                                    modifier = Modifier.testTag("ProductRecountComponentContent_AccountedStockText"),
                                )
                            }
                        }
                    }

                    Spacer(Modifier.width(HaloTheme.spacings.m8))

                    // Images are not loaded in inspection mode, a placeholder icon is shown instead
                    if (!LocalInspectionMode.current) {
                        // The same image icon serves as the loading, error and no-image
                        // placeholder. Clipping comes before clickable, so the touch area and
                        // ripple follow the rounded corners; with a blank imageUrl, as in the
                        // preview, the photo is not clickable at all.
                        HaloAsyncImage(
                            state = rememberHaloAsyncImageState(
                                imagePath = state.imageUrl,
                                contentScale = ContentScale.Crop,
                            ),
                            imageBackground = HaloTheme.colors.surface,
                            modifier = Modifier
                                .size(64.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .testTag("ProductRecountComponentContent_PhotoButton")
                                .clickable(
                                    enabled = state.imageUrl.isNotBlank(),
                                    onClick = { onPhotoClick() },
                                ),
                            loadingPlaceholder = {
                                HaloIcons.X24.Image.Icon(tint = HaloTheme.colors.onSurfaceVariant)
                            },
                            errorPlaceholder = {
                                HaloIcons.X24.Image.Icon(tint = HaloTheme.colors.onSurfaceVariant)
                            },
                            noImagePlaceholder = {
                                HaloIcons.X24.Image.Icon(tint = HaloTheme.colors.onSurfaceVariant)
                            },
                        )
                    } else {
                        // Same size and clip as the real image, so the layout in inspection mode
                        // keeps the same proportions; it has no click handler.
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .clip(RoundedCornerShape(12.dp)),
                            contentAlignment = Alignment.Center,
                        ) {
                            HaloIcons.X24.Image.Icon(
                                tint = HaloTheme.colors.onSurfaceVariant,
                            )
                        }
                    }
                }

                Spacer(Modifier.height(HaloTheme.spacings.m8))

                // Each shown cell has weight 1, so with the permission the three cells split the
                // row width equally after the spacer, and without it the counted cell takes the
                // full width.
                Row {
                    // Titles are passed as empty lambdas, so each cell shows only its value,
                    // though ProductInfoStat still inserts its m1 spacer above it.
                    ProductInfoStat(
                        modifier = Modifier.weight(1f),
                        title = { },
                        stat = {
                            Text(
                                text = state.counted,
                                modifier = Modifier.testTag("ProductRecountComponentContent_CountedValueText"),
                            )
                        }
                    )

                    if (hasShowFullProductInfoPermission) {
                        Spacer(Modifier.width(HaloTheme.spacings.m4))

                        ProductInfoStat(
                            modifier = Modifier.weight(1f),
                            title = { },
                            stat = {
                                Text(
                                    text = state.delta,
                                    color = if (state.highlightDelta) HaloTheme.colors.error else LocalTextStyle.current.color,
                                    modifier = Modifier.testTag("ProductRecountComponentContent_DifferenceQuantityValueText"),
                                )
                            }
                        )

                        ProductInfoStat(
                            modifier = Modifier.weight(1f),
                            title = { },
                            stat = {
                                Text(
                                    text = state.deltaPrice,
                                    color = if (state.highlightDelta) HaloTheme.colors.error else LocalTextStyle.current.color,
                                    modifier = Modifier.testTag("ProductRecountComponentContent_DifferencePriceValueText"),
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Only the title slot is wrapped with titleColor, which defaults to outlineVariant; the stat slot
 * keeps whatever text style the caller provides.
 */
@Composable
private fun ProductInfoStat(
    title: @Composable () -> Unit,
    stat: @Composable () -> Unit,
    titleColor: Color = HaloTheme.colors.outlineVariant,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Copying LocalTextStyle.current keeps the inherited font and size and changes only the
        // colour, so titles match the surrounding typography.
        ProvideTextStyle(LocalTextStyle.current.copy(color = titleColor)) {
            title()
        }

        Spacer(Modifier.height(HaloTheme.spacings.m1))

        stat()
    }
}

/**
 * Builds one state with highlightDelta true and a blank imageUrl, which exercises the
 * error-coloured delta cells and the non-clickable photo path.
 */
@Composable
private fun Preview() {
    val state = UiProductInfo(
        imageUrl = "",
        name = "Молоко Простоквашино ультрасупер пуперпастеризованное 1,5л",
        plu = "80103808",
        accountingBalance = "120 шт.",
        counted = "90 шт.",
        delta = "30 шт.",
        deltaPrice = "2 700 ₽",
        highlightDelta = true,
    )

    HaloTheme {
        Surface {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // With the permission, the accounted stock text and both difference cells are
                // visible next to the counted value.
                ProductInfo(
                    state = state,
                    hasShowFullProductInfoPermission = true,
                    onPhotoClick = {},
                )

                HorizontalDivider()

                // Without the permission, only the name, the PLU, the photo and the counted value
                // remain for the same state.
                ProductInfo(
                    state = state,
                    hasShowFullProductInfoPermission = false,
                    onPhotoClick = {},
                )
            }
        }
    }
}
