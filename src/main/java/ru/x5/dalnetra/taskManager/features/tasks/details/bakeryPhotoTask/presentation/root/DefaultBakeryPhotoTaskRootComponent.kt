/*
 * Hosts a bakery photo task screen inside Decompose navigation. A stack keeps the task screen at
 * its base, with PDF and photo viewers pushed above it, and a single slot shows at most one bottom
 * sheet over everything. The task component reports routes through its callback, and this root
 * turns them into stack pushes or slot activations. Sheets hand their results back by posting
 * intents to the task component, which they find at the top of the stack. Leaving the screen goes
 * through the caller's onBack, onTaskWasFinished and onTaskWasRejected callbacks.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeApprove
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeReject
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.approveAction.ApproveActionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.approveAction.DefaultApproveActionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.rejectTask.DefaultRejectTaskWithReasonBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.rejectTask.RejectTaskWithReasonBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.BakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component.DefaultBakeryPhotoTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.DefaultInstructionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.DefaultReassignComponent

/**
 * The root component for one task's flow, and the owner of both navigation sources. The component
 * context is delegated, so the lifecycle, state keeper and back handler used by childStack and
 * childSlot below belong to this component.
 */
class DefaultBakeryPhotoTaskRootComponent(
    componentContext: ComponentContext,
    route: TaskManagerRoute,
    taskId: String,
    priority: String,
    department: String,
    private val onTaskWasFinished: (String) -> Unit,
    private val onTaskWasRejected: (String) -> Unit,
    private val onBack: () -> Unit,
) : BakeryPhotoTaskRootComponent, ComponentContext by componentContext {

    /**
     * Drives the screen stack. Calls on it such as push and pop are turned into child changes by
     * the childStack below.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The initial configuration comes only from the route. Any route other than
     * TaskManagerRoute.BakeryPhotoTask throws while the component is being built, so the stack
     * always starts with the task screen at its base. With handleBackButton, the system back
     * button pops viewers off the stack before it reaches the caller.
     */
    override val stack: Value<ChildStack<*, BakeryPhotoTaskRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = (route as? TaskManagerRoute.BakeryPhotoTask)?.let {
            Config.BakeryPhotoTask(
                taskId = it.taskId,
                priority = it.priority,
                department = it.department,
            )
        } ?: throw Exception(""),
        handleBackButton = true,
        childFactory = ::child,
    )

    /**
     * A slot holds zero or one child. Activating a new config replaces the sheet on screen, and
     * dismiss clears it.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()
    /**
     * The explicit key keeps the slot's saved state apart from the stack's saved state within the
     * same context. With handleBackButton, system back dismisses an open sheet before the stack
     * sees it.
     */
    override val bottomSheetSlot = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        key = "BOTTOM_SHEET_SLOT_KEY",
        handleBackButton = true,
        childFactory = ::bottomSheet,
    )

    override fun onBackClicked() {
        // The pop fails when only the base task screen is left. The caller then gets onBack, which
        // leaves this flow.
        navigation.pop { isSuccess ->
            if (isSuccess.not()) {
                onBack()
            }
        }
    }

    /**
     * Builds the component for each bottom sheet config. Each sheet closes itself through
     * bottomSheetNavigation, and any result it has goes to the task component as an intent.
     */
    internal fun bottomSheet(
        config: BottomSheetConfig,
        componentContext: ComponentContext,
    ): BakeryPhotoTaskRootComponent.BottomSheet {
        return when (config) {
            is BottomSheetConfig.OpenBottomSheetToRejectTask -> BakeryPhotoTaskRootComponent.BottomSheet.ClosingTask(
                component = DefaultRejectTaskWithReasonBottomSheetComponent(
                    typeBottomSheet = config.type,
                    componentContext = componentContext,
                    onRoute = {
                        when (it) {
                            is RejectTaskWithReasonBottomSheetComponent.Route.BackWithResult -> {
                                // The slot is dismissed before the reject intent is posted, so the
                                // sheet is gone before the task component starts changing status.
                                bottomSheetNavigation.dismiss()
                                // This is null if a viewer is on top of the stack. In that case
                                // the ?. call drops the rejection without posting anything.
                                getBakerPhotoTaskComponent()?.postIntent(
                                    BakeryPhotoTaskComponent.Intent.ChangeStatusTaskToReject(
                                        reason = it.typeReason,
                                        comment = it.comment,
                                    )
                                )
                            }

                            RejectTaskWithReasonBottomSheetComponent.Route.Back -> {
                                bottomSheetNavigation.dismiss()
                            }
                        }
                    }
                )
            )

            is BottomSheetConfig.OpenBottomSheetToApproveAction -> BakeryPhotoTaskRootComponent.BottomSheet.ApproveActionWithTask(
                component = DefaultApproveActionBottomSheetComponent(
                    componentContext = componentContext,
                    onRoute = {
                        when (it) {
                            is ApproveActionBottomSheetComponent.Route.CompleteTask -> {
                                // After this dismiss, the completion intent goes to the task
                                // screen. Its result later reaches onTaskWasFinished through the
                                // task component.
                                bottomSheetNavigation.dismiss()
                                (getBakerPhotoTaskComponent())?.postIntent(BakeryPhotoTaskComponent.Intent.CompletedTask)
                            }

                            is ApproveActionBottomSheetComponent.Route.LoadingPhotoBottomSheet -> {
                                (getBakerPhotoTaskComponent())?.postIntent(
                                    BakeryPhotoTaskComponent.Intent.SendPhotoToOnCheck
                                )
                                // The photo upload is started first. Then activate puts in a
                                // config that differs only in its type, LOADING_PHOTO, which
                                // creates a new approve sheet in place of the current one rather
                                // than closing the slot.
                                bottomSheetNavigation.activate(
                                    BottomSheetConfig.OpenBottomSheetToApproveAction(
                                        typeBottomSheet = BakeryBottomSheetsTypeApprove.LOADING_PHOTO
                                    )
                                )
                            }

                            ApproveActionBottomSheetComponent.Route.Back -> bottomSheetNavigation.dismiss()
                        }
                    },
                    typeBottomSheet = config.typeBottomSheet
                )
            )

            is BottomSheetConfig.Instruction -> BakeryPhotoTaskRootComponent.BottomSheet.Instruction(
                component = DefaultInstructionComponent(
                    componentContext = componentContext,
                    screenName = BakerPhotoTaskScreen,
                    instruction = config.instruction,
                    onDismissed = {
                        bottomSheetNavigation.dismiss()
                    },
                )
            )

            is BottomSheetConfig.Reassign -> BakeryPhotoTaskRootComponent.BottomSheet.Reassign(
                component = DefaultReassignComponent(
                    componentContext = componentContext,
                    taskId = config.taskId,
                    screenName = BakerPhotoTaskScreen,
                    assignedEmployeeIdParam = config.employeeId,
                    onRoute = {},
                    onDismissed = {
                        bottomSheetNavigation.dismiss()
                    },
                    onResult = config.onResult,
                )
            )
        }
    }

    /**
     * This and the next two helpers only activate the slot. The sheet they open replaces any sheet
     * already showing.
     */
    private fun openBottomSheetToRejectTask(typeBottomSheetsTypeReject: BakeryBottomSheetsTypeReject) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.OpenBottomSheetToRejectTask(type = typeBottomSheetsTypeReject)
        )
    }

    private fun openBottomSheetToApproveAction(typeBottomSheet: BakeryBottomSheetsTypeApprove) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.OpenBottomSheetToApproveAction(typeBottomSheet = typeBottomSheet)
        )
    }

    private fun openBottomSheetToInstruction(instruction: String) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.Instruction(instruction = instruction)
        )
    }

    /**
     * Looks at the active stack entry only. For example, with the task screen under a pushed
     * PdfViewer, the active entry is the viewer, so the function returns null.
     */
    private fun getBakerPhotoTaskComponent(): BakeryPhotoTaskComponent? {
        return (stack.active.instance as? BakeryPhotoTaskRootComponent.Child.BakeryPhotoTask)?.component
    }

    /**
     * Pushes the PDF viewer above the task screen. Its Back route pops it again.
     */
    private fun openPdfViewer(name: String, file: String) {
        navigation.push(Config.PdfViewer(name, file))
    }

    private fun openPhotoViewer(url: String) {
        navigation.push(Config.PhotoViewer(url))
    }

    internal fun child(
        config: Config,
        componentContext: ComponentContext,
    ): BakeryPhotoTaskRootComponent.Child {
        // This when covers every Config subtype. A new subtype added to the sealed Config must get
        // a branch here, or the file won't compile.
        return when (config) {
            is Config.BakeryPhotoTask -> BakeryPhotoTaskRootComponent.Child.BakeryPhotoTask(
                component = bakeryPhotoTaskComponent(componentContext, config)
            )

            is Config.PdfViewer -> BakeryPhotoTaskRootComponent.Child.PdfViewer(
                component = DefaultPdfViewerComponent(
                    componentContext = componentContext,
                    uri = config.file,
                    title = config.name,
                ) {
                    when (it) {
                        // Pops the stack directly, without the onBack fallback used by
                        // onBackClicked.
                        PdfViewerComponent.Route.Back -> navigation.pop()
                    }
                }
            )

            is Config.PhotoViewer -> BakeryPhotoTaskRootComponent.Child.PhotoViewer(
                component = createPhotoViewerComponent(config, componentContext)
            )
        }
    }

    /**
     * Shows a one-photo gallery. The single URL is wrapped in a list, and the index starts at 0.
     */
    private fun createPhotoViewerComponent(
        config: Config.PhotoViewer,
        componentContext: ComponentContext,
    ) = DefaultPhotoViewerComponent(
        componentContext = componentContext,
        photos = listOf(config.url),
        index = 0,
        onRoute = { route: PhotoViewerComponent.Route ->
            when (route) {
                // Goes through onBackClicked, so the viewer is popped. If the pop fails, control
                // falls back to onBack.
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        }
    )

    /**
     * Wires every task route to a navigation action. OnBack calls the caller's onBack directly
     * instead of popping, because the task screen is always at the base of the stack.
     */
    private fun bakeryPhotoTaskComponent(
        componentContext: ComponentContext,
        config: Config.BakeryPhotoTask,
    ) = DefaultBakeryPhotoTaskComponent(
        componentContext = componentContext,
        taskId = config.taskId,
        priority = config.priority,
        department = config.department,
        onRoute = { route ->
            when (route) {
                is BakeryPhotoTaskComponent.Route.OnBack -> onBack()
                is BakeryPhotoTaskComponent.Route.OpenBottomSheetRejectTask -> {
                    // Opens the reject sheet in the given variant. A confirmed reason later
                    // returns here as a ChangeStatusTaskToReject intent.
                    openBottomSheetToRejectTask(typeBottomSheetsTypeReject = route.type)
                }

                is BakeryPhotoTaskComponent.Route.OpenBottomSheetApproveAction -> {
                    openBottomSheetToApproveAction(typeBottomSheet = route.typeBottomSheet)
                }

                is BakeryPhotoTaskComponent.Route.CloseBottomSheet -> bottomSheetNavigation.dismiss()
                is BakeryPhotoTaskComponent.Route.CloseBottomSheetAndBack -> {
                    // The sheet is dismissed before onBack, so no sheet is left open as the flow
                    // exits.
                    bottomSheetNavigation.dismiss()
                    onBack()
                }

                is BakeryPhotoTaskComponent.Route.InstructionScreen -> openBottomSheetToInstruction(
                    route.instruction
                )

                is BakeryPhotoTaskComponent.Route.PdfViewerScreen -> openPdfViewer(
                    name = route.name,
                    file = route.file,
                )

                is BakeryPhotoTaskComponent.Route.PhotoViewerScreen -> openPhotoViewer(route.url)
                is BakeryPhotoTaskComponent.Route.ReassignBottomSheet -> bottomSheetNavigation.activate(
                    BottomSheetConfig.Reassign(
                        sapId = route.sapId,
                        taskId = route.taskId,
                        employeeId = route.assignedEmployeeId,
                        onResult = route.onResult,
                    )
                )
            }
        },
        onTaskWasFinished = onTaskWasFinished,
        onTaskWasRejected = onTaskWasRejected,
    )


    /**
     * Sheet configs are saved with the component's state. After process restore, Decompose
     * rebuilds the same sheet from them.
     */
    @Serializable
    sealed interface BottomSheetConfig {
        @Serializable
        data class OpenBottomSheetToRejectTask(val type: BakeryBottomSheetsTypeReject) :
            BottomSheetConfig

        @Serializable
        data class OpenBottomSheetToApproveAction(val typeBottomSheet: BakeryBottomSheetsTypeApprove) :
            BottomSheetConfig

        // onResult is @Transient, so it is not serialized. After state restoration it is the
        // default empty lambda, not the caller's function.
        @Serializable
        data class Reassign(
            val sapId: String,
            val taskId: String,
            val employeeId: Long?,
            @Transient
            val onResult: (employeeId: Long) -> Unit = {},
        ) : BottomSheetConfig

        @Serializable
        data class Instruction(
            val instruction: String,
        ) : BottomSheetConfig
    }

    /**
     * Stack configs are data classes. This lets saved and restored entries compare by value when
     * Decompose rebuilds the stack.
     */
    @Serializable
    sealed interface Config {
        /**
         * The task's identity and display parameters are kept here so the task screen can be
         * rebuilt from saved state.
         */
        @Serializable
        data class BakeryPhotoTask(
            val taskId: String,
            val priority: String,
            val department: String,
        ) : Config

        @Serializable
        data class PdfViewer(
            val name: String,
            val file: String,
        ) : Config

        @Serializable
        data class PhotoViewer(val url: String) : Config
    }
}
