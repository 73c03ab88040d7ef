/*
 * Holds reusable composable lambdas as fields of a single object: the apply-button label, an empty
 * content slot, a back-arrow icon, and a preview of the filter screen. The preview builds a State
 * with a fixed date, previewSupplier() and true, and renders it full-size through
 * ShipmentLinkIncomingFilterContent.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_link_incoming_filter_apply

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.ShipmentLinkIncomingFilter
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

internal object ComposableSingletonsShipmentLinkIncomingFilterComponentContentKt {
    /**
     * Apply label, read from the generated string resources with stringResource, so the text comes
     * from resources rather than being fixed in code.
     */
    val lambda2102986766: @Composable () -> Unit = {
        Text(stringResource(Res.string.shipment_link_incoming_filter_apply))
    }

    // Preview content with a sample filter
    val lambda1321178637: @Composable () -> Unit = {
        ShipmentLinkIncomingFilterContent(
            ShipmentLinkIncomingFilterComponent.State(
                ShipmentLinkIncomingFilter(LocalDate(2026, 7, 30), previewSupplier(), true),
                HaloDateTextFieldState.Date(LocalDate(2026, 7, 30)),
            ),
            lambda228565678,
            {},
            Modifier.fillMaxSize(),
        )
    }

    /**
     * Renders nothing; the preview passes it as the second argument of
     * ShipmentLinkIncomingFilterContent.
     */
    val lambda228565678: @Composable () -> Unit = {
    }

    /**
     * Back-arrow icon from the X24 set of HaloIcons.
     */
    val lambda976176831: @Composable () -> Unit = {
        Icon(HaloIcons.X24.arrowLeft)
    }
}
