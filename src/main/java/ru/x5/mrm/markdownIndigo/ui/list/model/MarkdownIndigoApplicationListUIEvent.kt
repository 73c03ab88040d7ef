/*
 * Inputs to the list screen: showing it, loading or paging, clicking an application by id, opening
 * or applying filters, scanning, scheduling, and a batch of scanned barcodes. FiltersSelected
 * carries the same two nullable values that Filters holds. Events without data are data objects,
 * so their equality and toString come from their type.
 */
package ru.x5.mrm.markdownIndigo.ui.list.model

import java.time.LocalDateTime

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkdownIndigoApplicationListUIEvent {

    data object ShowScreen : MarkdownIndigoApplicationListUIEvent()

    data object Load : MarkdownIndigoApplicationListUIEvent()

    data object LoadNextPage : MarkdownIndigoApplicationListUIEvent()

    class OnApplicationClick(val id: Int) : MarkdownIndigoApplicationListUIEvent()

    class FiltersSelected(val selectedStates: List<Int>?,
                          val creationDate: LocalDateTime?) : MarkdownIndigoApplicationListUIEvent()

    data object OpenFilters : MarkdownIndigoApplicationListUIEvent()

    data object Scan : MarkdownIndigoApplicationListUIEvent()

    data object Schedule : MarkdownIndigoApplicationListUIEvent()

    class ScannedBarcodeList(
        val barcodeList: Array<UiBarcode>
    ) : MarkdownIndigoApplicationListUIEvent()
}
