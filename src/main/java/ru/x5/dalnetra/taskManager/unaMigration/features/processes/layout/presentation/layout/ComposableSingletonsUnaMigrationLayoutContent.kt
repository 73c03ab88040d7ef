/*
 * Holds fixed composable lambdas for icons, a text label and a spacer, kept as properties of one
 * object so each lambda is created once and the same instance can be passed to composable slots
 * wherever the layout content needs it. Each lambda only draws its element and reads theme or
 * resource values when it is composed.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__to_storage

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Clear
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterSettings
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.TrashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Composable lambdas of the layout content kept as shared singletons.
 */
internal object ComposableSingletonsUnaMigrationLayoutContent {

    /**
     * Icon lambdas pass no tint unless noted, leaving colour to the icon call's own default.
     */
    internal val arrowLeftIcon: @Composable () -> Unit = {
        HaloIcons.X24.ArrowLeft.Icon()
    }

    internal val clearIcon: @Composable () -> Unit = {
        HaloIcons.X24.Clear.Icon()
    }

    /**
     * Tinted with the theme's onSurfaceVariant colour, unlike the other icons here.
     */
    internal val trashIcon: @Composable () -> Unit = {
        HaloIcons.X24.TrashBin.Icon(tint = HaloTheme.colors.onSurfaceVariant)
    }

    internal val scannerIcon: @Composable () -> Unit = {
        HaloIcons.X24.ScannerBarcodeRay.Icon()
    }

    internal val printerSettingsIcon: @Composable () -> Unit = {
        HaloIcons.X24.PrinterSettings.Icon()
    }

    internal val printerIcon: @Composable () -> Unit = {
        HaloIcons.X24.Printer.Icon()
    }

    /**
     * The string is resolved through stringResource each time the lambda is composed.
     */
    internal val toStorageText: @Composable () -> Unit = {
        Text(stringResource(Res.string.processes_layout__to_storage))
    }

    /**
     * Has a LazyItemScope receiver so it fits lazy list item content; its height is the theme's m6
     * spacing.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(HaloTheme.spacings.m6))
    }
}
