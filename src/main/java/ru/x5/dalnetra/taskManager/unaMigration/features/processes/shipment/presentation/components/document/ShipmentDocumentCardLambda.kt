/*
 * Holds a composable lambda that renders two ShipmentDocumentCard instances from fixed sample
 * data, stacked in a column. The two documents match in every field except shipmentStatus, so the
 * pair shows the same card with and without a status. Both cards get an empty id and a click
 * handler that does nothing, so tapping them has no effect.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentMarkableStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model.UiShipmentType

/**
 * Stored as a value rather than declared as a function, so callers invoke it as a composable
 * lambda; it takes no parameters and reads no state.
 */
val ShipmentDocumentCardLambda = @Composable {
    // Column stacks the cards vertically in source order, with no modifier or spacing applied.
    Column {
        // First card leaves shipmentStatus and waybillNumber null and uses a recipient name long
        // enough to span several lines.
        ShipmentDocumentCard(
            document = UiShipmentDocument(
                id = "",
                recipientName = "ООО «Название поставщика вот такое длинное, что даже в две строки не умещается в две строки»",
                number = "0x00001000",
                type = UiShipmentDocumentType.ATE,
                rawType = "ATE",
                creationDate =  LocalDateTime.parse("2023-11-16T12:24:00"),
                dueDateTime = LocalDateTime.parse("2023-11-16T12:24:00"),
                positionsCount = 12,
                markableStatus = UiShipmentDocumentMarkableStatus.FINISHED,
                shipmentTypeCode = UiShipmentType.RL,
                waybillNumber = null,
                shipmentStatus = null
            ),
            onClick = { },
        )
        // Repeats the first document field for field but sets shipmentStatus to APR, so any
        // visible difference between the two cards comes from that status alone.
        ShipmentDocumentCard(
            document = UiShipmentDocument(
                id = "",
                recipientName = "ООО «Название поставщика вот такое длинное, что даже в две строки не умещается в две строки»",
                number = "0x00001000",
                type = UiShipmentDocumentType.ATE,
                rawType = "ATE",
                creationDate =  LocalDateTime.parse("2023-11-16T12:24:00"),
                dueDateTime = LocalDateTime.parse("2023-11-16T12:24:00"),
                positionsCount = 12,
                markableStatus = UiShipmentDocumentMarkableStatus.FINISHED,
                shipmentTypeCode = UiShipmentType.RL,
                waybillNumber = null,
                shipmentStatus = UiShipmentStatus.APR
            ),
            onClick = { },
        )
    }
}
