/*
 * Keeps five composable lambdas in a single object, so each instance is created once, when the
 * object is first loaded, rather than on every composition. Each is built by
 * composableLambdaInstance with a fixed key and tracked = false, then cast to the plain (Composer,
 * Int) -> Unit type. Three show localized labels through stringResource, one draws the meatballs
 * menu icon, and the last builds a sample stack and renders the whole card.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.veterinary

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__produced
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__quantity
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__valid_until

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.MenuMeatballs
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPosition

// Shared composable lambdas of the veterinary risk stack card: labels, menu icon and preview content.
internal object `ComposableSingletons$VeterinaryRiskPositionStackCardKt` {
    /**
     * The key identifies this lambda's group to the composer, and tracked = false fits because the
     * block captures no values that could change.
     */
    internal val `lambda$206471430`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 206471430,
        tracked = false,
        block = @Composable {
            // stringResource resolves the text for the current locale whenever this block
            // composes.
            Text(stringResource(Res.string.features_shipment__produced))
        }
    ) as (Composer, Int) -> Unit
    internal val `lambda$1565292335`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1565292335,
        tracked = false,
        block = @Composable {
            Text(stringResource(Res.string.features_shipment__valid_until))
        }
    ) as (Composer, Int) -> Unit
    internal val `lambda$-633839410`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -633839410,
        tracked = false,
        block = @Composable {
            Text(stringResource(Res.string.features_shipment__quantity))
        }
    ) as (Composer, Int) -> Unit
    internal val `lambda$1821552425`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1821552425,
        tracked = false,
        block = @Composable {
            // contentDescription = null gives the icon no accessibility label, and its tint comes
            // from the theme's onSurfaceVariant colour.
            Icon(
                imageVector = HaloIcons.X24.MenuMeatballs, 
                contentDescription = null, 
                tint = HaloTheme.colors.onSurfaceVariant
            )
        }
    ) as (Composer, Int) -> Unit
    internal val `lambda$850918731`: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 850918731,
        tracked = false,
        block = @Composable {
            // Both timestamps come from LocalDateTime.now() when this block composes, so the
            // sample shows the current moment rather than a fixed date.
            val stack = UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack(
                "0",
                LocalDateTime.now(),
                LocalDateTime.now(),
                5f,
                2f,
                ProductUnit.ST
            )
            
            // onPlanClick is an empty lambda, so the plan action does nothing in this sample.
            VeterinaryRiskPositionStackCard(
                stack,
                onPlanClick = {}
            )
        }
    ) as (Composer, Int) -> Unit
}
