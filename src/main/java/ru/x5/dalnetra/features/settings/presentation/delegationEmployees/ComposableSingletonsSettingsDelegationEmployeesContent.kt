/*
 * Keeps two fixed composable lambdas as single shared instances: one draws the 24-size left-arrow
 * icon, the other the 24-size search icon.
 */
package ru.x5.dalnetra.features.settings.presentation.delegationEmployees

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Search

internal object ComposableSingletonsSettingsDelegationEmployeesContent {
    /**
     * Takes no parameters, so this one instance can be reused wherever the back arrow is drawn.
     */
    internal val lambda_1798140980: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.ArrowLeft)
    }

    internal val lambda_1443106295: @Composable () -> Unit = {
        Icon(icon = HaloIcons.X24.Search)
    }
}
