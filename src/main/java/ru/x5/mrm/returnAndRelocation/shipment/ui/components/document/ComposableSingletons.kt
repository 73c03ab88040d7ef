/*
 * Holds a composable that lays out two ShipmentDocumentCard instances in a column from fixed
 * sample UiShipmentDocument data. Both cards share the same title, number, ATE type, timestamps,
 * SKU count, FINISHED markable status and RL type, and both ignore clicks. They differ only in the
 * final constructor argument: the first passes null and the second passes APR as
 * shipmentDocumentStatus. The pair therefore contrasts a document with no shipment status against
 * one with a status set.
 */
@file:Suppress(
    "NAME_SHADOWING",
    "FunctionName",
    "ktlint",
    "MaxLineLength",
    "PropertyName",
    "ComposePreviewNaming",
    "UnusedReceiverParameter",
    "TestFunctionName",
)

package ru.x5.mrm.returnAndRelocation.shipment.ui.components.document

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import java.time.LocalDateTime

import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentMarkableStatus
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentType
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentStatus
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentType

object ComposableSingletons {

    val lambda50789069: @Composable () -> Unit = {
        Column() {
            // The id is empty, and the two positional nulls fill the parameters after type; the
            // last of them is shipmentDocumentStatus, as the named argument on the second card
            // shows.
            ShipmentDocumentCard(
                document = UiShipmentDocument(
                    id = "",
                    title = "ООО «Название поставщика вот такое длинное, что даже в две строки не умещается в две строки»",
                    docNumber = "0x00001000",
                    docTypeCode = UiShipmentDocumentType.ATE,
                    typeCode = "ATE",
                    date = LocalDateTime
                        .of(2023, 11, 16, 12, 24, 0),
                    stockTime = LocalDateTime
                        .of(2023, 11, 16, 12, 24, 0),
                    skuCount = 12,
                    shipmentStatus = UiShipmentDocumentMarkableStatus.FINISHED,
                    type = UiShipmentType.RL,
                    null,
                    null
                ),
                onClick = { }
            )
            // Sets shipmentDocumentStatus to APR, which the UiShipmentStatus mappers in Ext.kt
            // resolve to the positive color and the accepted_DC string.
            ShipmentDocumentCard(
                document = UiShipmentDocument(
                    id = "",
                    title = "ООО «Название поставщика вот такое длинное, что даже в две строки не умещается в две строки»",
                    docNumber = "0x00001000",
                    docTypeCode = UiShipmentDocumentType.ATE,
                    typeCode = "ATE",
                    date = LocalDateTime
                        .of(2023, 11, 16, 12, 24, 0),
                    stockTime = LocalDateTime
                        .of(2023, 11, 16, 12, 24, 0),
                    skuCount = 12,
                    shipmentStatus = UiShipmentDocumentMarkableStatus.FINISHED,
                    type = UiShipmentType.RL,
                    null,
                    shipmentDocumentStatus = UiShipmentStatus.APR
                ),
                onClick = { }
            )
        }
    }
}
