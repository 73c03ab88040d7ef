package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_product_with_zero_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_сan_not_be_discounted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__remove_it_from_list
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_point
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_question
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class DefaultMarkdownMainComponent :
    DefaultScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route>(),
    MarkdownMainComponent {

    /**
     * A product with zero price cannot be marked down: with a known product id the user is asked
     * to remove it from the list, otherwise only an error is shown.
     */
    private suspend fun showNotAllowedByZeroPrice(productId: String?, productPlu: String, productName: String?) {
        if (productId != null) {
            // The title is built from four resources: the refusal, a point, a line break, then the
            // removal question and a question mark. Keep this order so the question starts on its
            // own line.
            val title = getString(Res.string.markdown__product_сan_not_be_discounted) +
                    getString(Res.string.markdown__sign_point) + "\n" + getString(Res.string.markdown__remove_it_from_list) +
                    getString(Res.string.markdown__sign_question)
            val message = getString(
                Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown,
                productPlu,
                productName.getOrDummy()
            )
            val confirmText = getString(Res.string.markdown__delete)
            // Confirming deletes the product by this id. The delete action is offered only in this
            // branch because it needs a non-null id.
            showConfirmation(
                title,
                message,
                confirmText,
                { deleteMarkdownProduct(productId) }
            )
        } else {
            // Without an id nothing can be removed, so the title stops at the refusal and no
            // confirm action is offered.
            val title = getString(Res.string.markdown__product_сan_not_be_discounted)
            // The message matches the other branch: the PLU and the name, with a null name passed
            // through getOrDummy first.
            val message = getString(
                Res.string.markdown__product_product_with_zero_price_not_allowed_for_markdown,
                productPlu,
                productName.getOrDummy()
            )
            showErrorMessage(
                title = title,
                message = message,
            )
        }
    }
}
