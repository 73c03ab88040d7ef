/*
 * Maps any current bottom-sheet configuration, null included, to null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

internal object BottomSheetDismissMapper : (DefaultManualTaskRootComponent.BottomSheetConfig?) -> DefaultManualTaskRootComponent.BottomSheetConfig? {
    /**
     * The input is ignored, so applying this repeatedly still gives null.
     */
    override fun invoke(current: DefaultManualTaskRootComponent.BottomSheetConfig?): DefaultManualTaskRootComponent.BottomSheetConfig? = null
}
