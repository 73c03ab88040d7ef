/*
 * Holds shared composable lambdas for the manufacture scan screen. They include a centered scan
 * label, two empty box contents, close and num-pad icons, a manual-entry label, and two
 * full-screen renderings that differ only in whether the sheet is visible. Each is a top-level
 * value created once, so every caller reuses the same instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.scan

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__manual_enter
import evmebex.unamigration.features.processes.manufacture.presentation.generated.resources.features_processes_manufacture__scan_label

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.cicNumPad
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

/**
 * The label fills the box width and is centered both by box alignment and by text alignment. The
 * horizontal m16 padding makes long text wrap before it reaches the edges.
 */
public val lambda_125102190: @Composable BoxScope.() -> Unit = @Composable {
    Text(
        modifier = Modifier.align(Alignment.Center).fillMaxWidth().padding(horizontal = HaloTheme.spacings.m16),
        text = stringResource(Res.string.features_processes_manufacture__scan_label),
        style = HaloTheme.typography.bodyLarge,
        color = HaloTheme.colors.onPrimary,
        textAlign = TextAlign.Center
        )
}

/**
 * Empty box content, for a slot that needs BoxScope content but should draw nothing.
 */
public val lambda_1779039695: @Composable BoxScope.() -> Unit = @Composable {
}

/**
 * contentDescription is null, so screen readers announce nothing for this icon.
 */
public val lambda_1221369816: @Composable () -> Unit = @Composable {
    Icon(tint = HaloTheme.colors.onPrimary, imageVector = HaloIcons.X24.close, contentDescription = null)
}

public val lambda_828268565: @Composable BoxScope.() -> Unit = @Composable {
}

/**
 * Num-pad icon from the legacy set, tinted onPrimary like every other element here.
 */
public val lambda_673291062: @Composable () -> Unit = @Composable {
    Icon(tint = HaloTheme.colors.onPrimary, imageVector = LegacyIcons.X24.cicNumPad, contentDescription = null)
}

public val lambda_1458168: @Composable () -> Unit = @Composable {
    Text(text = stringResource(Res.string.features_processes_manufacture__manual_enter), color = HaloTheme.colors.onPrimary)
}

/**
 * Renders the scan content with a fixed hint and the sheet hidden. remember keeps one no-op intent
 * lambda across recompositions, while AuraMessageHostState is built anew on each one.
 */
public val lambda_797548988: @Composable () -> Unit = @Composable {
    ManufactureScanComponentContent(
        state = ManufactureScanComponent.State(
            qrHint = "Пирожок с яблоком",
            sheetVisible = false,
            ),
        messageHostState = AuraMessageHostState(),
        onIntent = remember {
             { _ -> }
        }
        )
}

/**
 * Same inputs as the previous rendering, but with sheetVisible true so the sheet state is drawn.
 */
public val lambda_867447801: @Composable () -> Unit = @Composable {
    ManufactureScanComponentContent(
        state = ManufactureScanComponent.State(
            qrHint = "Пирожок с яблоком",
            sheetVisible = true,
            ),
        messageHostState = AuraMessageHostState(),
        onIntent = remember {
             { _ -> }
        }
        )
}
