/*
 * Describes the user actions the create-application screen sends on: loading with optional
 * creation parameters, edits to a product's price, quantity, comment, comment type or expiration
 * date keyed by its plu, deleting a product, scan results and footer actions.
 */
package ru.x5.mrm.markdownIndigo.ui.create.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.MarkdownIndigoApplicationCreationParameters
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class MarkdownIndigoCreateApplicationUIEvent {
    class Load(val creationParameters: MarkdownIndigoApplicationCreationParameters?) : MarkdownIndigoCreateApplicationUIEvent()
    /**
     * The new price and the markdown percent arrive in one event, and either may be null.
     */
    class ChangeNewPriceAndMarkdownPercent(
        val plu: String,
        val newPrice: Float?,
        val markdownPercent: Float?,
    ) : MarkdownIndigoCreateApplicationUIEvent()
    class ChangeMarkdownQuantity(
        val plu: String,
        val markdownQuantity: Float?,
        ) : MarkdownIndigoCreateApplicationUIEvent()
    class ChangeComment(val plu: String, val comment: String?) : MarkdownIndigoCreateApplicationUIEvent()
    class CommentTypeClick(val plu: String) : MarkdownIndigoCreateApplicationUIEvent()
    class ExpirationDateClick(val plu: String) : MarkdownIndigoCreateApplicationUIEvent()
    class CommentTypeSelected(val plu: String, val buttonId: Int) : MarkdownIndigoCreateApplicationUIEvent()
    class ExpirationDateSelected(
        val plu: String,
        val date: LocalDateTime,
        val shelfLife: ShelfLife?,
        ) : MarkdownIndigoCreateApplicationUIEvent()
    class DeleteProduct(val plu: String) : MarkdownIndigoCreateApplicationUIEvent()
    /**
     * Carries all barcodes from one scan as an array; as a plain class, its equality is by
     * reference.
     */
    class ScannedBarcodeList(val barcodeList: Array<UiBarcode>) : MarkdownIndigoCreateApplicationUIEvent()
    /**
     * Scan, Create and Send carry no data, so each is a single data object with a generated
     * toString.
     */
    data object Scan : MarkdownIndigoCreateApplicationUIEvent()
    data object Create : MarkdownIndigoCreateApplicationUIEvent()
    data object Send : MarkdownIndigoCreateApplicationUIEvent()
}
