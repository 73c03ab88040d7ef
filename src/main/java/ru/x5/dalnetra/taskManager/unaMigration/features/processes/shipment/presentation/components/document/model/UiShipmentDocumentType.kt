/*
 * Nine document type codes; the document's type field holding one is nullable.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model

@Deprecated("")
enum class UiShipmentDocumentType {
    RTE, RTI, TFR, TFC, RTC, IGK, VGK, ATE, ATI
}
