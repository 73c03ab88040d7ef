/*
 * Orders scanned barcodes by the natural order of their value fields, compared through
 * compareValues.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

import kotlin.comparisons.compareValues

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class SealsScanFinishedComparator<T> : Comparator<UiBarcode> {
    override fun compare(a: UiBarcode, b: UiBarcode): Int = compareValues(a.value, b.value)
}
