/*
 * Closed set of navigation events that the expiration-date task screen can emit; object cases
 * carry no data, while class cases carry the ids, content, photos or product the destination
 * needs. Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
package ru.x5.mrm.expirationDate.ui.task.model

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct

sealed class ExpirationDateTaskRouteEvent {
    object Back : ExpirationDateTaskRouteEvent()
    object Scan : ExpirationDateTaskRouteEvent()
    class Instruction(val content: String) : ExpirationDateTaskRouteEvent()
    class Gallery(val photos: List<String>, val position: Int) : ExpirationDateTaskRouteEvent()
    class Reassign(val taskId: String, val employeeId: Int, val departmentId: Int?) :
        ExpirationDateTaskRouteEvent()

    class OpenEmployee(val employeeId: Int) : ExpirationDateTaskRouteEvent()
    class ProductInfo(val taskId: String, val productId: String) : ExpirationDateTaskRouteEvent()
    class MarkdownDetail(val markdownTypedProduct: MarkdownTypedProduct) : ExpirationDateTaskRouteEvent()
    class MarkdownPreDetailScan(val markdownTypedProduct: MarkdownTypedProduct) :
        ExpirationDateTaskRouteEvent()
}
