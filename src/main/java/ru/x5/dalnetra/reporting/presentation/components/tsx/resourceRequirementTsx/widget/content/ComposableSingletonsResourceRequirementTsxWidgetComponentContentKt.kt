/*
 * Renders ResourceRequirementTsxWidgetComponentContent three times in a FlowColumnScope, twice
 * with sample Success data and once with Loading. Each call passes no-op lambdas for both
 * callbacks and a plain Modifier.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.noData.RawFloat
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.component.ResourceRequirementTsxWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.widget.model.ResourceRequirementTsxUI

/**
 * As an object, it creates the lambda value once and reuses that instance.
 */
internal object `ComposableSingletons$ResourceRequirementTsxWidgetComponentContentKt` {
    // Preview content: two filled widgets and one in the loading state
    internal val `lambda$-1822255140`: @Composable FlowColumnScope.() -> Unit = {
        val success = ResourceRequirementTsxWidgetComponent.State.Success(ResourceRequirementTsxUI(
            "июль",
            RawFloat(50.3f, ""),
            RawFloat(90.0f, "90%"),
            RawFloat(92.0f, "92%"),
            RawFloat(90.0f, "90%"),
            "1234",
            "4321",
            "20 июля",
        ))
        val modifier = Modifier
        val state: ResourceRequirementTsxWidgetComponent.State = success
        ResourceRequirementTsxWidgetComponentContent(
            state,
            {},
            {},
            modifier,
        )
        val success_1 = ResourceRequirementTsxWidgetComponent.State.Success(ResourceRequirementTsxUI(
            "июль",
            RawFloat(50.3f, ""),
            RawFloat(90.0f, "90%"),
            RawFloat(92.0f, "92%"),
            RawFloat(90.0f, "90%"),
            "1234",
            "4321",
            "31.07.2025",
        ))
        val modifier_1 = Modifier
        val state_1: ResourceRequirementTsxWidgetComponent.State = success_1
        ResourceRequirementTsxWidgetComponentContent(
            state_1,
            {},
            {},
            modifier_1,
        )
        val loading = ResourceRequirementTsxWidgetComponent.State.Loading
        val modifier_2 = Modifier
        val state_2: ResourceRequirementTsxWidgetComponent.State = loading
        ResourceRequirementTsxWidgetComponentContent(
            state_2,
            {},
            {},
            modifier_2,
        )
    }
}
