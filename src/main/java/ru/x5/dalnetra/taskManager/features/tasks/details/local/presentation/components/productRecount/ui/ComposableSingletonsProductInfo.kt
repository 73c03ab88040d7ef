/*
 * Holds ready-made composable lambdas for a product recount screen. Three of them draw the same
 * placeholder image icon, tinted with the theme's onSurfaceVariant color, inside a Box scope. The
 * other three draw the titles for counted, difference quantity and difference price, reading
 * localized strings from resources. Because they are properties of a Kotlin object, each lambda is
 * built once and the same instance goes to every caller.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_calculated
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__difference_quantity
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_difference
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Image
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsProductInfo {

    // Image icon shown as content of HaloAsyncImage
    val lambda514672591: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = HaloIcons.X24.Image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }

    /**
     * Same icon as the lambda above; keep any visual change in step across all three icon lambdas.
     */
    val lambda1493020718: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = HaloIcons.X24.Image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }

    val lambdaMinus1823598451: @Composable BoxScope.() -> Unit = {
        Icon(
            icon = HaloIcons.X24.Image,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant
        )
    }

    /**
     * The testTag string is what UI tests look up, so renaming it breaks those lookups.
     */
    val lambdaMinus993271856: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.local_inventory_calculated),
            modifier = Modifier.testTag("ProductRecountComponentContent_CountedTitleText")
        )
    }

    /**
     * The resource key has a double underscore; it must match the generated Res entry exactly.
     */
    val lambda1497890901: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.local_inventory__difference_quantity),
            modifier = Modifier.testTag("ProductRecountComponentContent_DifferenceQuantityTitleText")
        )
    }

    /**
     * Title for the difference shown as a price, distinct from the quantity title above.
     */
    val lambda1407452990: @Composable () -> Unit = {
        Text(
            text = stringResource(Res.string.local_inventory_difference),
            modifier = Modifier.testTag("ProductRecountComponentContent_DifferencePriceTitleText")
        )
    }

}
