/*
 * Holds one composable lambda in a singleton, so every read of trashIcon returns the same
 * instance. The theme's icons and colours are looked up only when the lambda runs.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsBottlingDateBottomSheetKt {
    // Trash icon tinted with the negative colour
    val trashIcon: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.trash,
            tintColor = AppTheme.colors.negative,
        )
    }
}
