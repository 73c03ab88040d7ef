package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__apply_action

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Top-level val, so one lambda instance is shared by every caller. The tint is read from HaloTheme
 * when composed, so it follows the current theme.
 */
private val closeIconLambda: @Composable (() -> Unit) = {
    HaloIcons.X24.Close.let {
            vector ->
        Icon(
            vector = vector,
            tint = HaloTheme.colors.onSurface
        )
    }
}

/**
 * The label is resolved by stringResource during composition, so it follows the current locale.
 */
private val applyActionTextLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(Res.string.features_shipmen_requests__apply_action)
            )
        }
