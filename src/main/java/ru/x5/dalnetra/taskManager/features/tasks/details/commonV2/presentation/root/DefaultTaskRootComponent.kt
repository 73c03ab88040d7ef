/*
 * Supplies task-detail roots with one shared bottom-sheet slot that shows at most one sheet at a
 * time. A subclass activates a CommonBottomSheetConfig through commonBottomSheetNavigation.
 * Decompose's childSlot then builds the matching CommonBottomSheet child through
 * commonSlotChildFactory. Each child's onDismissed calls dismiss on the same navigation, which
 * empties the slot again. Subclasses must provide rootScreen, which is passed as the screen name
 * to every sheet that gets built.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.DefaultInstructionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.InstructionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.DefaultReassignComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.ReassignComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet.CommonBottomSheet
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.commonBottomSheet.CommonBottomSheetConfig

/**
 * commonBottomSheetSlotKey becomes the childSlot key, and Decompose requires child router keys to
 * be unique within one ComponentContext.
 */
abstract class DefaultTaskRootComponent(
    commonBottomSheetSlotKey: String,
    componentContext: ComponentContext,
) : TaskRootComponent, ComponentContext by componentContext {

    /**
     * Public, so subclasses and owners can activate a sheet. Activating a new config replaces any
     * sheet already shown, because a slot holds a single child.
     */
    val commonBottomSheetNavigation = SlotNavigation<CommonBottomSheetConfig>()

    /**
     * The serializer lets the active config be saved and restored with the component's state.
     * handleBackButton = true makes a back press dismiss an open sheet.
     */
    override val commonBottomSheetSlot: Value<ChildSlot<*, CommonBottomSheet>> = childSlot(
        source = commonBottomSheetNavigation,
        serializer = CommonBottomSheetConfig.serializer(),
        key = commonBottomSheetSlotKey,
        handleBackButton = true,
        childFactory = ::commonSlotChildFactory,
    )

    /**
     * Read inside the child factory whenever a sheet is built, and passed to each sheet as
     * screenName.
     */
    abstract val rootScreen: Screen

    private fun commonSlotChildFactory(
        commonBottomSheetConfig: CommonBottomSheetConfig,
        componentContext: ComponentContext,
    ): CommonBottomSheet = when (commonBottomSheetConfig) {
        is CommonBottomSheetConfig.Instruction -> {
            // Takes the instruction and title from the config. Dismissing empties the slot, so
            // TaskRootContent stops drawing the sheet.
            CommonBottomSheet.Instruction(
                component = DefaultInstructionComponent(
                    componentContext = componentContext,
                    screenName = rootScreen,
                    instruction = commonBottomSheetConfig.instruction,
                    title = commonBottomSheetConfig.title,
                    onDismissed = {
                        commonBottomSheetNavigation.dismiss()
                    }
                )
            )
        }

        is CommonBottomSheetConfig.Reassign -> {
            // onResult is forwarded unchanged from the config, so whoever activated the sheet
            // receives its result directly.
            CommonBottomSheet.Reassign(
                component = DefaultReassignComponent(
                    componentContext = componentContext,
                    taskId = commonBottomSheetConfig.taskId,
                    screenName = rootScreen,
                    assignedEmployeeIdParam = commonBottomSheetConfig.employeeId,
                    // Routes requested by the reassign sheet are ignored here
                    onRoute = { _: ReassignComponent.Route -> },
                    onDismissed = {
                        commonBottomSheetNavigation.dismiss()
                    },
                    onResult = commonBottomSheetConfig.onResult
                )
            )
        }
    }
}
