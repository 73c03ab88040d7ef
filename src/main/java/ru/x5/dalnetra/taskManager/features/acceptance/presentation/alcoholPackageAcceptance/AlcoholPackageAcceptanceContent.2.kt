package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__alcohol_package_shortage
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__confirm

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Top-level lambdas are created once and can be reused as slot content; theme colors are still
 * read each time they are composed.
 */
val arrowLeftIcon = @Composable {
    Icon(
        icon = HaloIcons.X24.arrowLeft,
        colorTint = HaloTheme.colors.onSurface
    )
}

/**
 * onPrimary is the content color for primary-colored containers, unlike the onSurface arrow.
 */
val scannerIcon = @Composable {
    Icon(
        icon = HaloIcons.X24.scannerBarcodeRay,
        colorTint = HaloTheme.colors.onPrimary
    )
}

val infoIcon = @Composable {
    Icon(icon = HaloIcons.X24.info)
}

/**
 * The string is resolved during composition, so it follows the current locale.
 */
val shortageText = @Composable {
    Text(stringResource(Res.string.features_acceptance__alcohol_package_shortage))
}

val confirmText = @Composable {
    Text(stringResource(Res.string.features_acceptance__confirm))
}
