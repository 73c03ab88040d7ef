/*
 * Runs with the new and old stacks after a layout-selection pop and forwards the chosen layout to
 * the equipment task. It reads the active child from root.stack at call time, so the result
 * depends on the stack state at that moment.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.LayoutMapperFromUi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent

class UnaMigrationDefaultEquipmentTaskRootComponentLayoutSelectionPop2(
    private val root: UnaMigrationDefaultEquipmentTaskRootComponent, private val layout: UiLayout
) : (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, oldStack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) {
        if (newStack.size < oldStack.size) { // Navigate back (pop)
        }
        // This is a safe cast: if the active child is not an EquipmentTask, equipmentTask is null
        // and no intent is posted.
        val equipmentTask =
                root.stack.value
                        .active
                        .instance as? UnaMigrationEquipmentTaskRootComponent.Child.EquipmentTask
        // The UiLayout is converted by LayoutMapperFromUi before it is wrapped in a SelectedLayout
        // intent.
        equipmentTask?.component?.postIntent(
            UnaMigrationEquipmentTaskComponent.Intent.SelectedLayout(
                LayoutMapperFromUi(layout)
            )
        )
    }
}
