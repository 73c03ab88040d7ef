/*
 * Enumerates user actions on the application edit screen, from loading and scanning, through
 * editing fields of single products, to footer button presses. Product-level actions carry the plu
 * of the product they affect, and their nullable values mean the field has no value.
 */
package ru.x5.mrm.markdownIndigo.ui.edit.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkdownIndigoEditApplicationUIEvent {
    /**
     * Plain classes here use identity equality, so two Load events with the same id are never
     * equal.
     */
    class Load(val applicationId: Int) : MarkdownIndigoEditApplicationUIEvent()

    data object ShowDeleteDialog : MarkdownIndigoEditApplicationUIEvent()

    data object Delete : MarkdownIndigoEditApplicationUIEvent()

    data object Scan: MarkdownIndigoEditApplicationUIEvent()

    /**
     * Carries the scanned barcodes as an array, and arrays compare by reference.
     */
    class ScannedBarcodeList(val barcodeList: Array<UiBarcode>) : MarkdownIndigoEditApplicationUIEvent()

    data object StepsClick : MarkdownIndigoEditApplicationUIEvent()

    class ChangeMarkdownQuantity(val plu: String, val markdownQuantity: Float?) : MarkdownIndigoEditApplicationUIEvent()

    /**
     * Price and percent travel in one event so both values arrive together; either may be null.
     */
    class ChangeNewPriceAndMarkdownPercent(
        val plu: String,
        val newPrice: Float?,
        val markdownPercent: Float?
    ) : MarkdownIndigoEditApplicationUIEvent()

    class ChangeComment(val plu: String, val comment: String?) : MarkdownIndigoEditApplicationUIEvent()

    data object Approve : MarkdownIndigoEditApplicationUIEvent()

    data object Reject : MarkdownIndigoEditApplicationUIEvent()

    data object Save : MarkdownIndigoEditApplicationUIEvent()

    data object Cancel : MarkdownIndigoEditApplicationUIEvent()

    class CommentTypeClick(val plu: String) : MarkdownIndigoEditApplicationUIEvent()

    class CommentTypeSelected(
        val plu: String,
        val buttonId: Int
    ) : MarkdownIndigoEditApplicationUIEvent()

    class ExpirationDateSelected(
        val plu: String,
        val date: LocalDateTime,
        val shelfLife: ShelfLife?
    ) : MarkdownIndigoEditApplicationUIEvent()

    class ExpirationDateClick(val plu: String) : MarkdownIndigoEditApplicationUIEvent()

    class DeleteProduct(val plu: String) : MarkdownIndigoEditApplicationUIEvent()
}
