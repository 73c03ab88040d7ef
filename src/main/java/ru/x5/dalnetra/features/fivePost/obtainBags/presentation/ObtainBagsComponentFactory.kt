/*
 * Builds the bag-list component from a Decompose context and a route callback, returning a
 * DefaultObtainBagsComponent typed as UnaMigrationObtainBagsComponent.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.DefaultObtainBagsComponent
import ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component.UnaMigrationObtainBagsComponent

/**
 * Each call creates a new component instance, and every route it emits is delivered to onRoute.
 */
fun ObtainBagsComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationObtainBagsComponent.Route) -> Unit
): UnaMigrationObtainBagsComponent = DefaultObtainBagsComponent(componentContext, onRoute)
