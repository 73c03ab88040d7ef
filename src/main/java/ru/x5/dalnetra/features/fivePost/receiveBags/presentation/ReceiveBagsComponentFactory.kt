/*
 * Builds the receive-bags component so callers see only the UnaMigrationReceiveBagsComponent type,
 * while DefaultReceiveBagsComponent gets the context and route callback.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.presentation

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component.DefaultReceiveBagsComponent
import ru.x5.dalnetra.features.fivePost.receiveBags.presentation.component.UnaMigrationReceiveBagsComponent

/**
 * Named like a constructor, so the function-name warning is suppressed.
 */
@Suppress("FunctionName")
fun ReceiveBagsComponent(
    componentContext: ComponentContext,
    onRoute: (UnaMigrationReceiveBagsComponent.Route) -> Unit
): UnaMigrationReceiveBagsComponent = DefaultReceiveBagsComponent(componentContext, onRoute)
