/*
 * Shows a modal bottom sheet that asks the user to scan a stamp for one receipt position, drawing
 * a banner, the position's name and PLU, and a scan button from the component's current State. The
 * Content extension wraps the sheet in BaseScreenComponentContent and turns sheet dismissal and
 * button taps into Back and StartScan intents posted to the component. The private composables
 * only read State and never change it. While State.isLoading is true, the texts show placeholders
 * and the scan button is disabled.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps

import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewReceipt
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.receipt_dialog_scan_button_text
import brilerel.features.incomings.presentation.generated.resources.receipt_positions_delete_dialog_scan_mark_title_text

import java.math.BigDecimal

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun OneStampClearComponent.Content(modifier: Modifier = Modifier) =
    BaseScreenComponentContent {
        // skipPartiallyExpanded = true opens the sheet straight to full height, with no
        // half-expanded stop in between.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Dismissing the sheet by swipe or outside tap only posts Intent.Back, and no visibility
        // flag is kept here, so whether the sheet actually closes depends on how the component
        // handles that intent.
        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismissRequest = { this@Content.postIntent(OneStampClearComponent.Intent.Back) },
            modifier = modifier.padding(top = HaloTheme.spacings.m16),
        ) {
            // uiState.value is read inside the sheet content, so each new state recomposes the
            // banner, texts and button.
            OneStampClearBottomSheet(
                state = uiState.value,
                onScan = { this@Content.postIntent(OneStampClearComponent.Intent.StartScan) },
            )
        }
    }

@Composable
private fun OneStampClearBottomSheet(
    modifier: Modifier = Modifier,
    state: OneStampClearComponent.State,
    onScan: () -> Unit,
) {
    Column(modifier = modifier) {
        // Only this inner column gets horizontal padding, so the banner and texts are inset while
        // the bottom button bar keeps the outer column's full width.
        Column(modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)) {
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            Banner(state)
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            // placeholder(state.isLoading) masks the name while data loads, so a stale or empty
            // name is not shown as real.
            Text(
                text = state.position.name,
                modifier = Modifier.placeholder(state.isLoading),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )
            // The PLU is formatted through the plu_id_format string resource, with
            // state.position.plu as its argument.
            Text(
                text = stringResource(Res.string.plu_id_format, state.position.plu),
                modifier = Modifier.placeholder(state.isLoading),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m4))
        }
        BottomBar(state, onScan)
    }
}

@Composable
private fun Banner(state: OneStampClearComponent.State) {
    val errorMessage = state.errorMessage
    // isNullOrEmpty treats both null and an empty string as having no error. Only a message with
    // at least one character switches to the attention banner, which shows that message next to
    // the scan-mark title in error colours. Every other case shows the neutral banner with the
    // title alone.
    if (!errorMessage.isNullOrEmpty()) {
        HaloAttentionBanner(
            errorMessage,
            stringResource(Res.string.receipt_positions_delete_dialog_scan_mark_title_text),
            modifier = Modifier.fillMaxWidth(),
            colors = HaloAttentionBannerDefaults.colors(
                HaloTheme.colors.errorContainer,
                HaloTheme.colors.ext.color3Lowest
            ),
            icon = { Icon(imageVector = HaloIcons.X24.errorX, contentDescription = null) }
        )
    } else {
        // Passing null as the second argument leaves out any secondary text, and the transparent
        // second colour drops the accent that the error banner uses.
        HaloNegativeBanner(
            stringResource(Res.string.receipt_positions_delete_dialog_scan_mark_title_text),
            null,
            modifier = Modifier.fillMaxWidth(),
            colors = HaloNegativeBannerDefaults.colors(HaloTheme.colors.surfaceContainerLow, Color.Transparent),
            icon = { Icon(imageVector = HaloIcons.X24.errorX, contentDescription = null) }
        )
    }
}

@Composable
private fun BottomBar(state: OneStampClearComponent.State, onScan: () -> Unit) {
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        // weight(1F) stretches the button across the bar's row. enabled follows !isLoading, so
        // StartScan cannot be posted before the position has loaded.
        HaloPrimaryLargeButton(
            onClick = onScan,
            modifier = Modifier.weight(1F),
            enabled = !state.isLoading,
            content = { Text(stringResource(Res.string.receipt_dialog_scan_button_text)) })
    }
}

@Preview
@Composable
private fun OneStampClearBottomSheetPreview() {
    HaloTheme {
        // The preview State sets only receipt and position, so every other field, including
        // isLoading and errorMessage, takes its default value.
        OneStampClearBottomSheet(
            state = OneStampClearComponent.State(
                receipt = previewReceipt(),
                position = previewPalletPosition()
            ),
            onScan = {},
        )
    }
}
