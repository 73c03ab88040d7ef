/*
 * Inputs the position list screen sends to its state holder: lifecycle start, clicks, scan results
 * and results returned from other screens.
 */
package ru.x5.mrm.innerMarking.ui.positionList.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class InnerMarkingPositionListUIEvent {
    class Init(val documentNumber: String) : InnerMarkingPositionListUIEvent()
    class ProductPhotoClick(val plu: String) : InnerMarkingPositionListUIEvent()
    data object BackClick : InnerMarkingPositionListUIEvent()
    data object CompleteClick : InnerMarkingPositionListUIEvent()
    class ScanResult(val barcode: UiBarcode) : InnerMarkingPositionListUIEvent()
    data object ScanClick : InnerMarkingPositionListUIEvent()

    data object Highlighted : InnerMarkingPositionListUIEvent()
    /**
     * This is the ordinal of the chosen filter enum, not the enum value itself, so reordering the
     * enum constants changes which filter an index selects.
     */
    class FilterSelected(val filterTypeOrdinal: Int) : InnerMarkingPositionListUIEvent()
    data object GkAuthSuccess : InnerMarkingPositionListUIEvent()
    /**
     * Reports the PLU whose mark binding finished, so that single position can be refreshed.
     */
    class MarkBinded(val plu: String) : InnerMarkingPositionListUIEvent()

    data object Retry : InnerMarkingPositionListUIEvent()
}
