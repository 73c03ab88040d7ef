/*
 * Top-level composable lambdas reused as slot content: two icons, two text labels styled with
 * bodyLargeCompact, and two BakeryTaskBottomBar renderings that differ only in their first Boolean
 * argument.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.bottomBar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__scanner
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery_finish
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Each lambda is created once and held in a val, so every use shares the same instance instead of
 * allocating a new one per composition.
 */
internal val printerIcon: @Composable () -> Unit = {
    Icon(
        HaloIcons.X24.printer,
    )
}

/**
 * The label is resolved through stringResource at composition time, so it follows the current
 * locale.
 */
internal val finishText: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.features_tasks_details_bakery_finish),
        style = HaloTheme.typography.bodyLargeCompact
    )
}

internal val scannerBarcodeIcon: @Composable () -> Unit = {
    Icon(
        HaloIcons.X24.scannerBarcode,
    )
}

internal val scannerText: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.features_tasks_details_bakery__scanner),
        style = HaloTheme.typography.bodyLargeCompact
    )
}

/**
 * The remember calls keep the same empty callback across recompositions, so these no-op arguments
 * never change identity.
 */
internal val bakeryTaskBottomBarFalse: @Composable () -> Unit = {
    BakeryTaskBottomBar(
        false,
        true,
        remember { {} },
        remember { {} },
        remember { {} },
    )
}

/**
 * Matches bakeryTaskBottomBarFalse except that the first flag is true.
 */
internal val bakeryTaskBottomBarTrue: @Composable () -> Unit = {
    BakeryTaskBottomBar(
        true,
        true,
        remember { {} },
        remember { {} },
        remember { {} },
    )
}
