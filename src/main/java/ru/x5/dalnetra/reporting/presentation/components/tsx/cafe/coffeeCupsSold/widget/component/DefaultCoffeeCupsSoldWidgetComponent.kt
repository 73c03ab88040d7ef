/*
 * Loads coffee-cups-sold figures through an injected use case and publishes them as widget state,
 * starting from Loading. Every resume and every RefreshClicked go through handleInit, which shows
 * Loading, cancels any load still running and launches a new one whose result becomes Content.
 * Exceptions passed to onException end in EmptyData or Error, chosen by widgetEmptyData. loadJob
 * is the only mutable field and links successive loads.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.cafe.coffeeCupsSold.widget.usecase.LoadCoffeeCupsSoldUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent.Intent.RefreshClicked
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent.State.Content
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent.State.EmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent.State.Error
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component.CoffeeCupsSoldWidgetComponent.State.Loading
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsWidgetUIModel

class DefaultCoffeeCupsSoldWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext,
    Loading
), CoffeeCupsSoldWidgetComponent {

    /**
     * Resolved by Koin's inject(), which is lazy, so the lookup happens on first use inside a
     * load.
     */
    private val loadCoffeeCupsSoldUseCase: LoadCoffeeCupsSoldUseCase by inject()

    /**
     * Null until the first load; it keeps the running job so the next load can cancel it.
     */
    private var loadJob: Job? = null

    init {
        // Reload the widget each time the component is resumed
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        updateState { Loading }
        // Cancelling before relaunching stops a slower earlier request from overwriting the newer
        // result, for example when a resume is quickly followed by a refresh.
        loadJob?.cancel()
        loadJob = launch {
            val data = loadCoffeeCupsSoldUseCase.invoke()
            updateState {
                // A null result still yields Content rather than EmptyData: each nullable field
                // goes through toUi and hasDetail falls back to false.
                Content(
                    CoffeeCupsWidgetUIModel(
                        periodName = data?.monthName.toUi(),
                        primaryText = data?.coffeeCupsSold.toUi(),
                        secondaryText = data?.lastMonthSold.toUi(),
                        widgetColor = data?.mainColor.toUi(),
                        textColor = data?.textColor.toUi(),
                        hasDetail = data?.hasDetail ?: false
                    )
                )
            }

        }
    }

    override fun handleIntent(intent: Intent) =
        when (intent) {
            // The when is exhaustive over the sealed Intent, so any new intent must get a branch
            // here.
            RefreshClicked -> handleInit()
        }

    override fun onException(exception: Exception) {
        // widgetEmptyData splits failures: matching ones show EmptyData, and any other exception
        // shows Error.
        if (exception.widgetEmptyData()) {
            updateState { EmptyData }
        } else {
            updateState { Error }
        }
    }
}
