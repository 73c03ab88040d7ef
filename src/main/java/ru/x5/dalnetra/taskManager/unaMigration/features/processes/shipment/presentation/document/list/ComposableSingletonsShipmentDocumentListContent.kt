/*
 * Holds one shared composable lambda that draws the close icon from the X24 set. Because it is a
 * val on an object, every access returns the same lambda instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

/**
 * Переиспользуемая compose-лямбда с иконкой закрытия для экрана списка документов отгрузки.
 */
object ComposableSingletonsShipmentDocumentListContent {
    internal val closeIcon: @Composable () -> Unit = {
        Icon(HaloIcons.X24.close)
    }
}
