/*
 * Shows how many price tags are queued for printing and opens the full print queue on click. On
 * the first lifecycle start the component subscribes to the price-tag use case, and each list it
 * receives replaces both state flows with new flows holding the list and its size. A click reads
 * the current list from state, maps each entry through PriceTagMapper and passes the result to
 * root navigation. Coroutine failures go to the base handler first and are then logged at debug
 * level.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.platform.common.features.print.queue.domain.SubscribeOnProductPriceTagUseCase
import ru.x5.dalnetra.platform.common.features.print.queue.presentation.mapper.PriceTagMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

internal class DefaultPrintQueueComponent(componentContext: ComponentContext) :
    DefaultMviComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect>(
        componentContext,
        PrintQueueComponent.State(),
    ),
    PrintQueueComponent {

    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    private val subscribeOnProductPriceTagUseCase: SubscribeOnProductPriceTagUseCase by inject()
    private val rootNavigation: RootNavigation by inject()

    init {
        // With isOneTime set to true, onStart runs only on the first start, so a later stop and
        // restart does not open a second subscription.
        lifecycle.doOnStart(isOneTime = true) {
            onStart()
        }
    }

    /**
     * The list is read at click time, so a click before the first update sends the default empty
     * list to navigation.
     */
    override fun handleIntent(intent: PrintQueueComponent.Intent) = when (intent) {
                PrintQueueComponent.Intent.PrintQueueClick ->
                    rootNavigation.navigateToPrintQueue(
                        state.value.priceTags.value.map { PriceTagMapper(it) },
                    )
    }

    // Keeps the state in sync with the price tags queued for printing.
    private fun onStart() {
        launch {
            subscribeOnProductPriceTagUseCase { priceTags ->
                updateState { prevState ->
                    prevState.copy(
                        priceTagCount = MutableStateFlow(priceTags.size),
                        priceTags = MutableStateFlow(priceTags),
                    )
                }
            }
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        super.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
    }
}
