/*
 * Pairs each bottom sheet kind with the live component it displays, so the sheet slot's active
 * child can be matched exhaustively by type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.InstructionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.ReassignComponent

/** Child wrapper instances the bottom sheet slot can host. */
sealed class CommonBottomSheet {
    class Instruction(val component: InstructionComponent) : CommonBottomSheet()
    /**
     * Holds the reassign component for the reassign sheet.
     */
    class Reassign(val component: ReassignComponent) : CommonBottomSheet()
}
