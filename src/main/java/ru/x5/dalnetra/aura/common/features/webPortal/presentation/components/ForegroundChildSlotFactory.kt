/*
 * Child factory for Decompose that turns a config and component context into a web portal child by
 * delegating to the component's createChild.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.components

import com.arkivanov.decompose.ComponentContext

internal class ForegroundChildSlotFactory(
    private val component: DefaultWebPortalComponent
) : (DefaultWebPortalComponent.Config, ComponentContext) -> WebPortalComponent.Child {
    override fun invoke(
        config: DefaultWebPortalComponent.Config,
        componentContext: ComponentContext
    ): WebPortalComponent.Child = component.createChild(config, componentContext)

}
