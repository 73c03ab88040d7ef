/*
 * Holds one composable lambda that draws the 24-size trash icon from the app theme; keeping it as
 * a val on an object means the same instance is reused every time.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.component

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

internal object ComposableSingletonsReturnParcelItemKt {
    internal val `lambda$-1982312310`: @Composable () -> Unit = {
        Icon(
            icon = AppTheme.icons.x24.trash,
        )
    }

}
