/*
 * After a stack change, forwards the layout chosen in layout selection to the root's active
 * manual-task component as a SelectedLayout intent. The layout is fixed when the listener is
 * built, and both stacks are ignored.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent

/**
 * Holds a single layout, so each selection needs its own listener instance.
 */
internal class LayoutSelectionPopListener(
    private val rootComponent: DefaultManualTaskRootComponent,
    private val layout: UiLayout,
) : (
    newStack: List<DefaultManualTaskRootComponent.Config>,
    oldStack: List<DefaultManualTaskRootComponent.Config>,
) -> Unit {

    /**
     * Does nothing when the root has no active manual-task component.
     */
    override operator fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>,
    ) {
        // Posted whether or not the pop changed the stack.
        rootComponent.activeManualTaskComponent()
            ?.postIntent(ManualTaskComponent.Intent.SelectedLayout(layout) as UiIntent)
    }
}
