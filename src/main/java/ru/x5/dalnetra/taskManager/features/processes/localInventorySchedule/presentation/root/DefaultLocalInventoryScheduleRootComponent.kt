/*
 * Hosts a local inventory flow as a navigation stack of screens plus a separate slot for at most
 * one bottom sheet, both driven by Decompose navigators held by the component. The entry screen is
 * either the schedule or the create-by-category form, chosen by the public constructor. Screens
 * report intents through route callbacks, which this component turns into stack pushes and pops,
 * sheet activations, or calls to the parent's `navigateToTask` and `onBack`. Configs for both
 * stack and slot are serializable so Decompose can save and restore them, but their callback
 * fields are transient and are left out of that saved state.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.LocalInventoryScheduleRootComponent.BottomSheetChild
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.LocalInventoryScheduleRootComponent.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.datetime.format
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation.DefaultActivationInventoryBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.CreateLocalInventoryByCategoryComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.DefaultCreateLocalInventoryByCategoryComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason.CreateLocalInventoryByReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason.DefaultCreateLocalInventoryByReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.DefaultReasonSelectBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.ReasonSelectBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.DefaultLocalInventoryScheduleComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.LocalInventoryScheduleComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.LocalInventoryScheduleComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.DefaultSelectionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.SelectionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.warningBottomSheet.DefaultWarningBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiActivationInventory
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiManualLocalInventoryType
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.utils.DateUtils

class DefaultLocalInventoryScheduleRootComponent
/**
 * The initial stack is passed as a lambda because `childStack` reads it only when there is no
 * saved stack state to restore.
 */
private constructor(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    override val navigateToTask: (Route.Task) -> Unit,
    initialStack: () -> List<Config>,
) : LocalInventoryScheduleRootComponent,
    ComponentContext by componentContext {

    // Starts the flow on the schedule screen, which is the stack's single root entry.
    constructor(
        componentContext: ComponentContext,
        onBack: () -> Unit,
        navigateToTask: (Route.Task) -> Unit,
    ) : this(
        componentContext = componentContext,
        onBack = onBack,
        navigateToTask = navigateToTask,
        initialStack = { listOf(Config.LocalInventorySchedule()) },
    )

    // Starts the flow directly on the create-by-category form with the caller's callbacks. Because
    // that form is then the only stack entry, popping after a result fails, so the result handlers
    // in `createLocalInventoryByCategoryComponent` also call `onBack` to leave the flow.
    constructor(
        componentContext: ComponentContext,
        onBack: () -> Unit,
        navigateToTask: (Route.Task) -> Unit,
        onCreateResult: (correlationId: String) -> Unit,
        onFailure: (throwable: Throwable) -> Unit,
    ) : this(
        componentContext = componentContext,
        onBack = onBack,
        navigateToTask = navigateToTask,
        initialStack = { listOf(Config.CreateLocalInventoryByCategory(onCreateResult, onFailure)) },
    )

    // Only the methods of this class push to or pop this stack; children change it only through
    // the route callbacks they receive.
    private val navigation = StackNavigation<Config>()

    // With `handleBackButton` set, system back pops the top screen when more than one entry
    // exists. With a single entry it is not consumed here.
    override val stack: Value<ChildStack<*, Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialStack = initialStack,
            handleBackButton = true,
            childFactory = ::child,
        )

    // Sheets are kept apart from the stack, so opening or closing a sheet never changes which
    // screen is on the stack.
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    // Uses its own key so the slot's saved state is kept apart from the stack's in the same
    // component context. System back dismisses the active sheet.
    override val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "${BottomSheetConfig::class.simpleName}",
            handleBackButton = true,
            childFactory = { config, childComponentContext ->
                when (config) {
                    is BottomSheetConfig.ActivateInventory ->
                        BottomSheetChild.ActivationInventory(
                            component = activationInventoryBottomSheetComponent(
                                componentContext = childComponentContext,
                                config = config,
                            ),
                        )

                    is BottomSheetConfig.Warning ->
                        BottomSheetChild.Warning(
                            component = warningBottomSheetComponent(
                                componentContext = childComponentContext,
                                config = config,
                            ),
                        )

                    is BottomSheetConfig.SelectionManualType ->
                        BottomSheetChild.SelectionManualType(
                            component = selectionBottomSheetComponent(
                                componentContext = childComponentContext,
                                config = config,
                            )
                        )

                    is BottomSheetConfig.ReasonSelect -> BottomSheetChild.ReasonSelect(
                        component = reasonSelectBottomSheetComponent(
                            componentContext = childComponentContext,
                            config = config,
                        )
                    )
                }
            },
        )

    override fun onBackClicked() {
        // Nothing left to pop: leave the whole flow
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    // Maps each stack config to its child wrapper. The `when` is exhaustive over the sealed
    // `Config`, so adding a config type breaks compilation until a branch is added here.
    private fun child(config: Config, componentContext: ComponentContext): Child =
        when (config) {
            is Config.LocalInventorySchedule ->
                Child.LocalInventorySchedule(localInventoryScheduleComponent(componentContext))

            is Config.CreateLocalInventoryByCategory ->
                Child.CreateLocalInventoryByCategory(
                    createLocalInventoryByCategoryComponent(
                        componentContext,
                        config,
                    ),
                )

            is Config.CreateLocalInventoryByReason ->
                Child.CreateLocalInventoryByReason(
                    createLocalInventoryByReasonComponent(componentContext, config),
                )
        }

    // Turns the schedule screen's routes into navigation. Create routes push a form and carry the
    // route's callbacks inside the config. A task route goes to the parent. Activation, warning
    // and manual-type routes open a sheet. For activation, the category id, product count and
    // name, plus the date formatted with `DateUtils.dd_MMM_yyyy`, are packed into a
    // `UiActivationInventory`.
    private fun localInventoryScheduleComponent(
        componentContext: ComponentContext,
    ): LocalInventoryScheduleComponent =
        DefaultLocalInventoryScheduleComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is Route.Back -> onBackClicked()
                    is Route.CreateLocalInventoryByCategory ->
                        navigation.push(Config.CreateLocalInventoryByCategory(route.onCreateResult, route.onFailure))

                    is Route.CreateLocalInventoryByReason ->
                        navigation.push(Config.CreateLocalInventoryByReason(route.onCreateResult, route.onFailure))

                    is Route.Task -> navigateToTask(route)
                    is Route.Activation ->
                        bottomSheetNavigation.activate(
                            BottomSheetConfig.ActivateInventory(
                                inventory = UiActivationInventory(
                                    id = route.category.id,
                                    productCount = route.category.productCount,
                                    date =
                                    route.date.format(DateUtils.dd_MMM_yyyy),
                                    categoryName = route.category.name,
                                ),
                                onSuccess = route.onSuccessActivation,
                            ),
                        )

                    is Route.Warning -> bottomSheetNavigation.activate(
                        BottomSheetConfig.Warning(
                            text = route.text,
                            buttonText = route.buttonText,
                            title = route.title,
                        ),
                    )

                    is Route.SelectionManualLocalInventory -> {
                        // `activate` replaces whatever sheet is currently in the slot, since the
                        // slot holds at most one child.
                        bottomSheetNavigation.activate(
                            BottomSheetConfig.SelectionManualType(
                                onConfirm = route.onConfirm,
                            ),
                        )
                    }
                }
            },
        )

    // Pops the form before calling the caller's callback. If the pop fails, as when the form is
    // the root from the second constructor, the callback still runs and `onBack` then leaves the
    // flow.
    private fun createLocalInventoryByCategoryComponent(
        componentContext: ComponentContext,
        config: Config.CreateLocalInventoryByCategory,
    ): CreateLocalInventoryByCategoryComponent =
        DefaultCreateLocalInventoryByCategoryComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Back from the form goes through `onBackClicked`, so it pops the form or
                    // leaves the flow when the form is the only entry.
                    CreateLocalInventoryByCategoryComponent.Route.Back -> onBackClicked()
                }
            },
            onCreateResult = { correlationId ->
                navigation.pop { isSuccess ->
                    config.onCreateResult(correlationId)
                    // `onBack` runs only after the result callback, so the caller receives the
                    // correlation id before the flow is closed.
                    if (!isSuccess) onBack()
                }
            },
            onFailure = { throwable ->
                navigation.pop { isSuccess ->
                    config.onFailure(throwable)
                    // Follows the same order as the success path: the failure is handed on first,
                    // then the flow closes if nothing was popped.
                    if (!isSuccess) onBack()
                }
            },
        )

    // Unlike the category form, both result handlers pop and invoke the config callback whatever
    // the pop result is, and neither calls `onBack`.
    private fun createLocalInventoryByReasonComponent(
        componentContext: ComponentContext,
        config: Config.CreateLocalInventoryByReason,
    ): CreateLocalInventoryByReasonComponent =
        DefaultCreateLocalInventoryByReasonComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Selecting a reason opens the reason sheet, preset with the form's current
                    // reason. The form's accept callback is stored so the sheet can hand the
                    // chosen reason back.
                    CreateLocalInventoryByReasonComponent.Route.Back -> onBackClicked()
                    is CreateLocalInventoryByReasonComponent.Route.SelectReason -> bottomSheetNavigation.activate(
                        BottomSheetConfig.ReasonSelect(
                            selectedReason = route.selectedReason,
                            onAccept = route.onAcceptReason,
                        ),
                    )
                }
            },
            onSuccess = { correlationId ->
                navigation.pop { config.onCreateResult(correlationId) }
            },
            onFailure = { error ->
                navigation.pop { config.onFailure(error) }
            },
        )

    // Dismissing closes the slot. A successful activation only forwards the correlation id to the
    // route's callback and does not dismiss the slot here.
    private fun activationInventoryBottomSheetComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.ActivateInventory,
    ): DefaultActivationInventoryBottomSheetComponent =
        DefaultActivationInventoryBottomSheetComponent(
            componentContext = componentContext,
            config = config.inventory,
            onDismiss = bottomSheetNavigation::dismiss,
            onSuccessActivation = { correlationId ->
                config.onSuccess(correlationId)
            },
        )

    // The action button and a dismiss both just close the slot. The sheet receives only its text
    // fields from the config.
    private fun warningBottomSheetComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.Warning,
    ): DefaultWarningBottomSheetComponent =
        DefaultWarningBottomSheetComponent(
            componentContext = componentContext,
            text = config.text,
            buttonText = config.buttonText,
            title = config.title,
            onButtonClick = bottomSheetNavigation::dismiss,
            onDismiss = bottomSheetNavigation::dismiss,
        )


    // Calls the route's confirm callback before closing the slot. If that callback activates
    // another sheet, the following dismiss closes that new sheet too.
    private fun selectionBottomSheetComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.SelectionManualType
    ): SelectionBottomSheetComponent =
        DefaultSelectionBottomSheetComponent(
            componentContext = componentContext,
            onDismiss = bottomSheetNavigation::dismiss,
            confirmSelection = {
                config.onConfirm(it)
                bottomSheetNavigation.dismiss()
            },
        )

    // Passes the accepted reason back before dismissing, in the same order as the selection sheet.
    // The same effect on a sheet opened from the callback applies.
    private fun reasonSelectBottomSheetComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.ReasonSelect,
    ): ReasonSelectBottomSheetComponent = DefaultReasonSelectBottomSheetComponent(
        componentContext = componentContext,
        selectedReason = config.selectedReason,
        onDismiss = bottomSheetNavigation::dismiss,
        onAcceptReason = {
            config.onAccept(it)
            bottomSheetNavigation.dismiss()
        },
    )

    // Serialized so Decompose can save and restore the stack. Only fields without `@Transient` are
    // kept; restored configs get the empty default lambdas for their callbacks.
    @Serializable
    private sealed interface Config {
        // Carries no data, so restoring it needs no fields.
        @Serializable
        class LocalInventorySchedule : Config

        // As a data class, two instances are equal only if they hold the same callback references.
        @Serializable
        data class CreateLocalInventoryByCategory(
            @Transient val onCreateResult: (correlationId: String) -> Unit = {},
            @Transient val onFailure: (throwable: Throwable) -> Unit = {},
        ) : Config

        // A plain class, so equality is by identity rather than by the callback fields.
        @Serializable
        class CreateLocalInventoryByReason(
            @Transient val onCreateResult: (correlationId: String) -> Unit = {},
            @Transient val onFailure: (throwable: Throwable) -> Unit = {},
        ) : Config
    }

    // Serialized for the slot's saved state with the same transient-callback rule as `Config`. A
    // restored sheet config keeps its data but its callbacks are empty.
    @Serializable
    private sealed interface BottomSheetConfig {

        /**
         * Text, button text and the optional title are serialized, so a restored warning shows the
         * same content.
         */
        @Serializable
        data class Warning(
            val text: String,
            val buttonText: String,
            val title: String? = null,
            @Transient val onButtonClick: () -> Unit = {},
        ) : BottomSheetConfig

        /**
         * `inventory` is not transient, so `UiActivationInventory` must itself be serializable for
         * this class to compile.
         */
        @Serializable
        data class ActivateInventory(
            val inventory: UiActivationInventory,
            @Transient val onSuccess: (correlationId: String) -> Unit = {},
        ) : BottomSheetConfig

        /**
         * Holds only a transient callback, so nothing of it but its type is saved.
         */
        @Serializable
        data class SelectionManualType(
            @Transient val onConfirm: (UiManualLocalInventoryType) -> Unit = {},
        ) : BottomSheetConfig

        /**
         * `selectedReason` may be null and is handed to the sheet as is; being non-transient,
         * `UiReason` must be serializable.
         */
        @Serializable
        data class ReasonSelect(
            val selectedReason: UiReason?,
            @Transient val onAccept: (UiReason) -> Unit = {},
        ) : BottomSheetConfig
    }
}
