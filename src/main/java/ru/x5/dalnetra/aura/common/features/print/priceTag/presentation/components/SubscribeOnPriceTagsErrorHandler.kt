/*
 * Handles a Throwable from a ProductPriceTagListData flow by writing a UiError into the component
 * state. The component's errorHandler maps the error first. Then printPriceTagErrorMessageResolver
 * builds the text from the error, the mapped description and a localized fallback string.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlinx.coroutines.flow.FlowCollector
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.platform.core.utils.error.UiError

// Turns a failure of the price tag flow into an error message in the component state.
internal class SubscribeOnPriceTagsErrorHandler(
    private val component: DefaultPrintPriceTagComponent,
) : suspend (
    FlowCollector<ProductPriceTagListData>,
    Throwable,
) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ProductPriceTagListData>, error: Throwable) {
        // errorData may be null, and in that case the resolver receives null as the description.
        val errorData = component.errorHandler.invoke(error)
        // The fallback string is loaded before the resolver runs, whether or not it ends up being
        // used.
        val errorMessage = component.printPriceTagErrorMessageResolver(
            error,
            errorData?.description,
            getString(Res.string.features_print_price_tag__unknown_error),
        )
        with(component) {
            updateState {
                // Only the error field changes, and copy keeps the rest of the state.
                it.copy(error = UiError(description = errorMessage))
            }
        }
    }
}
