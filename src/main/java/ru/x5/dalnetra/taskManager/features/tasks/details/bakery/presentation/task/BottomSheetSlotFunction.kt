/*
 * Wraps the bakery task component's bottom-sheet child factory as a plain function from config and
 * component context to a child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import com.arkivanov.decompose.ComponentContext

internal class BottomSheetSlotFunction(
    private val component: DefaultBakeryTaskComponent,
) : (DefaultBakeryTaskComponent.BottomSheetConfig, ComponentContext) -> BakeryTaskComponent.Child {

    override fun invoke(
        config: DefaultBakeryTaskComponent.BottomSheetConfig,
        componentContext: ComponentContext,
    ): BakeryTaskComponent.Child = component.createBottomSheetChild(
        config = config,
        componentContext = componentContext,
    )
}
