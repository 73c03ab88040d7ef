/*
 * Deprecated enum of four barcode kinds, the last being OTHER.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model

@Deprecated("")
enum class BarcodeType { ALCOHOL_STAMP, ALCOHOL_BOX, CIS, OTHER }
