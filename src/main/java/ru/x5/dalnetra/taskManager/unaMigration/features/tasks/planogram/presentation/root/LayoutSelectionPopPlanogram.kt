/*
 * Completion callback that forwards a chosen price tag layout to the planogram task screen. It
 * ignores both stacks passed to it and reads the root component's current stack instead. It then
 * posts a PriceTagLayoutSelected intent carrying the layout converted by LayoutMapperFromUi.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.LayoutMapperFromUi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent

internal class LayoutSelectionPopPlanogram(
    private val root: UnaMigrationDefaultPlanogramTaskRootComponent,
    private val layout: UiLayout,
) : (List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>, List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>) -> Unit {

    override fun invoke(
        newStack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>,
        oldStack: List<UnaMigrationDefaultPlanogramTaskRootComponent.Config>
    ) {
        when {
            newStack.size < oldStack.size -> {}
            else -> {}
        }
        // Reads root.stack at call time rather than the arguments, so the target is whichever
        // child is active when this runs.
        val activeChild =
            (root.stack.value as ChildStack<UnaMigrationDefaultPlanogramTaskRootComponent.Config, UnaMigrationPlanogramTaskRootComponent.Child>).active.instance
        (activeChild as? UnaMigrationPlanogramTaskRootComponent.Child.PlanogramTask)?.component
            ?.postIntent(
                UnaMigrationPlanogramTaskComponent.Intent.PriceTagLayoutSelected(
                    LayoutMapperFromUi(
                        layout
                    )
                )
            )
    }
}
