/*
 * Adapts the root component's slotChildFactory to the function type a slot expects, so each
 * bottom-sheet config and its component context become a BottomSheet child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import com.arkivanov.decompose.ComponentContext

internal class BottomSheetSlotFactory(
    private val component: DefaultTopTaskV2RootComponent,
) : (DefaultTopTaskV2RootComponent.BottomSheetConfig, ComponentContext) -> TopTaskV2RootComponent.BottomSheet {

    override fun invoke(config: DefaultTopTaskV2RootComponent.BottomSheetConfig, componentContext: ComponentContext) =
        component.slotChildFactory(config, componentContext)
}
