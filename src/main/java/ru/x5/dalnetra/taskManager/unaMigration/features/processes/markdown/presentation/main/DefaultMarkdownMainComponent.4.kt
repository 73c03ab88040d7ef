/*
 * Screen component for the markdown flow, built on the shared MVI screen base with the given start
 * route as its first route. Its one helper turns a rejected product into user-facing text: it
 * loads localized strings with the suspend getString, joins them into a title and a formatted
 * message, then either asks for confirmation wired to deleting the product or shows a plain error.
 * All strings are fetched at call time, so the helper must run inside a coroutine.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_not_allowed_for_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_сan_not_be_discounted
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__remove_it_from_list
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_point
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_question
import com.arkivanov.decompose.ComponentContext
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * The context and start route go straight to the base class; the type arguments fix which intents,
 * state, effects and routes this screen uses.
 */
class DefaultMarkdownMainComponent(
    componentContext: ComponentContext,
    startRoute: MarkdownMainComponent.Route,
) : MarkdownMainComponent,
    DefaultScreenMviComponent<MarkdownMainComponent.Intent, MarkdownMainComponent.State, UiEffect, MarkdownMainComponent.Route>(
        componentContext = componentContext,
        initialRoute = startRoute,
    ) {

    // Tells the user the product can't be marked down; with a known product id it
    // offers to remove the product from the list, otherwise it only shows an error.
    private suspend fun showNotAllowedBySystem(
        productId: String?,
        productPlu: String,
        productName: String?,
    ) {
        // Only a non-null id decides the branch; the PLU is always present but is used only for
        // display, never for deletion.
        if (productId != null) {
            // Show confirmation dialog to remove the product.
            @Suppress("ktlint:standard:multiline-expression-wrapping")
            val title =
                getString(Res.string.markdown__product_сan_not_be_discounted) +
                getString(Res.string.markdown__sign_point) +
                "\n" +
                getString(Res.string.markdown__remove_it_from_list) +
                getString(Res.string.markdown__sign_question)

            // The PLU and the nullable name, passed through getOrDummy, fill the message format;
            // the error branch builds the same message again.
            val message = getString(
                Res.string.markdown__product_not_allowed_for_markdown,
                productPlu,
                getOrDummy(productName),
            )
            // The lambda captures the smart-cast id, so deleteMarkdownProduct runs only when the
            // user confirms, not when the dialog opens.
            showConfirmation(
                title = title,
                message = message,
                confirmText = getString(Res.string.markdown__delete),
                onConfirm = {
                    deleteMarkdownProduct(productId)
                },
            )
        } else {
            // The title reuses only the first fragment, without the point or the removal question,
            // because no id means nothing can be removed.
            showErrorMessage(
                title = getString(Res.string.markdown__product_сan_not_be_discounted),
                message = getString(
                    Res.string.markdown__product_not_allowed_for_markdown,
                    productPlu,
                    getOrDummy(productName),
                ),
            )
        }
    }
}
