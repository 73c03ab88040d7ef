/*
 * Keeps four composable lambdas as fields of one object, so each is built once and the same
 * instance can be handed to any caller as icon or label content. They draw a close icon, a filter
 * icon in the theme's onSurface colour, a barcode scanner icon in the primary colour, and a text
 * label from the string resources. They share no state and need no order of calls.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.edit

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__send_to_local_inventory
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcodeRay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Shared composable lambdas used by the local inventory edit content.
internal object `ComposableSingletons$InventoryLocalEditContentKt` {
    /**
     * No tint is passed, so the close icon takes Icon's default colour.
     */
    val `lambda$1429788072`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.close)
    }

    /**
     * The BoxScope receiver means this one fits only slots that expect box-scoped content, unlike
     * the other three.
     */
    val `lambda$2003396674`: @Composable BoxScope.() -> Unit = {
        Icon(HaloIcons.X24.filter, tint = HaloTheme.colors.onSurface)
    }

    val `_lambda$_275887216`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.scannerBarcodeRay, tint = HaloTheme.colors.primary)
    }

    /**
     * The label is looked up through stringResource each time it is composed, rather than kept as
     * a fixed string.
     */
    val `lambda$775845759`: @Composable () -> Unit = {
        Text(stringResource(Res.string.features_inventory_adaptation__send_to_local_inventory))
    }
}
