/*
 * Holds the icon content lambdas for the quick-actions block, each built once as a property and
 * reused rather than recreated. Three are RowScope extensions that draw a fixed-size icon, while
 * the printer one takes a Modifier and applies it after the 16dp size.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.cameraAdd
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.printer
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.scannerBarcode
import ru.x5.dalnetra.features.reMain.quickActions.presentation.icon.orangeReferralIcon

object `ComposableSingletons$QuickActionsBlockComponentContentKt` {
    /**
     * The referral icon is 20dp, larger than the 16dp used by the other three.
     */
    internal val `lambda$_1376700231`: @Composable RowScope.() -> Unit = {
        Icon(
            orangeReferralIcon,
            Modifier.size(20.dp),
        )
    }

    /**
     * The RowScope receiver means this camera icon can only be called inside a Row-like slot.
     */
    internal val `lambda$_1898353680`: @Composable RowScope.() -> Unit = {
        Icon(
            HaloIcons.X24.cameraAdd,
            Modifier.size(16.dp),
        )
    }

    // Printer icon sized to 16dp, combined with the anchor modifier supplied by the caller
    internal val `lambda$_2011416341`: @Composable (Modifier) -> Unit = { anchorModifier ->
        Icon(
            HaloIcons.X24.printer,
            Modifier.size(16.dp).then(anchorModifier),
        )
    }

    internal val `lambda$_601898766`: @Composable RowScope.() -> Unit = {
        Icon(
            HaloIcons.X24.scannerBarcode,
            Modifier.size(16.dp),
        )
    }
}
