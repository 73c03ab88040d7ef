/*
 * Enum of barcode kinds, with OTHER covering anything that is not one of the three named kinds.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model

@Deprecated("")
enum class DataBarcodeType {
    ALCOHOL_STAMP, ALCOHOL_BOX, CIS, OTHER
}
