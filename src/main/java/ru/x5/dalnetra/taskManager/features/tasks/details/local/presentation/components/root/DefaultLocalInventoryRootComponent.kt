package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.aura.common.features.overlayBanner.presentation.visibilityManager.OverlayBannerVisibilityManager
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.taskManager.features.products.movements.domain.model.SalesGroupCriteria
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.DefaultBottomSheetMovementListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.DefaultEmployeePickerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.DefaultTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.model.LocalInventoryTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.deleteItem.DefaultDeleteItemDialogComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet.DefaultExecutorSelectionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.DefaultFilterProductBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.finishTaskBottomSheet.DefaultFinishTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.OnceAddedData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.DefaultSortTaskBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet.DefaultWarningBottomSheetComponent

/**
 * Hosts the local inventory flow: a screen stack plus one bottom-sheet slot. onBack fires only
 * when the stack cannot pop further.
 */
internal class DefaultLocalInventoryRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onTaskFinished: (taskReportId: String) -> Unit,
    private val onBack: () -> Unit,
) : LocalInventoryTaskRootComponent,
    DefaultTaskRootComponent(
        bottomSheetSlotKey = "CommonBottomSheetSlotKey",
        componentContext = componentContext
    ),
    KoinComponent {

    /**
     * Declared before the init block that uses it. Initializers and init blocks run in source
     * order, so the delegate exists by the time init reads it.
     */
    private val overlayBannerVisibilityManager by inject<OverlayBannerVisibilityManager>()

    private val navigation = StackNavigation<Config>()

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * Null means no pending added-weight data. Children read and write this shared flow through
     * the root interface.
     */
    override val weightAddFlow: MutableStateFlow<OnceAddedData?> = MutableStateFlow(null)

    init {
        // Tied to this component's lifecycle, so the banner is hidden only while the task flow is
        // alive. It does not need to be restored by hand on exit.
        overlayBannerVisibilityManager.hideWithinLifecycle(lifecycle)
    }

    /**
     * Starts on the task screen for taskId. With a single entry, back is not consumed here and
     * falls through to the parent. The serializer lets the stack be saved and restored.
     */
    override val stack: Value<ChildStack<*, LocalInventoryTaskRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Task(taskId = taskId),
            handleBackButton = true,
            childFactory = ::stackChildFactory,
        )

    /**
     * Uses a different key from the "CommonBottomSheetSlotKey" given to the base class, since two
     * child slots in one component cannot share a key. It is declared after the stack, so its back
     * handler is registered later and takes the back press first while a sheet is open.
     */
    @OptIn(ExperimentalDecomposeApi::class)
    override val bottomSheetSlot: Value<ChildSlot<*, LocalInventoryTaskRootComponent.BottomSheet>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "BottomSheetSlotKey",
            handleBackButton = true,
            childFactory = ::slotChildFactory
        )

    /**
     * Also passed as parentScreenName to the employee picker, which ties that sheet's screen to
     * this task screen.
     */
    override val rootScreen: Screen
        get() = LocalInventoryTaskScreen

    /**
     * Decompose never pops the last configuration, so isSuccess is false on the initial Task
     * screen.
     */
    override fun onBackClicked() {
        // When there is nothing left to pop inside this flow, leave it entirely
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    /**
     * The slot holds at most one sheet. Every result callback dismisses the sheet before it
     * forwards to the config's callback, so a callback that opens another sheet is not closed
     * straight after by that dismiss.
     */
    private fun slotChildFactory(
        bottomSheetConfig: BottomSheetConfig,
        componentContext: ComponentContext
    ): LocalInventoryTaskRootComponent.BottomSheet {
        // Used as an expression with no else branch, so each new BottomSheetConfig type needs its
        // own case here.
        return when (bottomSheetConfig) {

            is BottomSheetConfig.Movements -> LocalInventoryTaskRootComponent.BottomSheet.Movements(
                DefaultBottomSheetMovementListComponent(
                    componentContext = componentContext,
                    plu = bottomSheetConfig.plu,
                    salesGroupCriteria = SalesGroupCriteria.BY_OPERATIONS,
                    onNavigateToProductInfo = { },
                    onClose = { bottomSheetNavigation.dismiss() }
                )
            )

            is BottomSheetConfig.FinishTask -> LocalInventoryTaskRootComponent.BottomSheet.FinishTask(
                DefaultFinishTaskComponent(
                    componentContext = componentContext,
                    title = bottomSheetConfig.title,
                    text = bottomSheetConfig.text,
                    positiveText = bottomSheetConfig.positiveButtonText,
                    negativeText = bottomSheetConfig.negativeButtonText,
                    onPositiveClicked = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onPositiveButtonClick()
                    },
                    onNegativeClicked = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onNegativeButtonClick()
                    },
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDismiss()
                    },
                )
            )

            is BottomSheetConfig.ExecutorSelection -> LocalInventoryTaskRootComponent.BottomSheet.ExecutorSelection(
                DefaultExecutorSelectionComponent(
                    componentContext = componentContext,
                    currentExecutorId = bottomSheetConfig.currentExecutorId,
                    currentExecutorName = bottomSheetConfig.currentExecutorName,
                    onExecutorSelected = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onExecutorSelected(it)
                    },
                    onOpenExecutorListSelection = { initialExecutorId ->
                        bottomSheetNavigation.activate(
                            BottomSheetConfig.ExecutorListSelection(
                                initialSelectedExecutorId = initialExecutorId,
                                onResult = { executorId ->
                                    bottomSheetNavigation.dismiss()
                                    bottomSheetConfig.onExecutorSelected(executorId)
                                }
                            )
                        )
                    },
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDismiss()
                    }
                )
            )

            is BottomSheetConfig.ExecutorListSelection -> LocalInventoryTaskRootComponent.BottomSheet.ExecutorListSelection(
                DefaultEmployeePickerComponent(
                    context = componentContext,
                    parentScreenName = rootScreen,
                    inputInitialSelectedExecutorId = bottomSheetConfig.initialSelectedExecutorId,
                    onDismiss = { bottomSheetNavigation.dismiss() },
                    onResult = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onResult(it)
                    }
                )
            )

            is BottomSheetConfig.Warning -> LocalInventoryTaskRootComponent.BottomSheet.Warning(
                DefaultWarningBottomSheetComponent(
                    componentContext = componentContext,
                    text = bottomSheetConfig.text,
                    buttonText = bottomSheetConfig.buttonText,
                    title = bottomSheetConfig.title,
                    onButtonClick = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onButtonClick()
                    },
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDismiss()
                    },
                )
            )

            is BottomSheetConfig.DeleteItem -> LocalInventoryTaskRootComponent.BottomSheet.DeleteItem(
                DefaultDeleteItemDialogComponent(
                    componentContext = componentContext,
                    fromProduct = bottomSheetConfig.fromProduct,
                    onDelete = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDelete()
                    },
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onDismiss()
                    },
                )
            )

            is BottomSheetConfig.SortTask -> LocalInventoryTaskRootComponent.BottomSheet.SortTask(
                DefaultSortTaskBottomSheetComponent(
                    componentContext = componentContext,
                    config = bottomSheetConfig.config,
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                    },
                    onSortSelected = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onSortSelected(it)
                    }
                )
            )

            is BottomSheetConfig.FilterProduct -> LocalInventoryTaskRootComponent.BottomSheet.FilterProduct(
                DefaultFilterProductBottomSheetComponent(
                    componentContext = componentContext,
                    filter = bottomSheetConfig.filter,
                    onDismiss = {
                        bottomSheetNavigation.dismiss()
                    },
                    onFilterSelected = {
                        bottomSheetNavigation.dismiss()
                        bottomSheetConfig.onFilterSelected(it)
                    }
                )
            )
        }
    }
}
