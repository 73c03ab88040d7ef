/*
 * Reducer that maps a State to a copy whose hasServerPriceTagList reflects the component's
 * configured build type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import ru.x5.dalnetra.aura.common.buildType.BuildType

internal class BuildTypeStateUpdate(
    private val component: DefaultLocalInventoryTaskComponent
) : (LocalInventoryTaskComponent.State) -> LocalInventoryTaskComponent.State {

    override fun invoke(state: LocalInventoryTaskComponent.State): LocalInventoryTaskComponent.State {
        // True only for DEBUG or PREPROD; any other build type writes false, replacing a previous
        // true.
        return state.copy(
            hasServerPriceTagList = (component.appConfig.buildType == BuildType.DEBUG ||
                    component.appConfig.buildType == BuildType.PREPROD)
        )
    }
}
