/*
 * Renders a quick-action block for linking QR codes to a store, choosing one of three layouts from
 * the component's current state. The Content extension reads the component's uiState and passes it
 * to the stateless LinkQrCodeBlockComponentContent. It also turns each of the three callbacks into
 * an Intent posted back to the component. The stateless function switches on Loading, Error or
 * Success to pick a private layout. Each layout has the same orange scanner image on the left and
 * the QR scanner button on the right, so scanning is offered even while loading or after a
 * failure.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.data_did_not_load
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.in_order_to_link_to_your_store
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.linked_to_your_store_count
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.qr_codes_count
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.scan_qr_code
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.try_again

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.refresh
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.scannerQrcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent.Intent
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent.State
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent.State.Error
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent.State.Loading
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCode.components.LinkQrCodeBlockComponent.State.Success
import ru.x5.dalnetra.features.main.orange.common.presentation.icons.ScannerOrangeIcon
import ru.x5.dalnetra.features.main.quickActions.common.presentation.components.BasicQuickAction
import ru.x5.dalnetra.features.main.quickActions.common.presentation.components.ShimmerBasicQuickAction
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

/**
 * MviComponentContent supplies uiState and postIntent here. Each user action becomes exactly one
 * Intent: the refresh button maps to RetryLoadingClick, the block body to BlockClick and the
 * scanner button to ScannerIconClick, and the component decides what each one does.
 */
@Composable
fun LinkQrCodeBlockComponent.Content(modifier: Modifier = Modifier) = MviComponentContent {
    val state = uiState.value
    LinkQrCodeBlockComponentContent(
        state = state,
        onRetryLoadingClick = { postIntent(Intent.RetryLoadingClick) },
        onBlockClick = { postIntent(Intent.BlockClick) },
        onScannerIconClick = { postIntent(Intent.ScannerIconClick) },
        modifier = modifier
    )
}

/**
 * Stateless entry point taking plain callbacks instead of a component, which lets the preview
 * below drive it with sample states and no-op handlers.
 */
@Composable
fun LinkQrCodeBlockComponentContent(
    state: State,
    onRetryLoadingClick: () -> Unit,
    onBlockClick: () -> Unit,
    onScannerIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only Success carries data into its layout. The retry callback reaches only the Error layout,
    // so Loading and Success have no way to post RetryLoadingClick.
    when (state) {
        is Loading -> LinkQrCodeLoadingState(
            onBlockClick = onBlockClick,
            onScannerIconClick = onScannerIconClick,
            modifier = modifier
        )

        is Error -> LinkQrCodeErrorState(
            onBlockClick = onBlockClick,
            onRetryLoadingClick = onRetryLoadingClick,
            onScannerIconClick = onScannerIconClick,
            modifier = modifier
        )

        is Success -> LinkQrCodesSuccessState(
            linkedCount = state.linkedQrCodesCount,
            onBlockClick = onBlockClick,
            onScannerIconClick = onScannerIconClick,
            modifier = modifier
        )
    }
}

@Composable
private fun LinkQrCodesSuccessState(
    linkedCount: Int?,
    onBlockClick: () -> Unit,
    onScannerIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null or non-positive count falls through to the invitation texts. For example, Success(3)
    // shows the counted title with 3 formatted into it, while Success(0) or Success(null) shows
    // the scan prompt instead. Both branches share the same click handlers, icons and chevron, so
    // only the two texts differ.
    if (linkedCount != null && linkedCount > 0) {
        BasicQuickAction(
            title = stringResource(Res.string.qr_codes_count, linkedCount),
            description = stringResource(Res.string.linked_to_your_store_count),
            onClick = onBlockClick,
            leadingContent = { ScanOrangeIcon() },
            trailingContent = { QrCodeButton(onScannerIconClick) },
            titleIcon = HaloIcons.X16.chevron1Right,
            modifier = modifier
        )
    } else {
        BasicQuickAction(
            title = stringResource(Res.string.scan_qr_code),
            description = stringResource(Res.string.in_order_to_link_to_your_store),
            onClick = onBlockClick,
            leadingContent = { ScanOrangeIcon() },
            trailingContent = { QrCodeButton(onScannerIconClick) },
            titleIcon = HaloIcons.X16.chevron1Right,
            modifier = modifier
        )
    }
}

/**
 * The error layout drops the title chevron by passing null for titleIcon. Its trailing slot holds
 * two buttons instead of one. Tapping the block body still posts BlockClick rather than retrying;
 * only the refresh button retries.
 */
@Composable
private fun LinkQrCodeErrorState(
    onBlockClick: () -> Unit,
    onRetryLoadingClick: () -> Unit,
    onScannerIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    BasicQuickAction(
        title = stringResource(Res.string.data_did_not_load),
        description = stringResource(Res.string.try_again),
        onClick = onBlockClick,
        leadingContent = { ScanOrangeIcon() },
        trailingContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // Retry comes first, so the scanner button stays rightmost, the same position it
                // has in the other two states.
                RetryButton(onRetryLoadingClick)
                QrCodeButton(onScannerIconClick)
            }
        },
        titleIcon = null,
        modifier = modifier
    )
}

/**
 * Shows a shimmer placeholder instead of texts, but the block and the scanner button still respond
 * to taps while data loads.
 */
@Composable
private fun LinkQrCodeLoadingState(
    onBlockClick: () -> Unit,
    onScannerIconClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    ShimmerBasicQuickAction(
        onClick = onBlockClick,
        leadingContent = { ScanOrangeIcon() },
        trailingContent = { QrCodeButton(onScannerIconClick) },
        modifier = modifier
    )
}

@Composable
private fun QrCodeButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The modifier order matters here. Clip comes before background, so the fill and the click
    // ripple follow the large shape. Clickable comes before padding, so the padded area is part of
    // the touch target and not only the icon.
    Box(
        modifier = modifier
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.primaryContainer)
            .clickable(onClick = onClick)
            .padding(vertical = HaloTheme.spacings.m4, horizontal = HaloTheme.spacings.m6),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = HaloIcons.X16.scannerQrcode,
            tint = HaloTheme.colors.onPrimaryContainer,
            contentDescription = null,
        )
    }
}

@Composable
private fun RetryButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // This uses the same shape, padding and modifier order as QrCodeButton, but with the lowest
    // surface colour and onSurface tint instead of the primary container colours.
    Box(
        modifier = modifier
            .clip(HaloTheme.shapes.large)
            .background(HaloTheme.colors.surfaceContainerLowest)
            .clickable(onClick = onClick)
            .padding(vertical = HaloTheme.spacings.m4, horizontal = HaloTheme.spacings.m6),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = HaloIcons.X16.refresh,
            tint = HaloTheme.colors.onSurface,
            contentDescription = null,
        )
    }
}

/**
 * A shared leading image used by all three states, so the left side of the block never changes
 * between them.
 */
@Composable
private fun ScanOrangeIcon() {
    Image(
        ScannerOrangeIcon,
        contentDescription = null
    )
}

@Preview
@Composable
private fun LinkQrCodeBlockComponentContentPreview() =
    HaloThemeLightBackgroundFlowColumnPreview {
        // A count of 1 makes the preview show the counted Success branch rather than the scan
        // prompt.
        LinkQrCodeBlockPreviewTemplate(State.Success(1))
        LinkQrCodeBlockPreviewTemplate(State.Loading)
        LinkQrCodeBlockPreviewTemplate(State.Error)
    }

/**
 * Wraps the stateless content with no-op callbacks and the default modifier, so each preview row
 * differs only by state.
 */
@Composable
private fun LinkQrCodeBlockPreviewTemplate(state: State) {
    LinkQrCodeBlockComponentContent(
        state = state,
        onRetryLoadingClick = {},
        onBlockClick = {},
        onScannerIconClick = {},
    )
}
