/*
 * Part of the main screen component for the markdown process, built on the shared MVI screen base.
 * It handles a product that has no minimum retail price: the product's id decides whether the user
 * gets a confirmation dialog, whose action lambda sends a DeleteWithoutMinRetailPrice intent, or a
 * plain error message. The text is loaded from generated string resources with the suspending
 * getString, so the handler must run in a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_without_min_retail_price_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_сan_not_be_discounted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__remove_it_from_list
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_point
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_question
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * Takes no constructor arguments and fixes the base component's Intent, State and Route types to
 * those of MarkdownMainComponent, with the generic UiEffect as its effect type.
 */
internal class DefaultMarkdownMainComponent (
): DefaultScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route>(),
    MarkdownMainComponent {

    // A product without a minimum retail price cannot be discounted: if it has an id, offer to
    // remove it from the list, otherwise only report the error.
    private suspend fun showNotAllowedByWithoutMinRetailPrice(productId: String?, productPlu: String, productName: String?) {
        // The delete intent needs the product id, so only a non-null id gets the removal offer.
        // Both branches show the same body text, filled with the PLU and getOrDummy(productName),
        // so a missing name still fills the placeholder.
        if (productId != null)
            // The title joins four strings: the "cannot be discounted" text, a point sign, a line
            // break, then the "remove it from list" text and a question sign. The last argument is
            // a lambda that captures the smart-cast non-null productId and sends the delete intent
            // when it runs.
            showConfirmation(
                getString(Res.string.markdown__product_сan_not_be_discounted) +
                    getString(Res.string.markdown__sign_point) +
                    "\n" +
                    getString(Res.string.markdown__remove_it_from_list) +
                    getString(Res.string.markdown__sign_question),
                getString(
                    Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown,
                    productPlu,
                    getOrDummy(productName)
                ),
                getString(Res.string.markdown__delete),
                { intent(MarkdownMainComponent.Intent.DeleteWithoutMinRetailPrice(productId)) }
            )
        else
            showErrorMessage(
                title =
                    getString(Res.string.markdown__product_сan_not_be_discounted),
                message =
                    getString(
                        Res.string.markdown__product_without_min_retail_price_not_allowed_for_markdown,
                        productPlu,
                        getOrDummy(productName)
                    )
            )
    }
}
