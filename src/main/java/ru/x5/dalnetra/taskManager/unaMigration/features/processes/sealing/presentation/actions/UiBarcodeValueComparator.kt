/*
 * Comparator that orders barcodes by their value alone, through compareValues, so barcodes with
 * equal values compare as 0.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

private class UiBarcodeValueComparator : Comparator<UiBarcode> {
    override fun compare(o1: UiBarcode, o2: UiBarcode): Int = compareValues(o1.value, o2.value)
}
