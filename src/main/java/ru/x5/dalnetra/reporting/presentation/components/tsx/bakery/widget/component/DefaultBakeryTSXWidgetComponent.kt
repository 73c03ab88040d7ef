/*
 * Drives the bakery widget state: each lifecycle resume and each RefreshClicked call handleInit,
 * which sets Loading, launches the load use case and maps its result into Success. onException
 * turns an exception into Empty when widgetEmptyData recognizes it and into Error otherwise. The
 * use case is resolved from the scope lazily, on the first load.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.usecase.LoadBakeryTSXWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.BakeryTSXWidgetComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.BakeryTSXWidgetComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.component.BakeryTSXWidgetComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.mapper.toUI

/**
 * Реализация [BakeryTSXWidgetComponent], которая загружает витрину ТСХ по требованию.
 *
 * @param componentContext Контекст компонента.
 */
internal class DefaultBakeryTSXWidgetComponent(componentContext: ComponentContext) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State.Loading,
), BakeryTSXWidgetComponent {

    /**
     * Usecase появляется из Koin в момент первого доступа.
     */
    val loadUseCase: LoadBakeryTSXWidgetUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }

    /**
     * Hooking resume rather than loading once makes the widget reload every time the component
     * returns to the foreground.
     */
    init {
        lifecycle.doOnResume { handleInit() }
    }

    fun handleInit() {
        updateState { State.Loading }
        launch {
            // The first access here triggers the lazy, synchronized lookup of the use case from
            // the scope.
            val data = loadUseCase()
            updateState { State.Success(data.toUI()) }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // An exception that widgetEmptyData recognizes means there is nothing to show, so the
        // Empty screen appears instead of Error.
        val toState = if (exception.widgetEmptyData()) {
            State.Empty
        } else {
            State.Error
        }
        updateState { toState }
    }
}
