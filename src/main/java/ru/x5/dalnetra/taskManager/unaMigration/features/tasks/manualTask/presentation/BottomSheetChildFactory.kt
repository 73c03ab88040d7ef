/*
 * Wraps the root component's bottom-sheet child creation as a function value, so a sheet
 * configuration plus its component context becomes a sheet child built by the root.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import com.arkivanov.decompose.ComponentContext

internal class BottomSheetChildFactory(
    private val root: DefaultManualTaskRootComponent,
) : (DefaultManualTaskRootComponent.BottomSheetConfig, ComponentContext) -> ManualTaskRootComponent.BottomSheet {
    override fun invoke(
        cfg: DefaultManualTaskRootComponent.BottomSheetConfig,
        ctx: ComponentContext,
    ): ManualTaskRootComponent.BottomSheet = root.createBottomSheetChild(cfg, ctx)
}
