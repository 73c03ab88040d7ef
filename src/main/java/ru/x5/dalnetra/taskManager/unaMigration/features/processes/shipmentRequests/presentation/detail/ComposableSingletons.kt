/*
 * Holds four composable UI fragments, each built once when the object initializes and then shared
 * by every caller. Two draw 24-size HaloIcons tinted from HaloTheme colors, and two show text
 * loaded from string resources. Each private field wraps its block with composableLambdaInstance
 * under a fixed key, with tracked set to false. A matching internal getter casts that instance to
 * a plain composable function type so it can be passed as a slot argument.
 */
@file:Suppress("FunctionName")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.internal.composableLambdaInstance
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__ready_state
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__release

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletons {
    @Suppress("ktlint:standard:class-naming")
    @OptIn(ComposeCompilerApi::class)
    object ShipmentRequestDetailContentKt {
        /**
         * The key is the negated number in the field name, and it differs across all four fields.
         */
        private val lambda_595395076 =
            composableLambdaInstance(
                key = -595395076,
                tracked = false,
                block = @Composable {
                    // The tint comes from the theme's onSurface color, so it follows the active
                    // HaloTheme rather than a fixed value.
                    Icon(
                        imageVector = HaloIcons.X24.ArrowLeft,
                        contentDescription = null,
                        tint = HaloTheme.colors.onSurface,
                    )
                },
            )

        private val lambda_425066384 =
            composableLambdaInstance(
                key = -425066384,
                tracked = false,
                block = @Composable {
                    // The tint comes from the theme's fixed palette, secondaryFixedDim, and not
                    // from the onSurface color used for the arrow.
                    Icon(
                        imageVector = HaloIcons.X24.ScannerBarcodeRay,
                        contentDescription = null,
                        tint = HaloTheme.colors.fixed.secondaryFixedDim,
                    )
                },
            )

        private val lambda_1794708419 =
            composableLambdaInstance(
                key = -1794708419,
                tracked = false,
                block = @Composable {
                    // The string is looked up each time the block composes, not when the field is
                    // created.
                    val stringResource = stringResource(Res.string.features_shipmen_requests__ready_state)
                    Text(text = stringResource)
                },
            )

        /**
         * This has the same shape as the ready-state fragment above, with only the string resource
         * changed.
         */
        private val lambda_835534691 =
            composableLambdaInstance(
                key = -835534691,
                tracked = false,
                block = @Composable {
                    val stringResource = stringResource(Res.string.features_shipmen_requests__release)
                    Text(text = stringResource)
                },
            )

        // A ComposableLambda is invoked as (Composer, Int), the same shape as a composable function type.
        @Suppress("UNCHECKED_CAST")
        internal val `lambda$_595395076`: @Composable () -> Unit
            get() = lambda_595395076 as @Composable () -> Unit

        /**
         * The getter returns the one stored instance on every read and never builds a new lambda.
         */
        @Suppress("UNCHECKED_CAST")
        internal val `lambda$_425066384`: @Composable () -> Unit
            get() = lambda_425066384 as @Composable () -> Unit

        @Suppress("UNCHECKED_CAST")
        internal val `lambda$_1794708419`: @Composable () -> Unit
            get() = lambda_1794708419 as @Composable () -> Unit

        /**
         * This getter exposes the text fragment that shows the release string resource.
         */
        @Suppress("UNCHECKED_CAST")
        internal val `lambda$_835534691`: @Composable () -> Unit
            get() = lambda_835534691 as @Composable () -> Unit
    }
}
