/*
 * Declares what TaskRootContent needs from a task root: the observable bottom-sheet slot, plus
 * back handling through BackHandlerOwner.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet.CommonBottomSheet

interface TaskRootComponent : BackHandlerOwner {
    /**
     * The child is null while no sheet is active.
     */
    val commonBottomSheetSlot: Value<ChildSlot<*, CommonBottomSheet>>
}
