/*
 * Builds the navigation root of the main-cash feature with Decompose: a stack of full screens plus
 * one bottom-sheet slot shown above them. The stack starts at the home screen. Each screen
 * component gets an onRoute callback, and this root turns every route into one of three things: a
 * push onto the stack, a pop through onBackClicked, or activation of a bottom-sheet config.
 * Screens that open sheets and the sheets themselves share one MessageEventBus, handed out through
 * provideMessageBus. The bsId and subscriberId from a route are copied into the sheet config and
 * then into the sheet component. Configs are serializable so the stack and slot can be saved and
 * restored.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.root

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
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus
import ru.x5.aura.mgk.features.maincash.domain.model.administration.Employee
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.aura.mgk.features.maincash.presentation.components.encashment.DefaultEncashmentComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.encashment.EncashmentComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.encashment.result.DefaultEncashmentResultComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.home.DefaultMainCashHomeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.home.MainCashHomeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check.DefaultRecalculateCashCheckComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check.RecalculateCashCheckComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.DefaultRecalculateCashMenuComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.RecalculateCashMenuComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.controllerrole.DefaultRecalculateCashControllerRoleComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.menu.reason.DefaultRecalculateCashReasonComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check.DefaultRecalculateControlCheckComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check.RecalculateControlCheckComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.DefaultRecalculateControlMenuComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.RecalculateControlMenuComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.controllerrole.DefaultRecalculateControlControllerRoleComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.employee.DefaultRecalculateControlEmployeeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.menu.operationtype.DefaultRecalculateControlOperationTypeComponent
import ru.x5.aura.mgk.features.maincash.presentation.components.utils.DialogResultMessage

/**
 * Delegates ComponentContext to the given context, so the lifecycle, state keeper and back handler
 * used by childStack, childSlot and init all belong to that context. onBack is only invoked from
 * onBackClicked, when the pop finds the stack down to its single root entry.
 */
class DefaultMainCashRootComponent(
    componentContext:ComponentContext,
    private val onBack: () -> Unit
): MainCashRootComponent, ComponentContext by componentContext {

    /**
     * Drives the screen stack. The goTo functions push onto it, and onBackClicked pops from it; no
     * other code in this class changes it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack starts with MainCashHome as its only entry. With handleBackButton set, the system
     * back action pops the top screen while more than one entry remains. Each config is turned
     * into a screen by child, both when it is first pushed and when the stack is restored from
     * saved state.
     */
    override val stack: Value<ChildStack<*, MainCashRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.MainCashHome,
        handleBackButton = true,
        childFactory = ::child
    )

    /**
     * Drives the bottom-sheet slot, which holds at most one sheet at a time. activate replaces
     * whatever config is in the slot, and dismiss empties it.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The key keeps this slot's saved state apart from the stack's saved state within the same
     * context, so it must not be reused by another navigation holder here. With handleBackButton
     * set, the system back action dismisses an open sheet.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, MainCashRootComponent.BottomSheet>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = BottomSheetConfig.serializer(),
            key = "BottomSheetSlotKey",
            handleBackButton = true,
            childFactory = ::bottomSheet
        )

    /**
     * Created on first use and then shared. Every screen and sheet that receives provideMessageBus
     * talks over this one instance, which is how a sheet's selection reaches the screen that
     * opened it.
     */
    override val eventBus: MessageEventBus by lazy {
        MessageEventBus()
    }

    /**
     * If the context's lifecycle is already destroyed at construction, the DialogResultMessage key
     * is closed immediately. Otherwise closing is deferred to the onDestroy callback. Both paths
     * end with the same forceClose call.
     */
    init {
        // Dialog result subscriptions are closed together with this component
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            eventBus.forceClose(DialogResultMessage.Key)
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        eventBus.forceClose(DialogResultMessage.Key)
                    }
                },
            )
        }
    }

    /**
     * Every screen's Back route is wired to this method, the home screen's included. A Back route
     * from a pushed screen removes that screen, while Back from home hands control to onBack.
     */
    override fun onBackClicked() {
        // Decompose's pop leaves a single remaining entry in place and reports that it did not pop.
        // With [MainCashHome, Encashment] the stack goes from 2 to 1 and nothing else happens.
        // With only [MainCashHome] nothing is popped, and the exit is handed to onBack.
        navigation.pop { isPopped ->
            if (!isPopped) {
                onBack()
            }
        }
    }

    /**
     * Stack child factory. The when is exhaustive over the sealed Config, so adding a Config
     * subtype will not compile until a branch is added here. Each branch wraps the component built
     * by the matching create function in its MainCashRootComponent.Child type.
     */
    internal fun child(
        config: Config,
        componentContext: ComponentContext
    ): MainCashRootComponent.Child {
        return when(config) {

            is Config.MainCashHome -> {
                MainCashRootComponent.Child.MainCashHome(
                    component = createMainCashHomeComponent(config, componentContext)
                )
            }

            is Config.RecalculateCashMenu -> {
                MainCashRootComponent.Child.RecalculateCashMenu(
                    component = createRecalculateCashMenuComponent(config, componentContext)
                )
            }

            is Config.RecalculateCashCheck -> {
                MainCashRootComponent.Child.RecalculateCashCheck(
                    component = createRecalculateCashCheckComponent(config, componentContext)
                )
            }

            is Config.RecalculateControlMenu -> {
                MainCashRootComponent.Child.RecalculateControlMenu(
                    component = createRecalculateControlMenuComponent(config, componentContext)
                )
            }

            is Config.RecalculateControlCheck -> {
                MainCashRootComponent.Child.RecalculateControlCheck(
                    component = createRecalculateControlCheckComponent(config, componentContext)
                )
            }

            is Config.Encashment -> {
                MainCashRootComponent.Child.Encashment(
                    component = createEncashmentComponent(config, componentContext)
                )
            }
        }
    }

    /**
     * Slot child factory. Each sheet gets the id and subscriberId from its config, the bus getter,
     * and bottomSheetNavigation::dismiss as onDismiss, so closing a sheet empties the slot.
     * EncashmentResult has its own BottomSheet wrapper; the other five configs are all wrapped as
     * SelectItem.
     */
    private fun bottomSheet(
        bottomSheetConfig: BottomSheetConfig,
        componentContext: ComponentContext
    ): MainCashRootComponent.BottomSheet = when (bottomSheetConfig) {
        is BottomSheetConfig.EncashmentResult ->
            MainCashRootComponent.BottomSheet.EncashmentResult(
                component = DefaultEncashmentResultComponent(
                    componentContext = componentContext,
                    bsId = bottomSheetConfig.id,
                    subscriberId = bottomSheetConfig.subscriberId,
                    closedEncashment = bottomSheetConfig.closedEncashment,
                    rkoBalances = bottomSheetConfig.rkoBalances,
                    getMessageReceiver = this@DefaultMainCashRootComponent::provideMessageBus,
                    onDismiss = bottomSheetNavigation::dismiss
                )
            )

        is BottomSheetConfig.RecalculateCashControllerRole ->
            MainCashRootComponent.BottomSheet.SelectItem(
                component = DefaultRecalculateCashControllerRoleComponent(
                    componentContext = componentContext,
                    subscriberId = bottomSheetConfig.subscriberId,
                    bsId = bottomSheetConfig.id,
                    selectedRole = bottomSheetConfig.selectedRole,
                    onDismiss = bottomSheetNavigation::dismiss,
                    getMessageReceiver = this@DefaultMainCashRootComponent::provideMessageBus
                )
            )

        is BottomSheetConfig.RecalculateControlControllerRole ->
            MainCashRootComponent.BottomSheet.SelectItem(
                component = DefaultRecalculateControlControllerRoleComponent(
                    componentContext = componentContext,
                    subscriberId = bottomSheetConfig.subscriberId,
                    bsId = bottomSheetConfig.id,
                    selectedRole = bottomSheetConfig.selectedRole,
                    onDismiss = bottomSheetNavigation::dismiss,
                    getMessageReceiver = this@DefaultMainCashRootComponent::provideMessageBus
                )
            )

        is BottomSheetConfig.RecalculateControlEmployee ->
            MainCashRootComponent.BottomSheet.SelectItem(
                component = DefaultRecalculateControlEmployeeComponent(
                    componentContext = componentContext,
                    bsId = bottomSheetConfig.id,
                    subscriberId = bottomSheetConfig.subscriberId,
                    selectedEmployee = bottomSheetConfig.selectedEmployee,
                    getMessageReceiver = this@DefaultMainCashRootComponent::provideMessageBus,
                    onDismiss = bottomSheetNavigation::dismiss
                )
            )

        is BottomSheetConfig.RecalculateCashOperationType ->
            MainCashRootComponent.BottomSheet.SelectItem(
                component = DefaultRecalculateControlOperationTypeComponent(
                    componentContext = componentContext,
                    subscriberId = bottomSheetConfig.subscriberId,
                    bsId = bottomSheetConfig.id,
                    selectedOperationType = bottomSheetConfig.selectedOperationType,
                    operationTypes = bottomSheetConfig.operationTypes,
                    getMessageReceiver = this@DefaultMainCashRootComponent::provideMessageBus,
                    onDismiss = bottomSheetNavigation::dismiss,
                )
            )

        is BottomSheetConfig.RecalculateCashReason ->
            MainCashRootComponent.BottomSheet.SelectItem(
                component = DefaultRecalculateCashReasonComponent(
                    componentContext = componentContext,
                    subscriberId = bottomSheetConfig.subscriberId,
                    bsId = bottomSheetConfig.id,
                    selectedReason = bottomSheetConfig.selectedReason,
                    getMessageReceiver = this@DefaultMainCashRootComponent::provideMessageBus,
                    onDismiss = bottomSheetNavigation::dismiss
                )
            )
    }

    /**
     * Passed as a function reference rather than as the bus itself, so a child reads the bus only
     * when it calls this. That call is also what triggers the lazy creation of eventBus.
     */
    private fun provideMessageBus(): MessageEventBus {
        return eventBus
    }

    /**
     * The home screen receives only its context and a route callback, not the message bus. The
     * config is a data object and carries no data.
     */
    private fun createMainCashHomeComponent(
        config: Config.MainCashHome,
        componentContext: ComponentContext,
    ): MainCashHomeComponent {
        return DefaultMainCashHomeComponent(
            componentContext = componentContext,
        ) { route ->
            when(route) {
                // At home the stack normally holds a single entry, so this Back ends up calling
                // onBack.
                MainCashHomeComponent.Route.Back -> onBackClicked()
                // Each of the three forward routes below pushes a data-object config onto the
                // stack above home.
                MainCashHomeComponent.Route.RecalculateCashMenu -> goToRecalculateCashMenu()
                MainCashHomeComponent.Route.RecalculateControlMenu -> goToRecalculateControlMenu()
                MainCashHomeComponent.Route.Encashment -> goToEncashment()
            }
        }
    }

    /**
     * The cash menu gets the bus as a sender. When it opens a reason or controller-role sheet, it
     * supplies the bsId, subscriberId and current selection in the route, and the sheet built from
     * that config gets the same bus as a receiver.
     */
    private fun createRecalculateCashMenuComponent(
        config: Config.RecalculateCashMenu,
        componentContext: ComponentContext,
    ): RecalculateCashMenuComponent {
        // The menu's Back route leads to the onBackClicked pop.
        return DefaultRecalculateCashMenuComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when(route) {
                    RecalculateCashMenuComponent.Route.Back -> onBackClicked()

                    is RecalculateCashMenuComponent.Route.OpenRecalculateCashCheck ->
                        goToRecalculateCashCheck(route.reason, route.inspection, route.controllerRole)

                    is RecalculateCashMenuComponent.Route.SelectReason ->
                        openReasonBottomSheet(route.bsId, route.subscriberId, route.selectedReason)

                    is RecalculateCashMenuComponent.Route.SelectControllerRole ->
                        openRecalculateCashControllerRoleBottomSheet(
                            route.bsId,
                            route.subscriberId,
                            route.selectedRole
                        )
                }

            },
            getMessageSender = this@DefaultMainCashRootComponent::provideMessageBus,
        )
    }

    /**
     * The control menu has one forward push, to the control check screen, plus three selection
     * sheets: controller role, operation type and employee. All three sheets share the menu's bus.
     */
    private fun createRecalculateControlMenuComponent(
        config: Config.RecalculateControlMenu,
        componentContext: ComponentContext,
    ): RecalculateControlMenuComponent {
        // The Back route pops this menu.
        return DefaultRecalculateControlMenuComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    RecalculateControlMenuComponent.Route.Back -> onBackClicked()

                    is RecalculateControlMenuComponent.Route.OpenRecalculateControlCheck ->
                        goToRecalculateControlCheck(route.recalculation, route.operationType)

                    is RecalculateControlMenuComponent.Route.SelectControllerRole ->
                        openRecalculateControlControllerRoleBottomSheet(
                            route.bsId,
                            route.subscriberId,
                            route.selectedRole
                        )

                    is RecalculateControlMenuComponent.Route.SelectOperationType ->
                        openRecalculateControlOperationTypeBottomSheet(
                            route.bsId,
                            route.subscriberId,
                            route.selectedOperationType,
                            route.operationTypes
                        )

                    is RecalculateControlMenuComponent.Route.SelectEmployee ->
                        openRecalculateControlEmployeeBottomSheet(
                            route.bsId,
                            route.subscriberId,
                            route.selectedEmployee
                        )
                }
            },
            getMessageSender = this@DefaultMainCashRootComponent::provideMessageBus,
        )
    }

    /**
     * Built entirely from the config's fields. A screen restored from saved state therefore comes
     * back with the same reason, inspection and controller role it was pushed with. It receives no
     * message bus.
     */
    private fun createRecalculateCashCheckComponent(
        config: Config.RecalculateCashCheck,
        componentContext: ComponentContext,
    ): RecalculateCashCheckComponent {
        return DefaultRecalculateCashCheckComponent(
            reason = config.reason,
            inspection = config.inspection,
            controllerRole = config.controllerRole,
            componentContext = componentContext,
            onRoute = { route ->
                when(route) {
                    RecalculateCashCheckComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    /**
     * The recalculation and the optional operation type come from the config, so they survive
     * state restoration just as the cash check's fields do.
     */
    private fun createRecalculateControlCheckComponent(
        config: Config.RecalculateControlCheck,
        componentContext: ComponentContext,
    ): RecalculateControlCheckComponent {
        return DefaultRecalculateControlCheckComponent(
            recalculation = config.recalculation,
            operationType = config.operationType,
            componentContext = componentContext,
            onRoute = { route ->
                when(route) {
                    RecalculateControlCheckComponent.Route.Back -> onBackClicked()
                }

            }
        )
    }

    /**
     * The encashment screen sends over the bus. After it reports OpenResultDialog, the result
     * sheet receives the closed encashment and its RKO balances through the sheet config.
     */
    private fun createEncashmentComponent(
        config: Config.Encashment,
        componentContext: ComponentContext,
    ): EncashmentComponent {
        // Route.Back pops through onBackClicked.
        return DefaultEncashmentComponent(
            componentContext = componentContext,
            getMessageSender = this@DefaultMainCashRootComponent::provideMessageBus,
            onRoute = { route ->
                when (route) {

                    EncashmentComponent.Route.Back -> onBackClicked()

                    is EncashmentComponent.Route.OpenResultDialog ->
                        openEncashmentResultBottomSheet(
                            route.bsId,
                            route.subscriberId,
                            route.closedEncashment,
                            route.rkoBalances
                        )
                }
            }
        )
    }

    /**
     * Pushes onto the top of the stack. The home screen's pushes below it are the only way to
     * reach the three menu-level screens.
     */
    private fun goToRecalculateCashMenu() {
        navigation.push(Config.RecalculateCashMenu)
    }

    private fun goToRecalculateControlMenu() {
        navigation.push(Config.RecalculateControlMenu)
    }

    private fun goToEncashment() {
        navigation.push(Config.Encashment)
    }

    /**
     * Activating replaces any sheet already in the slot, so opening this sheet closes any other
     * sheet that was showing.
     */
    private fun openRecalculateCashControllerRoleBottomSheet(id: String, subscriberId: String, current: ControllerRole?) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.RecalculateCashControllerRole(
                id = id,
                subscriberId = subscriberId,
                selectedRole = current
            )
        )
    }

    /**
     * Same shape as the cash variant, but it uses the control config, so bottomSheet builds
     * DefaultRecalculateControlControllerRoleComponent.
     */
    private fun openRecalculateControlControllerRoleBottomSheet(id: String, subscriberId: String, current: ControllerRole?) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.RecalculateControlControllerRole(
                id = id,
                subscriberId = subscriberId,
                selectedRole = current
            )
        )
    }

    /**
     * The control menu's operation-type route is stored in the RecalculateCashOperationType
     * config, which bottomSheet builds into DefaultRecalculateControlOperationTypeComponent. The
     * full operationTypes list travels with the current selection, so the sheet shows exactly the
     * options the menu supplied.
     */
    private fun openRecalculateControlOperationTypeBottomSheet(
        id: String,
        subscriberId: String,
        current: RecalculateOperationType?,
        operationTypes: List<RecalculateOperationType>
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.RecalculateCashOperationType(
                id = id,
                subscriberId = subscriberId,
                selectedOperationType = current,
                operationTypes = operationTypes
            )
        )
    }

    /**
     * A null current means no employee is preselected. The value is stored as-is in the config.
     */
    private fun openRecalculateControlEmployeeBottomSheet(id: String, subscriberId: String, current: Employee?) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.RecalculateControlEmployee(
                id = id,
                subscriberId = subscriberId,
                selectedEmployee = current
            )
        )
    }

    /**
     * The constructor arguments are positional, in the order id, subscriberId, selectedReason, so
     * reordering the config's properties would silently swap the two strings.
     */
    private fun openReasonBottomSheet(id: String, subscriberId: String, current: RecalculateReason?) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.RecalculateCashReason(id, subscriberId, current)
        )
    }

    /**
     * The reason and inspection are non-null by this point; only the controller role may be absent
     * when the check screen is pushed.
     */
    private fun goToRecalculateCashCheck(reason: RecalculateReason, inspection: BalanceInspection, controllerRole: ControllerRole?) {
        navigation.push(Config.RecalculateCashCheck(reason, inspection, controllerRole))
    }

    private fun goToRecalculateControlCheck(
        recalculation: CashierRecalculation,
        operationType: RecalculateOperationType?
    ) {
        // A null operation type is carried into the check screen unchanged.
        navigation.push(Config.RecalculateControlCheck(recalculation, operationType))
    }

    private fun openEncashmentResultBottomSheet(
        id: String,
        subscriberId: String,
        closedEncashment: Encashment,
        rkoBalances: List<EncashmentRkoBalance>
    ) {
        // The arguments are positional, matching the declared order of EncashmentResult: id,
        // subscriberId, closedEncashment, rkoBalances.
        bottomSheetNavigation.activate(
            BottomSheetConfig.EncashmentResult(
                id,
                subscriberId,
                closedEncashment,
                rkoBalances
            )
        )
    }

    /**
     * Stack configurations. Because Config.serializer() is used for saving the stack, every
     * property type used here must itself be serializable. Data objects compare equal by type, and
     * data classes compare equal by their fields.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object MainCashHome : Config

        @Serializable
        data object RecalculateCashMenu : Config

        @Serializable
        data object RecalculateControlMenu : Config

        @Serializable
        data object Encashment : Config

        @Serializable
        data class RecalculateCashCheck(val reason: RecalculateReason,
                                        val inspection: BalanceInspection,
                                        val controllerRole: ControllerRole?
        ) : Config

        @Serializable
        data class RecalculateControlCheck(
            val recalculation: CashierRecalculation,
            val operationType: RecalculateOperationType?
        ) : Config
    }

    /**
     * Slot configurations. Every one carries an id and a subscriberId, which bottomSheet passes to
     * the sheet as bsId and subscriberId.
     */
    @Serializable
    sealed interface BottomSheetConfig {

        /**
         * Holds the closed encashment and its balances so that the result sheet can be rebuilt
         * after state restoration.
         */
        @Serializable
        data class EncashmentResult(
            val id: String,
            val subscriberId: String,
            val closedEncashment: Encashment,
            val rkoBalances: List<EncashmentRkoBalance>
        ) : BottomSheetConfig

        /**
         * The cash and control controller-role configs have identical fields. Only the subtype
         * decides which sheet component bottomSheet creates.
         */
        @Serializable
        data class RecalculateCashControllerRole(
            val id: String,
            val subscriberId: String,
            val selectedRole: ControllerRole?
        ) : BottomSheetConfig

        @Serializable
        data class RecalculateControlControllerRole(
            val id: String,
            val subscriberId: String,
            val selectedRole: ControllerRole?
        ) : BottomSheetConfig

        @Serializable
        data class RecalculateControlEmployee(
            val id: String,
            val subscriberId: String,
            val selectedEmployee: Employee?
        ) : BottomSheetConfig

        /**
         * Used by the control menu's operation-type sheet. It holds both the current choice and
         * the list of choices.
         */
        @Serializable
        data class RecalculateCashOperationType(
            val id: String,
            val subscriberId: String,
            val selectedOperationType: RecalculateOperationType?,
            val operationTypes: List<RecalculateOperationType>
        ) : BottomSheetConfig

        /**
         * The selected reason may be null, meaning the sheet opens with no reason chosen.
         */
        @Serializable
        data class RecalculateCashReason(
            val id: String,
            val subscriberId: String,
            val selectedReason: RecalculateReason?
        ) : BottomSheetConfig
    }
}
