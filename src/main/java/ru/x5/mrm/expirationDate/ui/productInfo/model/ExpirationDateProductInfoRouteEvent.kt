/*
 * Lists the navigation targets the product info screen can request: going back, a photo gallery,
 * movements looked up by PLU, and two markdown flows that each take a markdown product.
 */
package ru.x5.mrm.expirationDate.ui.productInfo.model

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct

sealed class ExpirationDateProductInfoRouteEvent {
    object Back : ExpirationDateProductInfoRouteEvent()

    /**
     * The photo list and a position within it travel together.
     */
    class Gallery(val photos: List<String>, val position: Int) :
        ExpirationDateProductInfoRouteEvent()

    class Movements(val plu: String) : ExpirationDateProductInfoRouteEvent()

    class MarkdownDetail(val markdownTypedProduct: MarkdownTypedProduct) :
        ExpirationDateProductInfoRouteEvent()

    class MarkdownPreDetailScan(val markdownTypedProduct: MarkdownTypedProduct) :
        ExpirationDateProductInfoRouteEvent()
}
