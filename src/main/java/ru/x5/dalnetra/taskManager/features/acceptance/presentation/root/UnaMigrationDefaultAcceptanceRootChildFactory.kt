/*
 * Adapts the root component's child-building method into a plain function of config and component
 * context, so it fits where a factory lambda is expected.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class UnaMigrationDefaultAcceptanceRootChildFactory(
    private val root: UnaMigrationDefaultAcceptanceRootComponent,
) : (UnaMigrationDefaultAcceptanceRootComponent.Config, ComponentContext) -> UnaMigrationAcceptanceRootComponent.Child {

    /**
     * All config-to-child mapping lives in root.child; this adapter only forwards both arguments.
     */
    override fun invoke(
        config: UnaMigrationDefaultAcceptanceRootComponent.Config,
        componentContext: ComponentContext,
    ): UnaMigrationAcceptanceRootComponent.Child = root.child(config, componentContext)
}
