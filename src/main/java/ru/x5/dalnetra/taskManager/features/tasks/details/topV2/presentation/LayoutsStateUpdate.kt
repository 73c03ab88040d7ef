/*
 * Builds a state reducer that replaces the layouts list in a state copy and leaves every other
 * field as it was.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts

internal class LayoutsStateUpdate(
    private val layouts: List<ItemLayouts>
) : (TopTaskV2Component.State) -> TopTaskV2Component.State {
    /**
     * Replaces the old list whole rather than merging it, so an empty list clears the layouts.
     */
    override fun invoke(oldState: TopTaskV2Component.State): TopTaskV2Component.State {
        return oldState.copy(layouts = layouts)
    }

}
