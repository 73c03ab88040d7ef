/*
 * Enumerates four barcode kinds, from alcohol stamp and box to CIS and OTHER.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model

@Deprecated("")
 enum class UiBarcodeType {
    ALCOHOL_STAMP,
    ALCOHOL_BOX,
    CIS,
    OTHER
    }
