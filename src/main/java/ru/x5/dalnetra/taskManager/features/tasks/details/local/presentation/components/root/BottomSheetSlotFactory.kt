/*
 * Wraps the held component's slotChildFactory as a two-argument function that turns a
 * BottomSheetConfig and its Decompose ComponentContext into a BottomSheet child.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import com.arkivanov.decompose.ComponentContext

internal class BottomSheetSlotFactory(
    private val receiver: DefaultLocalInventoryRootComponent,
) : (DefaultLocalInventoryRootComponent.BottomSheetConfig, ComponentContext) -> LocalInventoryTaskRootComponent.BottomSheet {
    override fun invoke(
        config: DefaultLocalInventoryRootComponent.BottomSheetConfig,
        componentContext: ComponentContext
    ) = with(receiver) {
        // Runs inside with(receiver), so slotChildFactory resolves against the held component.
        slotChildFactory(config, componentContext)
    }
}
