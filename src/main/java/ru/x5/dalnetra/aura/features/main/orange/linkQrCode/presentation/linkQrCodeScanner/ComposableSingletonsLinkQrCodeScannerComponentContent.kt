/*
 * Supplies fixed composable lambdas for the QR-code link scanner screen: a centered hint text, an
 * info icon and an empty action row. Each is defined once for the hardware-scanner variant and
 * once for the camera-scanner variant, though the two sets render the same. Because they are vals
 * in an object, each lambda instance is created once and then reused. A private preview renders
 * the screen template in a light themed column for no countdown, a countdown of 5, and each result
 * dialog.
 */
package ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.Res
import aura.features.main.orange.linkqrcodeblock.presentation.generated.resources.point_at_qr_code

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.features.main.orange.linkQrCode.presentation.linkQrCodeScanner.model.UiLinkQrCodeResultDialog

/**
 * Content slots handed to HardwareScannerContent and CameraScannerContent.
 */
internal object ComposableSingletonsLinkQrCodeScannerComponentContent {

    // Centered hint asking the user to point at the QR code (hardware scanner).
    val hardwareScannerContent: @Composable BoxScope.() -> Unit = {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = HaloTheme.spacings.m8),
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            text = stringResource(Res.string.point_at_qr_code),
            color = HaloTheme.colors.ext.color9Highest,
        )
    }

    /**
     * Icon slot for the hardware variant; draws the 24-size info2 glyph with no tint or size set
     * here.
     */
    val hardwareScannerIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.info2)
    }

    // No actions are shown for the hardware scanner.
    val hardwareScannerActions: @Composable RowScope.() -> Unit = {}

    // Centered hint asking the user to point at the QR code (camera scanner).
    val cameraScannerContent: @Composable BoxScope.() -> Unit = {
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = HaloTheme.spacings.m8),
            style = HaloTheme.typography.titleLarge,
            textAlign = TextAlign.Center,
            text = stringResource(Res.string.point_at_qr_code),
            color = HaloTheme.colors.ext.color9Highest,
        )
    }

    /**
     * Same info2 icon as the hardware slot, kept as a separate instance for the camera variant.
     */
    val cameraScannerIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.info2)
    }

    // No actions are shown for the camera scanner.
    val cameraScannerActions: @Composable RowScope.() -> Unit = {}
}

/**
 * The suppression stops a function-naming inspection from flagging the underscore in this
 * preview's name.
 */
@Suppress("TestFunctionName")
@Composable
private fun Preview_LinkQrCodeScannerComponentContent() {
    // The wrapper stacks every template below the previous one on a light themed background, so
    // all states appear in one preview.
    HaloThemeLightBackgroundFlowColumnPreview {
        // A null countdown shows the scanner with no timer running.
        LinkQrCodeScannerComponentContentTemplate(
            state = LinkQrCodeScannerComponent.State(
                countdown = null,
            ),
        )
        // Only countdown is set to 5, so the other State fields keep their defaults while the
        // timer state is shown.
        LinkQrCodeScannerComponentContentTemplate(
            state = LinkQrCodeScannerComponent.State(
                countdown = 5,
            ),
        )
        // Covers all five listed dialogs, one success and four failure kinds, each in its own
        // template.
        listOf(
            UiLinkQrCodeResultDialog.Success,
            UiLinkQrCodeResultDialog.Failure.QrCodeAlreadyLinked,
            UiLinkQrCodeResultDialog.Failure.QrCodeLinkedToAnotherStore,
            UiLinkQrCodeResultDialog.Failure.IncorrectQr,
            UiLinkQrCodeResultDialog.Failure.Technical,
        ).forEach {
            // Only result is set here, so countdown keeps State's default value.
            LinkQrCodeScannerComponentContentTemplate(
                state = LinkQrCodeScannerComponent.State(
                    result = it,
                ),
            )
        }
    }
}
