/*
 * Runs after a stack change made for a layout selection result and forwards the chosen layout to
 * the layout screen as a SelectedLayout intent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.LayoutMapperFromUi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.UnaMigrationLayoutComponent

/**
 * Holds the root that owns the active layout component, and the UI layout picked on the selection
 * screen.
 */
private class LayoutSelectionResultHandler(
    private val root: DefaultUnaMigrationLayoutRootComponent,
    private val result: UiLayout,
) : Function2<List<DefaultUnaMigrationLayoutRootComponent.Config>, List<DefaultUnaMigrationLayoutRootComponent.Config>, Unit> {
    /**
     * Receives the stack after and before the change. The UiLayout is converted with
     * LayoutMapperFromUi before it is posted. If layoutActiveComponent is null, the safe call
     * skips posting and the result is lost.
     */
    override fun invoke(
        newStack: List<DefaultUnaMigrationLayoutRootComponent.Config>,
        oldStack: List<DefaultUnaMigrationLayoutRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
        // The selected layout is passed on whether or not the pop succeeded
        root.layoutActiveComponent?.postIntent(
            UnaMigrationLayoutComponent.Intent.SelectedLayout(LayoutMapperFromUi(result)),
        )
    }

}
