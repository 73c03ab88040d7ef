/*
 * Turns DefaultMainComponent.createChild into a function value that builds the SectionComponent
 * for a page config and its ComponentContext, leaving all the work to the component.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.SectionComponent

internal class CreateChildPage(
    private val component: DefaultMainComponent,
) : (DefaultMainComponent.Config, ComponentContext) -> SectionComponent {
    override fun invoke(
        config: DefaultMainComponent.Config,
        context: ComponentContext,
    ): SectionComponent = component.createChild(config, context)
}
