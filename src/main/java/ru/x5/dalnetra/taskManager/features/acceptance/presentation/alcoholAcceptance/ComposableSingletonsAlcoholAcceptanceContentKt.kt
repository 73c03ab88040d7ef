/*
 * Keeps three composable lambdas as single shared instances: a left-arrow icon, a barcode-scanner
 * icon and a text showing the ready-state string resource. Each is created once through
 * composableLambdaInstance with a fixed integer key and the second argument false. It is then cast
 * to (Composer, Int) -> Unit so it can be passed wherever a plain composable slot function is
 * expected.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__ready_state

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object `ComposableSingletons$AlcoholAcceptanceContentKt` {
    internal val `lambda$1053998756` = composableLambdaInstance(
        1053998756,
        false,
    ) @Composable {
        // The null content description marks the icon as decorative, so accessibility services
        // skip it.
        Icon(
            HaloIcons.X24.arrowLeft,
            tint = HaloTheme.colors.onSurface,
            contentDescription = null,
        )
    } as (Composer, Int) -> Unit

    internal val `lambda$-1782623988` = composableLambdaInstance(
        -1782623988,
        false,
    ) @Composable {
        Icon(
            HaloIcons.X24.scannerBarcodeRay,
            tint = HaloTheme.colors.onPrimary,
            contentDescription = null,
        )
    } as (Composer, Int) -> Unit

    internal val `lambda$-1546774720` = composableLambdaInstance(
        -1546774720,
        false,
    ) @Composable {
        // The label is looked up through stringResource when the lambda composes, not stored as
        // text in the lambda itself.
        Text(
            text = stringResource(Res.string.features_acceptance__ready_state),
        )
    } as (Composer, Int) -> Unit
}
