/*
 * Defines every user or screen event for the expiration-date task screen as a sealed hierarchy, so
 * a `when` over it can be exhaustive. Argument-free events such as the task lifecycle steps
 * (Start, Pause, Resume, Complete) and navigation clicks are data objects. Events about a single
 * product carry its id as a string. Scan, filter and markdown events carry their richer payloads.
 */
package ru.x5.mrm.expirationDate.ui.task.model

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ExpirationDateTaskUIEvent {
    /**
     * Init is a plain class rather than a data class, so two Init events with the same taskId are
     * not equal; equality is by reference.
     */
    class Init(val taskId: String) : ExpirationDateTaskUIEvent()
    data object Instruction : ExpirationDateTaskUIEvent()
    data object BackClick : ExpirationDateTaskUIEvent()
    data object ExecutorClick : ExpirationDateTaskUIEvent()
    data object ReassignClick : ExpirationDateTaskUIEvent()
    data object BringBack : ExpirationDateTaskUIEvent()
    data object Reassigned : ExpirationDateTaskUIEvent()
    data object Start : ExpirationDateTaskUIEvent()
    data object Pause : ExpirationDateTaskUIEvent()
    data object Resume : ExpirationDateTaskUIEvent()
    data object Complete : ExpirationDateTaskUIEvent()

    class ProductCardClick(val productId: String) : ExpirationDateTaskUIEvent()
    class NormalClick(val productId: String) : ExpirationDateTaskUIEvent()

    class WriteOffClick(val productId: String) : ExpirationDateTaskUIEvent()
    class MarkdownClick(val productId: String) : ExpirationDateTaskUIEvent()
    /**
     * Carries the product that was marked down together with the ids of the markdowns created for
     * it; the list may hold several ids.
     */
    class MarkdownCreated(
        val markdownTypedProduct: MarkdownTypedProduct,
        val createdMarkdownIds: List<Int>
    ) : ExpirationDateTaskUIEvent()

    class CancelClick(val productId: String) : ExpirationDateTaskUIEvent()

    class ProductsListActionChanged(val action: ProductsListAction) : ExpirationDateTaskUIEvent()

    class ProductFilterSelected(
        val filterType: ExpirationDateTaskProductFilters.FilterType
    ) : ExpirationDateTaskUIEvent()

    data object ScanClick : ExpirationDateTaskUIEvent()
    class ScanResult(val scannedBarcode: UiBarcode) : ExpirationDateTaskUIEvent()
    class ProductPhotoClick(val productId: String) : ExpirationDateTaskUIEvent()

}
