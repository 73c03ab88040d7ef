/*
 * Lists the navigation outcomes of the markdown detail screen as a sealed hierarchy, so a when
 * over them can be exhaustive. Targets with no payload are singleton objects. The others carry
 * what the next screen needs: the scan data, the created markdowns, the mark plus typed product,
 * or the stamp's product details.
 */
package ru.x5.mrm.markdown.ui.detail.model

import ru.x5.mrm.markdown.domain.MarkdownInGK
import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData

sealed class MarkdownDetailRouteEvent {

    class OpenDetailScan(val markdownDetailScanData: MarkdownDetailScanData) :
        MarkdownDetailRouteEvent()

    class OpenDetailScanDelete(val markdownDetailScanData: MarkdownDetailScanData) :
        MarkdownDetailRouteEvent()

    class MarkdownCreated(val createdMarkdowns: List<MarkdownInGK>) : MarkdownDetailRouteEvent()

    class OpenNoExpirationDateBottomSheet(
        val cis: String,
        val typedProduct: MarkdownTypedProduct
    ) : MarkdownDetailRouteEvent()

    object OpenNoCisBottomSheet: MarkdownDetailRouteEvent()

    object GkAuthScreen : MarkdownDetailRouteEvent()

    object Back : MarkdownDetailRouteEvent()

    /**
     * Only the PLU is required; name, category name and photo URL may each be null.
     */
    class RestoreAlcoholStamp(
        val plu: String,
        val name: String?,
        val categoryName: String?,
        val photoUrl: String?
    ) : MarkdownDetailRouteEvent()
}
