/*
 * Holds fixed composable lambdas: an arrow-left icon, three text labels read from string
 * resources, and three preview setups that render ShipmentDriverSignContent with sample state.
 * Each lambda is a property of a singleton object, so it is built once on first access and the
 * same instance is handed out every time. The three previews share one sample shipment and no-op
 * callbacks and differ only in their State values.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_repeat_print
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_without_barcode
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_driver_sign_scan

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

internal object ComposableSingletonsShipmentDriverSignComponentContent {

    internal val arrowLeftIconLambda: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }

    /**
     * The label text is looked up through stringResource each time the lambda composes, not stored
     * when the object is created.
     */
    internal val scanTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(
                Res.string.shipment_driver_sign_scan
            )
        )
    }

    internal val withoutBarcodeTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(
                Res.string.shipment_driver_sign_without_barcode
            )
        )
    }

    internal val repeatPrintTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(
                Res.string.shipment_driver_sign_repeat_print
            )
        )
    }

    //region Common Preview

    internal val emptyContentLambda1: @Composable () -> Unit = { }

    /**
     * A duration of 185 seconds, which is 3 minutes 5 seconds, is used as a typical nonzero sign
     * time. The empty lambda and the four no-op callbacks are bound by the position of
     * ShipmentDriverSignContent's parameters, so reordering those parameters would change which
     * slot each one fills.
     */
    internal val previewContent1: @Composable () -> Unit = {
        ShipmentDriverSignContent(
            state = ShipmentDriverSignComponent.State(
                shipment = previewShipment(),
                signDurationSec = 185L
            ),
            emptyContentLambda1,
            { },
            { },
            { },
            { },
            modifier = Modifier.fillMaxSize()
        )
    }

    internal val emptyContentLambda2: @Composable () -> Unit = { }

    /**
     * Same as the first preview, except the duration is zero.
     */
    internal val previewContent2: @Composable () -> Unit = {
        ShipmentDriverSignContent(
            state = ShipmentDriverSignComponent.State(
                shipment = previewShipment(),
                signDurationSec = 0L
            ),
            emptyContentLambda2,
            { },
            { },
            { },
            { },
            modifier = Modifier.fillMaxSize()
        )
    }

    internal val emptyContentLambda3: @Composable () -> Unit = { }

    /**
     * Same as the first preview, but with isQuickAppBarEnabled set to true; any other State fields
     * keep their defaults.
     */
    internal val previewContent3: @Composable () -> Unit = {
        ShipmentDriverSignContent(
            state = ShipmentDriverSignComponent.State(
                shipment = previewShipment(),
                isQuickAppBarEnabled = true,
                signDurationSec = 185L
            ),
            emptyContentLambda3,
            { },
            { },
            { },
            { },
            modifier = Modifier.fillMaxSize()
        )
    }

    //endregion

}
