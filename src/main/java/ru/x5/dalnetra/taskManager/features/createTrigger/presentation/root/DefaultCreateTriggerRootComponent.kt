/*
 * Runs the create-trigger flow with Decompose: a child stack holds the trigger screen, and a child
 * slot holds at most one bottom sheet above it. Routes from the trigger screen either leave the
 * flow, sometimes first passing text to the callback carried by the initial route, or open an
 * option sheet. A sheet returns its result by dismissing itself and posting an intent to the
 * active trigger component. The option sheet can swap itself for the comment sheet by activating a
 * new slot config, and both stack and slot configs are saved through their serializers.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.CreateTriggerComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.DefaultCreateTriggerComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.CommentBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.DefaultCommentBottomSheetComponentComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.DefaultSelectOptionFormComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets.SelectOptionFormComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.CommentBottomSheetInfo
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.OptionTriggerTask
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root.CreateTriggerRootComponent.Child

/**
 * onBack is called only when the stack has nothing left to pop, and initialRoute is read only for
 * its callback when it is TaskManagerRoute.CreateTrigger.
 */
class DefaultCreateTriggerRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val initialRoute: TaskManagerRoute,
) : CreateTriggerRootComponent, ComponentContext by componentContext {

    private val stackNavigation = StackNavigation<Config>()

    /**
     * The stack starts with Config.Trigger, and the child factory handles only that config, so
     * every entry in this stack is a trigger screen.
     */
    override val stack = childStack(
        source = stackNavigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Trigger,
        handleBackButton = true,
        childFactory = ::stackChildFactory
    )

    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * A slot holds zero or one child, so activating a config replaces the sheet already shown.
     * handleBackButton lets the system back button dismiss the open sheet. SLOT_KEY names the
     * slot's saved state within this component context.
     */
    override val bottomSheetSlot = childSlot(
        source = bottomSheetNavigation,
        serializer = BottomSheetConfig.serializer(),
        handleBackButton = true,
        key = SLOT_KEY,
        childFactory = ::bottomSheet
    )

    override fun onBackClicked() {
        // Leave the flow when there is no screen left to pop.
        stackNavigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    override fun onBackClickedWithResult(textResult: String) {
        // The callback fires before navigating back, so the caller gets the text while this flow
        // is still alive. For any other route type the text is dropped and this behaves like a
        // plain back.
        if (initialRoute is TaskManagerRoute.CreateTrigger) {
            initialRoute.callback.invoke(textResult)
        }
        onBackClicked()
    }

    /**
     * The when has one branch because Config has only the Trigger case, and the slot's
     * BottomSheetConfig is handled separately in bottomSheet.
     */
    private fun stackChildFactory(config: Config, componentContext: ComponentContext): Child =
        when (config) {
            is Config.Trigger -> Child.Trigger(createTriggerComponent(config, componentContext))
        }

    private fun createTriggerComponent(config: Config.Trigger, componentContext: ComponentContext) =
        DefaultCreateTriggerComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is CreateTriggerComponent.Route.BackWithResult -> {
                        onBackClickedWithResult(route.textResult)
                    }

                    CreateTriggerComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is CreateTriggerComponent.Route.OptionBottomSheet -> {
                        // The root opens the sheet rather than the trigger screen, so the sheet
                        // lives in the root's slot and can reach the trigger screen through
                        // getCreateTriggerComponent.
                        openBottomSheet(route.titleBottomSheet, route.options, route.selectedItem)
                    }
                }
            }
        )

    private fun bottomSheet(
        bottomSheetConfig: BottomSheetConfig, componentContext: ComponentContext
    ): CreateTriggerRootComponent.BottomSheet =
        when (bottomSheetConfig) {
            is BottomSheetConfig.OpenBottomSheetWriteTypeTask -> {
                // When valueOption is null, the name, title and comment all become empty strings,
                // so the comment sheet opens blank.
                val data = CommentBottomSheetInfo(
                    nameInfo = bottomSheetConfig.valueOption?.name ?: "",
                    title = bottomSheetConfig.valueOption?.title ?: "",
                    comment = bottomSheetConfig.valueOption?.value ?: ""
                )
                CreateTriggerRootComponent.BottomSheet.CommentBottomSheet(
                    DefaultCommentBottomSheetComponentComponent(
                        componentContext = componentContext,
                        infoBottomSheet = data,
                        onRoute = { route ->
                            when (route) {
                                is CommentBottomSheetComponent.Route.BackWithResult -> {
                                    // The sheet is dismissed first, then the result is posted.
                                    // Dismissing changes only the slot, so the trigger component
                                    // taken from the stack is still active and gets the intent.
                                    bottomSheetNavigation.dismiss()
                                    getCreateTriggerComponent()?.postIntent(
                                        CreateTriggerComponent.Intent.SetEnteredCustomOption(
                                            route.typeTriggerTask, route.comment
                                        )
                                    )
                                }

                                // A plain back closes the sheet and posts nothing, so the trigger
                                // screen keeps its previous value.
                                CommentBottomSheetComponent.Route.Back -> bottomSheetNavigation.dismiss()
                            }
                        }
                    )
                )
            }

            is BottomSheetConfig.OpenBottomSheet -> {
                // selectedItem goes in as appliedValues, so the sheet opens with the option
                // already chosen on the trigger screen, or none if it is null.
                val data = OptionTriggerTask.OptionSelectTriggerTask(
                    title = bottomSheetConfig.title,
                    appliedValues = bottomSheetConfig.selectedItem,
                    options = bottomSheetConfig.options
                )
                CreateTriggerRootComponent.BottomSheet.SelectOptions(
                    DefaultSelectOptionFormComponent(
                        componentContext = componentContext,
                        optionTriggerTask = data,
                        onRoute = { route ->
                            when (route) {
                                SelectOptionFormComponent.Route.Back -> {
                                    bottomSheetNavigation.dismiss()
                                }

                                is SelectOptionFormComponent.Route.BackWithResult -> {
                                    bottomSheetNavigation.dismiss()
                                    getCreateTriggerComponent()?.postIntent(
                                        CreateTriggerComponent.Intent.SetSelectedOption(
                                            route.typeOption, route.selectedOption
                                        )
                                    )
                                }

                                is SelectOptionFormComponent.Route.OpenBottomSheetWriteTypeTask -> {
                                    // Activating the comment config in the same slot replaces the
                                    // option sheet and destroys it. The later result then arrives
                                    // only as SetEnteredCustomOption, not as SetSelectedOption.
                                    bottomSheetNavigation.activate(
                                        BottomSheetConfig.OpenBottomSheetWriteTypeTask(
                                            route.valueOption
                                        )
                                    )
                                }
                            }
                        }
                    )
                )
            }
        }

    private fun openBottomSheet(
        title: String, options: List<NameOptionTrigger>, selectedItem: NameOptionTrigger?
    ) {
        // Any open sheet is replaced by this one.
        bottomSheetNavigation.activate(
            BottomSheetConfig.OpenBottomSheet(
                title = title, options = options, selectedItem = selectedItem
            )
        )
    }

    /**
     * The when covers only Child.Trigger, so whenever the stack has a trigger child this returns
     * its component, and the nullable type just allows the safe calls at the post sites.
     */
    private fun getCreateTriggerComponent(): CreateTriggerComponent? =
        when (val instance = stack.active.instance) {
            is Child.Trigger -> instance.component
        }

    private companion object {
        /**
         * This key must not clash with the stack's key in the same context, or their saved states
         * would collide.
         */
        const val SLOT_KEY = "BottomSheetSlotKey"
    }
}
