/*
 * Holds one composable lambda in an object, so every caller reads the same instance, which draws
 * the close icon from the HaloIcons 24 set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
object ComposableSingletonsShipmentDefectSelectorContent {
    // Close icon shown by the defect selector screen
    val `lambda-474528923`: @Composable () -> Unit = {
        HaloIcons.X24.close.Icon()
    }
}
