/*
 * Drives a top-task screen whose state starts from the mapped initial task and which holds a queue
 * of price tags to print. Adding a product finds that product's layouts in state by its PLU, picks
 * the default layout, builds price-tag parameters, appends them to the print queue, and then shows
 * a success snackbar from a launched coroutine.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__price_tag_added_to_print_queue
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct

/**
 * With an unlimited effects channel, sending a view effect never suspends and never drops the
 * effect.
 */
class DefaultTopTaskV2Component(
    initialTask: TopTaskV2,
    val topTaskUseCase: TopTaskUseCase,
    val checkoutNavigator: CheckoutNavigator,
    componentContext: ComponentContext,
) : TopTaskV2Component, DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(
    componentContext = componentContext,
    viewEffects = Channel(UNLIMITED),
    state = MutableStateFlow(
        TopTaskV2Component.State(
            task = initialTask.mapToUiTask()
        )
    ),

) {

    private fun addProductToPrintQueue(product: UiTopTaskProduct, messageText: String?) {
        // If no layout entry has an itemId equal to the product's PLU, model is null and the price
        // tag gets a null selectedLayout.
        val model = state.value.itemLayoutsList.firstOrNull { it.itemId == product.plu }
        // The product's default layout, if one is configured
        val defaultLayout = model?.let { its ->
            its.layouts
                ?.firstOrNull { it.isDefault }
                ?.let(UiLayoutMapper::invoke)
        }
        // A product without a photo gives a null productPhotoUrl.
        val uiPriceTagParam = PrintPriceTagParams.PriceTag(
            itemId = product.plu,
            itemName = product.name,
            productPhotoUrl = product.photo?.thumbnail,
            selectedLayout = defaultLayout,
        )

        updateStateBy {
            // The list is appended without a duplicate check, so adding the same product twice
            // leaves two entries.
            val newState = copy(printQueue = (printQueue + uiPriceTagParam))
            return@updateStateBy newState
        }
        // The snackbar runs in a coroutine because getString is a suspend call, and it starts only
        // after the queue update.
        launch {
            postMessagePrintTagAddedToQueue(messageText)
        }
    }

    private suspend fun postMessagePrintTagAddedToQueue(messageText: String? = null) {
        // Text from the caller overrides the default, and a null falls back to the resource
        // string.
        val message = messageText ?: getString(Res.string.features_tasks_details_top_v2__price_tag_added_to_print_queue)
        val properties = SnackbarProperties(
            type = SnackbarProperties.Type.SUCCESS,
            message = message,
        )
        showSnackbar(properties)
    }
}
