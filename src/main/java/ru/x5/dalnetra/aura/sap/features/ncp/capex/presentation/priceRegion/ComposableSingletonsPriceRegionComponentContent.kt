/*
 * Holds fixed composable lambdas used by the price region screen. One draws the localized OK label
 * as a Text. The other draws PriceRegionContent with sample data and an intent handler that
 * ignores every intent.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__ok
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model.UiPriceDialogType
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.priceRegion.model.UiPriceRegion

@Suppress("ktlint")
internal object ComposableSingletonsPriceRegionComponentContentKt {
    val lambda1742718696: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_sap_ncp_capex__ok))
    }

    /**
     * (0..4) is inclusive, so the sample delivery list has five rows, from "Region 0"/"Price 0" up
     * to "Region 4"/"Price 4".
     */
    val lambda1935765260: @Composable () -> Unit = {
        PriceRegionContent(
            PriceRegionComponent.State.Content(
                UiPriceDialogType.DELIVERY,
                (0..4).map { UiPriceRegion(name = "Region $it", price = "Price $it") }
            ),
            onIntent = {},
        )
    }
}
