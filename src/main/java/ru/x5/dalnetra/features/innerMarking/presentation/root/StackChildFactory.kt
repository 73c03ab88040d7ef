package ru.x5.dalnetra.features.innerMarking.presentation.root

import com.arkivanov.decompose.ComponentContext

/**
 * Фабрика дочерних компонентов для стека навигации
 */
internal class StackChildFactory(
    private val component: DefaultInnerMarkingRootComponent,
) : (DefaultInnerMarkingRootComponent.Config, ComponentContext) -> InnerMarkingRootComponent.Child by component::child
