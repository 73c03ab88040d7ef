/*
 * Renders the bottom sheet for the goods-return "delete CIS" step of a position, drawn from the
 * component's current state. The public Content extension wraps everything in
 * BaseScreenComponentContent and opens a modal sheet. Closing the sheet and tapping the scan
 * button do not act directly; they post Back and StartScan intents back to the component. The
 * sheet body gets the state snapshot and the snackbar slot, lays out a banner, the goods name and
 * article, and a fixed scan button. The isLoading and errorMessage fields decide whether the
 * banner is a placeholder or shows an error, and whether scanning is allowed.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.deletecis

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_plu
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_scan
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_positions_delete_cis_title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun GoodsReturnDeleteCisComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent(this) {
        // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
        // half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // The top padding is added to the caller's modifier, so any modifier passed in applies to
        // the whole sheet.
        HaloModalBottomSheet(
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
            sheetState = sheetState,
            onDismissRequest = { postIntent(GoodsReturnDeleteCisComponent.Intent.Back) }
        ) {
            // The state is read once per composition of the sheet body and passed down whole, so
            // the private composables below need no reference to the component.
            val state = uiState.value

            DeleteCisBottomSheetContent(
                state = state,
                snackbar = snackbar,
                onScan = { postIntent(GoodsReturnDeleteCisComponent.Intent.StartScan) }
            )
        }
    }
}

@Composable
private fun DeleteCisBottomSheetContent(
    state: GoodsReturnDeleteCisComponent.State,
    snackbar: @Composable () -> Unit,
    onScan: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // BottomStart alignment lays the snackbar over the bottom-left of the text column instead
        // of placing it below, so a snackbar does not move the button bar.
        Box(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
            contentAlignment = Alignment.BottomStart,
        ) {
            Column {
                Spacer(Modifier.height(HaloTheme.spacings.m4))
                // The banner is composed on every pass; while loading it is drawn as a
                // placeholder, not hidden.
                DeleteCisBanner(state.isLoading, state.errorMessage)
                Spacer(Modifier.height(HaloTheme.spacings.m6))

                // Long goods names are cut to two lines with an ellipsis so the sheet height stays
                // bounded.
                Text(
                    text = state.position.goodsName,
                    style = HaloTheme.typography.titleLarge,
                    color = HaloTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                // The position's article is formatted into the PLU string resource.
                Text(
                    text = stringResource(
                        Res.string.goods_return_positions_delete_cis_plu,
                        state.position.article
                    ),
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.outlineVariant,
                )

                Spacer(Modifier.height(HaloTheme.spacings.m4))
            }

            snackbar()
        }

        // The button bar sits outside the horizontally padded Box, so the padding does not apply
        // to it.
        DeleteCisBottomBar(state, onScan)
    }
}

@Composable
private fun DeleteCisBottomBar(
    state: GoodsReturnDeleteCisComponent.State,
    onScan: () -> Unit
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary
    ) {
        // The button is disabled while loading, so no scan can be started mid-load; weight(1f)
        // makes it fill the bar's row.
        HaloPrimaryLargeButton(
            onClick = onScan,
            enabled = !state.isLoading,
            modifier = Modifier.weight(1f)
        ) {
            Text(stringResource(Res.string.goods_return_positions_delete_cis_scan))
        }
    }
}

@Composable
private fun DeleteCisBanner(
    isLoading: Boolean = false,
    message: String? = null,
    modifier: Modifier = Modifier,
) {
    HaloNegativeBanner(
        modifier = modifier
            .fillMaxWidth()
            .placeholder(isLoading),
        title = stringResource(Res.string.goods_return_positions_delete_cis_title),
        text = message.orEmpty(),
        colors = HaloNegativeBannerDefaults.colors(
            containerColor = if (message == null) {
                HaloTheme.colors.surfaceContainerLow
            } else {
                HaloTheme.colors.ext.color3Lowest
            },
            contentColor = if (message == null) Color.Transparent else HaloTheme.colors.errorContainer,
        ),
        icon = {
            Icon(HaloIcons.X24.info2, tint = HaloTheme.colors.ext.color1High)
            if (message != null) {
                // This second icon is added only when there is an error message, next to the info
                // icon.
                Icon(HaloIcons.X24.closeCircled, tint = HaloTheme.colors.error)
            }
        },
    )
}
