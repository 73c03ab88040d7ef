/*
 * Rebuilds the edit component's product state on each non-null application the flow emits. It
 * stores the application, wraps each product as a UI product tagged with the comment type derived
 * from its comment, and keeps a separate copy of each as the original snapshot. It then runs the
 * price, stock and PLU checks and pushes the result back with a flag telling whether the products
 * now differ from that snapshot.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

internal class SubscribeOnApplicationCollector(
    private val component: DefaultMarkdownIndigoEditApplicationComponent
) : FlowCollector<MarkdownApplication?> {
    override suspend fun emit(value: MarkdownApplication?) {
        // A null emission leaves every piece of component state as it was.
        value?.let { item ->
            component.application = item
            // Both lists are cleared first so a repeated emission replaces the items instead of
            // appending to them.
            component.products.clear()
            component.originalProducts.clear()
            for (product in component.application.products) {
                val commentType = product.comment?.let { component.getCommentTypeFromComment(it) }
                UiApplicationProduct(
                    product = product.copy(commentType = commentType),
                    commentType = commentType
                ).also {
                    component.products += it
                    // The snapshot item and its product are new copies taken before the checks
                    // run, so the later list comparison can see what the checks changed.
                    component.originalProducts.add(it.copy(product = it.product.copy()))
                }
            }
            component.products.forEach { product ->
                component.checkIfCurrentPriceAndStockChanged(product = product)
                component.checkProductPlu(product = product)
            }
            component.updateApplication(
                application = component.application,
                products = component.products,
                isProductsChanged = component.products != component.originalProducts
            )
        }
    }
}
