/*
 * Holds one reusable composable lambda that draws the 24-size close icon from HaloIcons, so every
 * caller shares the same lambda instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

internal object `ComposableSingletons$EquipmentDetailContentKt` {
    // Close icon content
    internal val `lambda$1713921767`: @Composable () -> Unit = {
        Icon(HaloIcons.X24.close)
    }
}
