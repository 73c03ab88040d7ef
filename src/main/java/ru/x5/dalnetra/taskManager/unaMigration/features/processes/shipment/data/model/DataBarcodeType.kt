/*
 * Four barcode categories as a deprecated internal enum with no behavior.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
internal enum class DataBarcodeType {
    CIS, ALCOHOL_BOX, ALCOHOL_STAMP, OTHER
}
