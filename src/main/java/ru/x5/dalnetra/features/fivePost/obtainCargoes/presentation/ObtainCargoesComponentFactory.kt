/*
 * Builds the obtain-cargoes screen component by handing a Decompose context and a route callback
 * to the default implementation.
 */
package ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.DefaultObtainCargoesComponent
import ru.x5.dalnetra.features.fivePost.obtainCargoes.presentation.component.UnaMigrationObtainCargoesComponent

/**
 * Callers get the UnaMigrationObtainCargoesComponent interface type, while both arguments go
 * unchanged to DefaultObtainCargoesComponent.
 */
fun ObtainCargoesComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationObtainCargoesComponent.Route) -> Unit,
) : UnaMigrationObtainCargoesComponent = DefaultObtainCargoesComponent(componentContext, onRoute)
