/*
 * Serves as the navigation root of the task manager section. It keeps a Decompose child stack of
 * TaskManagerRoute configurations, and createChild turns each configuration into a
 * TaskManagerRootComponent.Child that wraps one feature component. Each factory method passes the
 * child ComponentContext and the route's fields, then wires callbacks along three paths: back goes
 * through onBackClicked, hand-offs inside the section push onto navigation, and moves to other app
 * sections go through rootNavigation. The stack is saved and restored with
 * TaskManagerRoute.serializer. The scanner callbacks push a route and then call the new active
 * child directly, which works because Decompose applies navigation synchronously.
 */
package ru.x5.dalnetra.taskManager.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.deeplink.routes.TaskManagerDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.analytics.AnalyticsRoute
import ru.x5.dalnetra.aura.common.navigation.analytics.route.WidgetDetailType
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.components.CommonScannerRoute
import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root.DefaultCreateTriggerRootComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root.DefaultDigitalCoreTaskRootComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root.DigitalCoreTaskRootComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root.DefaultPhotoLoaderRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.root.DefaultUnaMigrationActsDisagreementRootComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.DefaultLocalInventoryScheduleRootComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.root.DefaultMarkingCheckProductRootComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root.DefaultPriceTagsVerificationV2RootComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.DefaultPromoCalendarRootComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.DefaultWriteOffV2RootComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.DefaultMovementListComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.DefaultBakeryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root.DefaultBakeryPhotoTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root.DefaultCOTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root.DefaultIcqSurveyRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root.IcqSurveyResult
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root.DefaultIctTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root.DefaultIntroductoryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root.DefaultLocalInventoryRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root.DefaultOldPriceRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root.DefaultPriceCheckRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root.PriceCheckRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root.DefaultTopTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.DefaultTopTaskV2RootComponent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root.DefaultTasksListRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.DefaultExpirationCalculatorRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.DefaultExpirationDateRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.DefaultUnaMigrationLayoutRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.root.DefaultManufactureRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.DefaultMarkdownRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.DefaultMarkdownIndigoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.DefaultPlanogramRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.DefaultPriceTagVerificationRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationDefaultReturnAndRelocationRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.UnaMigrationDefaultSealingRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.DefaultWriteOffRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root.DefaultCreateTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.DefaultExpirationDateTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.DefaultManualTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationDefaultPlanogramTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component.DefaultPollTasksRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.UnaMigrationDefaultEquipmentTaskRootComponent

/**
 * The primary constructor is private, so callers must pick one of the two entry constructors
 * below. initialStack is a lambda because childStack calls it only when no saved state exists.
 * After process or configuration restore, the saved stack replaces the one built here. onBack is
 * the owner's exit hook and is called only from onBackClicked, when the stack cannot pop any
 * further.
 */
internal class DefaultTaskManagerRootComponent private constructor(
    componentContext: ComponentContext,
    initialStack: () -> List<TaskManagerRoute>,
    private val onBack: () -> Unit
) : TaskManagerRootComponent, ComponentContext by componentContext {

    /**
     * Starts the section with one route as the whole stack. Back from that screen finds nothing
     * below it, so it calls onBack and leaves the section.
     */
    constructor(
        componentContext: ComponentContext,
        route: TaskManagerRoute,
        onBack: () -> Unit
    ) : this(componentContext, initialStack = { listOf(route) }, onBack)

    /**
     * The deeplink entry always starts with TasksList.Employee as the only stack entry, whatever
     * deeplink value is passed.
     */
    constructor(
        componentContext: ComponentContext,
        deeplink: TaskManagerDeeplinkRoute,
        onBack: () -> Unit
    ) : this(componentContext, initialStack = { listOf(TaskManagerRoute.TasksList.Employee) }, onBack)

    /**
     * Supplies the Koin scope from the componentScope delegate. hasPermissionUseCase is resolved
     * from this scope, not from the global container.
     */
    override val scope: Scope by componentScope()

    /**
     * Uses the plain Koin inject, not scope. It handles every move out of this stack: employee
     * cards, camera, print settings, analytics, and re-entering the task manager with a new route.
     */
    private val rootNavigation: RootNavigation by inject()
    /**
     * Every push and pop in this class goes through this one StackNavigation. The configurations
     * it receives must be serializable by TaskManagerRoute.serializer, or saving the stack fails.
     */
    private val navigation = StackNavigation<TaskManagerRoute>()
    /**
     * Resolved from scope on first access, not at construction. SYNCHRONIZED means that if several
     * threads read it first at the same time, it is still resolved only once.
     */
    private val hasPermissionUseCase: HasPermissionUseCase
            by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * With handleBackButton = true, the system back pops the top child while the stack holds more
     * than one entry. With a single entry, back is not consumed here and goes to the enclosing
     * handler. childFactory runs once for each configuration that newly enters the stack, and the
     * resulting children live as long as their entry stays in the stack.
     */
    override val stack: Value<ChildStack<*, TaskManagerRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = TaskManagerRoute.serializer(),
            initialStack = initialStack,
            handleBackButton = true,
            childFactory = ::createChild
        )

    /**
     * Maps each route to one Child and one factory. Several routes share a Child type:
     * CommonScanner and SingleScan both become Child.CommonScanner, differing only in the
     * CommonScannerRoute they pass. Markdown and MarkdownDetailExpirationDates both become
     * Child.Markdown, and the whole route is passed. IntroductoryTask and IntroductoryTaskList
     * share a factory, and the list variant passes taskId = null. LegacyTopTask becomes
     * Child.TopTask, while TopTask becomes Child.TopTaskV2. PriceTagsVerification and WriteOff
     * produce container components that receive factories instead of a ready component.
     */
    private fun createChild(
        route: TaskManagerRoute,
        componentContext: ComponentContext,
    ): TaskManagerRootComponent.Child = when (route) {
        is TaskManagerRoute.BakeryTask -> TaskManagerRootComponent.Child.BakeryTask(
            bakeryTaskComponent(
                componentContext,
                route
            )
        )

        is TaskManagerRoute.BakeryPhotoTask -> TaskManagerRootComponent.Child.BakeryPhotoTask(
            bakeryPhotoTaskComponent(
                componentContext,
                route
            )
        )
        is TaskManagerRoute.TasksList -> TaskManagerRootComponent.Child.TasksList(
            tasksListComponent(
                componentContext,
                route
            )
        )

        is TaskManagerRoute.ExpirationDates -> TaskManagerRootComponent.Child.ExpirationDates(
            expirationDatesComponent(
                componentContext
            )
        )

        is TaskManagerRoute.ProcessesPlanogram -> TaskManagerRootComponent.Child.ProcessesPlanogram(
            planogramRootComponent(componentContext)
        )

        is TaskManagerRoute.CommonScanner -> TaskManagerRootComponent.Child.CommonScanner(
            commonScannerComponent(
                componentContext = componentContext,
                route = CommonScannerRoute.Scanner,
            )
        )

        is TaskManagerRoute.SingleScan -> TaskManagerRootComponent.Child.CommonScanner(
            commonScannerComponent(
                componentContext = componentContext,
                route = CommonScannerRoute.SingleScan(route.barcodeValue, route.barcodeFormat)
            )
        )

        is TaskManagerRoute.PriceTagsVerification -> TaskManagerRootComponent.Child.PriceTagsVerificationContainerChild(
            PriceTagsVerificationContainerComponent(
                componentContext = componentContext,
                priceTagsVerificationV2Factory = { priceTagsVerificationV2Component(it) },
                priceTagsVerificationFactory = { priceTagVerificationComponent(it) },
            )
        )

        is TaskManagerRoute.PromoCalendar -> TaskManagerRootComponent.Child.PromoCalendar(
            promoCalendarRootComponent(componentContext)
        )

        is TaskManagerRoute.ExpirationDateTask -> TaskManagerRootComponent.Child.ExpirationDateTask(
            expirationDateTaskComponent(route = route, componentContext = componentContext)
        )

        is TaskManagerRoute.LegacyTopTask -> TaskManagerRootComponent.Child.TopTask(
            topTaskComponent(config = route, componentContext = componentContext)
        )

        is TaskManagerRoute.TopTask -> TaskManagerRootComponent.Child.TopTaskV2(
            topTaskV2Component(config = route, componentContext = componentContext)
        )

        is TaskManagerRoute.OldPriceTask -> TaskManagerRootComponent.Child.OldPriceTask(
            oldPriceTaskComponent(config = route, componentContext = componentContext)
        )

        is TaskManagerRoute.Movements -> TaskManagerRootComponent.Child.Movements(
            movementsComponent(route = route, componentContext = componentContext)
        )

        is TaskManagerRoute.WriteOff -> TaskManagerRootComponent.Child.WriteOffContainerChild(
            WriteOffContainerComponent(
                componentContext = componentContext,
                route = route,
                writeOffV2Factory = { writeOffV2Component(it) },
                writeOffFactory = { route, componentContext ->
                    writeOffComponent(route, componentContext)
                }
            )
        )

        is TaskManagerRoute.WriteOffExpirationDates -> TaskManagerRootComponent.Child.WriteOffChild(
            writeOffComponent(
                route = route,
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.PollTask -> TaskManagerRootComponent.Child.PollTask(
            pollTaskComponent(config = route, componentContext = componentContext)
        )

        is TaskManagerRoute.COTask -> TaskManagerRootComponent.Child.COTask(
            coTaskComponent(config = route, componentContext = componentContext)
        )

        is TaskManagerRoute.IctTask -> TaskManagerRootComponent.Child.IctTask(
            ictTaskComponent(config = route, componentContext = componentContext)
        )

        is TaskManagerRoute.IcqSurvey -> TaskManagerRootComponent.Child.IcqSurvey(
            icqSurveyComponent(config = route, componentContext = componentContext)
        )

        is TaskManagerRoute.IntroductoryTask -> TaskManagerRootComponent.Child.IntroductoryTask(
            introductoryTaskComponent(taskId = route.taskId, componentContext = componentContext)
        )

        is TaskManagerRoute.IntroductoryTaskList -> TaskManagerRootComponent.Child.IntroductoryTaskList(
            introductoryTaskComponent(taskId = null, componentContext = componentContext)
        )

        is TaskManagerRoute.Markdown,
        is TaskManagerRoute.MarkdownDetailExpirationDates -> TaskManagerRootComponent.Child.Markdown(
            markdownComponent(
                route = route,
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.Manufacture -> TaskManagerRootComponent.Child.Manufacture(
            manufactureComponent(
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.ActsDisagreement -> TaskManagerRootComponent.Child.ActsDisagreement(
            actsDisagreementComponent(
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.CreateTask -> TaskManagerRootComponent.Child.CreateTask(
            createTaskComponent(
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.CreateTrigger -> TaskManagerRootComponent.Child.CreateTrigger(
            createTriggerComponent(
                route = route,
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.PhotoLoader -> TaskManagerRootComponent.Child.PhotoLoader(
            photoLoader(
                componentContext = componentContext,
                route = route,
            )
        )

        is TaskManagerRoute.LocalInventorySchedule -> TaskManagerRootComponent.Child.LocalInventorySchedule(
            localInventoryScheduleComponent(
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.CreateLocalInventorySchedule ->
            TaskManagerRootComponent.Child.LocalInventorySchedule(
                localInventoryScheduleCreateComponent(
                    componentContext = componentContext,
                    route = route,
                )
            )

        is TaskManagerRoute.ManualTask -> TaskManagerRootComponent.Child.ManualTask(
            manualTaskComponent(route, componentContext = componentContext)
        )

        is TaskManagerRoute.LocalInventoryTask -> TaskManagerRootComponent.Child.LocalInventory(
            localInventoryTaskComponent(route = route, componentContext = componentContext)
        )

        is TaskManagerRoute.ExpirationCalculator -> TaskManagerRootComponent.Child.ExpirationCalculator(
            expirationCalculatorScanComponent(
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.PlanogramTask -> TaskManagerRootComponent.Child.PlanogramTaskChild(
            planogramTaskComponent(route, componentContext = componentContext)
        )

        is TaskManagerRoute.MarkdownIndigo -> TaskManagerRootComponent.Child.MarkdownIndigo(
            markdownIndigoComponent(componentContext = componentContext)
        )

        is TaskManagerRoute.EquipmentShopTask -> TaskManagerRootComponent.Child.EquipmentShopTask(
            equipmentShopTaskComponent(route, componentContext = componentContext)
        )

        is TaskManagerRoute.Layout -> TaskManagerRootComponent.Child.Layout(
            layoutComponent(route, componentContext = componentContext)
        )

        is TaskManagerRoute.DigitalCoreTask -> TaskManagerRootComponent.Child.DigitalCoreTask(
            digitalCoreTaskComponent(componentContext, route.autoStartSearch)
        )

        is TaskManagerRoute.Acceptance -> TaskManagerRootComponent.Child.Acceptance(
            acceptanceComponent(
                componentContext = componentContext,
            )
        )

        is TaskManagerRoute.ReturnAndRelocation -> TaskManagerRootComponent.Child.ReturnAndRelocation(
            returnAndRelocationComponent(
                componentContext = componentContext
            )
        )

        is TaskManagerRoute.Sealing -> TaskManagerRootComponent.Child.Sealing(
            sealingComponent(
                componentContext = componentContext,
                isMain = route.isMain
            )
        )

        TaskManagerRoute.MarkingCheck -> TaskManagerRootComponent.Child.MarkingCheck(
            markingCheckComponent(componentContext)
        )

        is TaskManagerRoute.PriceCheckTask -> TaskManagerRootComponent.Child.PriceCheckTask(
            priceCheckComponent(route = route, componentContext = componentContext)
        )

        else -> TODO("Not yet implemented: ${route::class.simpleName}")
    }

    /**
     * isMain comes from the Sealing route. When Sealing is opened from acceptance, it is built
     * with the no-argument Sealing(), so isMain takes that constructor's default value.
     */
    private fun sealingComponent(
        componentContext: ComponentContext,
        isMain: Boolean
    ): UnaMigrationDefaultSealingRootComponent = UnaMigrationDefaultSealingRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        isMain = isMain
    )

    /**
     * navigateToSealing uses pushNew, which pushes only when the top configuration differs from
     * Sealing(). A second request while Sealing is already on top leaves the stack unchanged
     * instead of stacking a duplicate.
     */
    private fun acceptanceComponent(
        componentContext: ComponentContext
    ): UnaMigrationDefaultAcceptanceRootComponent = UnaMigrationDefaultAcceptanceRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        navigateToSealing = { navigation.pushNew(TaskManagerRoute.Sealing()) }
    )

    /**
     * Return and relocation gets only the context and the back hook, so its exit pops this stack.
     */
    private fun returnAndRelocationComponent(
        componentContext: ComponentContext
    ): UnaMigrationDefaultReturnAndRelocationRootComponent =
        UnaMigrationDefaultReturnAndRelocationRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked
        )

    /**
     * The expiration calculator is opened from the ExpirationCalculator route without any route
     * data, and back pops it.
     */
    private fun expirationCalculatorScanComponent(
        componentContext: ComponentContext,
    ): DefaultExpirationCalculatorRootComponent = DefaultExpirationCalculatorRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
    )

    /**
     * Manufacture receives only the context and back. Leaving it pops to the entry below, or exits
     * the section if it is the only entry.
     */
    private fun manufactureComponent(
        componentContext: ComponentContext,
    ): DefaultManufactureRootComponent = DefaultManufactureRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
    )

    /**
     * The full PhotoLoader route is passed to the component. openCamera does not push onto this
     * stack. It asks root navigation for the camera, replacing the current screen, with the back
     * lens and multi-photo capture enabled.
     */
    private fun photoLoader(
        componentContext: ComponentContext,
        route: TaskManagerRoute,
    ): DefaultPhotoLoaderRootComponent = DefaultPhotoLoaderRootComponent(
        componentContext = componentContext,
        route = route,
        openCamera = {
            rootNavigation.navigateToTakePhoto(
                replaceCurrentScreen = true,
                isCameraLensBack = true,
                isMultiPhoto = true,
            ) { result ->
                if (result.isNotEmpty()) {
                    // The camera result re-enters the task manager only when it holds at least one
                    // photo. It enters through root navigation with a new PhotoLoader route
                    // carrying the list. For example, two photos lead to PhotoLoader([p1, p2]),
                    // and an empty list leads to no navigation at all.
                    rootNavigation.navigateToTaskManager(
                        route = TaskManagerRoute.PhotoLoader(result),
                    )
                }
            }
        },
        onBack = ::onBackClicked,
    )

    /**
     * The whole TasksList route is passed through, including the Employee case that the deeplink
     * constructor starts with. Back from the list pops or exits like every other child.
     */
    private fun tasksListComponent(
        componentContext: ComponentContext,
        route: TaskManagerRoute
    ): DefaultTasksListRootComponent =
        DefaultTasksListRootComponent(
            componentContext = componentContext,
            route = route,
            onBack = ::onBackClicked
        )

    /**
     * The invalidation and completion callbacks are taken from the route, so they reach whoever
     * pushed it. The archive flag is passed as is.
     */
    private fun bakeryTaskComponent(
        componentContext: ComponentContext,
        route: TaskManagerRoute.BakeryTask
    ): DefaultBakeryTaskRootComponent =
        DefaultBakeryTaskRootComponent(
            componentContext = componentContext,
            taskId = route.taskId,
            isArchived = route.isArchived,
            onBack = ::onBackClicked,
            onTaskInvalidated = route.onTaskInvalidated,
            onTaskCompleted = route.onTaskCompleted
        )

    /**
     * The full route and its separate fields are both passed. priority is passed as is.
     */
    private fun bakeryPhotoTaskComponent(
        componentContext: ComponentContext,
        route: TaskManagerRoute.BakeryPhotoTask
    ): DefaultBakeryPhotoTaskRootComponent =
        DefaultBakeryPhotoTaskRootComponent(
            componentContext = componentContext,
            route = route,
            taskId = route.taskId,
            priority = route.priority,
            department = route.department,
            onTaskWasFinished = route.onTaskFinished,
            onTaskWasRejected = route.onTaskReject,
            onBack = ::onBackClicked
        )

    /**
     * Both hand-offs push a new route onto this stack and copy the item's fields into it under the
     * route's own names. When photos is null, both photo fields are null. When stacks is null, the
     * stack list stays null rather than empty.
     */
    private fun expirationDatesComponent(
        componentContext: ComponentContext,
    ): DefaultExpirationDateRootComponent = DefaultExpirationDateRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        navigateToUnaMarkdown = { item ->
            navigation.push(
                configuration = TaskManagerRoute.MarkdownDetailExpirationDates(
                    payload = TaskManagerRoute.ExpirationDatesMarkdown(
                        plu = item.plu,
                        markFlag = item.markFlag,
                        expirationDate = item.expirationDate,
                        quantity = item.quantity,
                        dataMatrix = item.dataMatrix,
                    )
                )
            )
        },
        onWriteOff = { writeOffData, callback ->
            navigation.push(
                configuration = TaskManagerRoute.WriteOffExpirationDates(
                    payload = TaskManagerRoute.ExpirationDatesWriteOff(
                        documentId = writeOffData.documentId,
                        documentReasonCode = writeOffData.documentReasonCode,
                        positionId = writeOffData.positionId,
                        positionType = writeOffData.positionType,
                        plu = writeOffData.plu,
                        name = writeOffData.name,
                        photoFullSize = writeOffData.photos?.fullSize,
                        photoThumbnail = writeOffData.photos?.thumbnail,
                        categoryUi4Code = writeOffData.categoryUi4Code,
                        categoryUi4Name = writeOffData.categoryUi4Name,
                        unit = writeOffData.unit.code,
                        stock = writeOffData.stock,
                        countedQuantity = writeOffData.countedQuantity,
                        productShelfLife = writeOffData.productShelfLife.orEmpty(),
                        defectName = writeOffData.defectName,
                        defaultDefectName = writeOffData.defaultDefectName,
                        netWeight = writeOffData.netWeight,
                        sizeOfAlcoholSet = writeOffData.sizeOfAlcoholSet,
                        shelfLife = writeOffData.shelfLife,
                        scannedCisOrAlcoholStamp = writeOffData.scannedCisOrAlcoholStamp,
                        barcodes = writeOffData.barcodes,
                        positionActions = writeOffData.positionActions,
                        markingActions = writeOffData.markingActions,
                        alcoholActions = writeOffData.alcoholActions,
                        addWithoutCis = writeOffData.addWithoutCis,
                        isInLocalInventory = writeOffData.isInLocalInventory,
                        stacks = writeOffData.stacks
                            ?.map { stack ->
                                TaskManagerRoute.ExpirationDatesWriteOff.Stack(
                                    productionDate = stack.productionDate,
                                    expirationDate = stack.expirationDate,
                                    addedWithDM = stack.addedWithDM,
                                    countedQuantity = stack.countedQuantity
                                )
                            },
                        positionChanged = writeOffData.positionChanged
                    ),
                    callback = callback,
                )
            )
        },
    )

    /**
     * The first-version price tag verification root is built only through the factory handed to
     * PriceTagsVerificationContainerComponent in createChild. The container decides when this
     * factory is used.
     */
    private fun priceTagVerificationComponent(
        componentContext: ComponentContext
    ): DefaultPriceTagVerificationRootComponent {
        return DefaultPriceTagVerificationRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked
        )
    }

    /**
     * The V2 price tag verification is also reached only through the container factory. Unlike the
     * first version, it can open the print settings screen, which is outside this stack, through
     * root navigation.
     */
    private fun priceTagsVerificationV2Component(
        componentContext: ComponentContext
    ): DefaultPriceTagsVerificationV2RootComponent {
        return DefaultPriceTagsVerificationV2RootComponent(
            componentContext = componentContext,
            onPrintSettings = { rootNavigation.navigateToPrintV2Settings() },
            onBack = ::onBackClicked
        )
    }

    /**
     * The promo calendar root needs only the context and back. No route data reaches it.
     */
    private fun promoCalendarRootComponent(componentContext: ComponentContext):
            DefaultPromoCalendarRootComponent {
        return DefaultPromoCalendarRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked
        )
    }

    /**
     * openMovements pushes Movements(plu) onto this stack, so back from the movement list returns
     * to this task. For example, [TasksList, ExpirationDateTask] becomes [TasksList,
     * ExpirationDateTask, Movements(plu)], and one back returns to the task. openEmployee leaves
     * the section through root navigation.
     */
    private fun expirationDateTaskComponent(
        route: TaskManagerRoute.ExpirationDateTask,
        componentContext: ComponentContext
    ): DefaultExpirationDateTaskRootComponent {
        return DefaultExpirationDateTaskRootComponent(
            componentContext = componentContext,
            taskId = route.taskId,
            onBack = ::onBackClicked,
            openMarkdownDetail = {},
            openMarkdownPreDetailScan = {},
            openEmployee = { uuid -> rootNavigation.navigateToEmployee(uuid) },
            openMovements = { plu -> navigation.push(TaskManagerRoute.Movements(plu)) },
        )
    }

    /**
     * Builds the component for LegacyTopTask, shown as Child.TopTask. It has the same employee and
     * movements wiring as the expiration date task: employee through root navigation, and
     * movements pushed here.
     */
    private fun topTaskComponent(
        config: TaskManagerRoute.LegacyTopTask,
        componentContext: ComponentContext
    ): DefaultTopTaskRootComponent {
        return DefaultTopTaskRootComponent(
            componentContext = componentContext,
            taskId = config.taskId,
            onBack = ::onBackClicked,
            openEmployee = { uuid -> rootNavigation.navigateToEmployee(uuid) },
            openMovements = { plu -> navigation.push(TaskManagerRoute.Movements(plu)) }
        )
    }

    /**
     * Builds the component for TopTask, shown as Child.TopTaskV2. onTaskFinished is taken from the
     * route, so completion reaches whoever pushed the route. No employee or movements hand-off is
     * wired.
     */
    private fun topTaskV2Component(
        config: TaskManagerRoute.TopTask,
        componentContext: ComponentContext
    ): DefaultTopTaskV2RootComponent {
        return DefaultTopTaskV2RootComponent(
            componentContext = componentContext,
            taskId = config.taskId,
            onTaskFinished = config.onTaskFinished,
            onBack = ::onBackClicked
        )
    }

    /**
     * The old price task receives the route's taskId. Its only outward hand-off is the employee
     * card through root navigation.
     */
    private fun oldPriceTaskComponent(
        config: TaskManagerRoute.OldPriceTask,
        componentContext: ComponentContext
    ): DefaultOldPriceRootComponent {
        return DefaultOldPriceRootComponent(
            componentContext = componentContext,
            taskId = config.taskId,
            onBack = ::onBackClicked,
            openEmployee = { uuid -> rootNavigation.navigateToEmployee(uuid) }
        )
    }

    /**
     * Finishing the CO task is wired to onBackClicked, so completion simply pops this entry. The
     * employee card opens through root navigation.
     */
    private fun coTaskComponent(
        config: TaskManagerRoute.COTask,
        componentContext: ComponentContext
    ): DefaultCOTaskRootComponent = DefaultCOTaskRootComponent(
        componentContext = componentContext,
        taskId = config.taskId,
        onFinish = ::onBackClicked,
        openEmployee = { uuid -> rootNavigation.navigateToEmployee(uuid) }
    )

    /**
     * The ICT task's onFinish pops the stack, so completing and leaving the task take the same
     * path.
     */
    private fun ictTaskComponent(
        config: TaskManagerRoute.IctTask,
        componentContext: ComponentContext
    ): DefaultIctTaskRootComponent =
        DefaultIctTaskRootComponent(
            componentContext = componentContext,
            taskId = config.taskId,
            onFinish = ::onBackClicked
        )

    /**
     * A non-null taskId comes from IntroductoryTask, and null comes from IntroductoryTaskList.
     * Both cases finish by popping the stack.
     */
    private fun introductoryTaskComponent(
        taskId: String?,
        componentContext: ComponentContext
    ): DefaultIntroductoryTaskRootComponent =
        DefaultIntroductoryTaskRootComponent(
            componentContext = componentContext,
            taskId = taskId,
            onFinish = ::onBackClicked
        )

    /**
     * surveyId and archiveMode are passed from the route. onFinished always pops this entry first,
     * then reports the result to the route's callbacks, so the caller's screen is already on top
     * when the callback runs.
     */
    private fun icqSurveyComponent(
        config: TaskManagerRoute.IcqSurvey,
        componentContext: ComponentContext
    ): DefaultIcqSurveyRootComponent =
        DefaultIcqSurveyRootComponent(
            componentContext = componentContext,
            surveyId = config.surveyId,
            archiveMode = config.archiveMode,
            onFinished = { result ->
                onBackClicked()
                when (result) {
                    // Submitted calls the route's onSubmitted after the pop.
                    IcqSurveyResult.Submitted -> config.onSubmitted()
                    // Rejected calls the route's onRejected after the pop.
                    IcqSurveyResult.Rejected -> config.onRejected()
                    // Cancelled only pops, and neither route callback is called.
                    IcqSurveyResult.Cancelled -> {}
                }
            }
        )

    /**
     * Builds the scanner for both CommonScanner and SingleScan, and createChild chooses the
     * CommonScannerRoute. Each open callback either pushes a route onto this stack, or pushes it
     * and then forwards data to the new top child.
     */
    private fun commonScannerComponent(
        componentContext: ComponentContext,
        route: CommonScannerRoute,
    ): DefaultCommonScannerRootComponent {
        // In openMarkdownDetail, openWriteOff and openMarkdownIndigoCreateApplication, pushNew
        // runs first and stack.active is read on the next line. Decompose applies navigation
        // synchronously, so the active child is already the pushed one. If the same route was
        // already on top, pushNew does nothing and the existing child is used. The as? cast means
        // the forwarding call runs only when the active child is of the named Child type.
        // openSgMarkdown builds the same ExpirationDatesMarkdown payload as the expiration dates
        // hand-off, but pushes it with pushNew instead of push.
        return DefaultCommonScannerRootComponent(
            componentContext = componentContext,
            route = route,
            openMarkdownDetail = { markdownDetailsId ->
                navigation.pushNew(TaskManagerRoute.Markdown)
                val currentRoute = stack.active.instance
                (currentRoute as? TaskManagerRootComponent.Child.Markdown)
                    ?.component
                    ?.onNavigateMarkdownDetail(
                        id = markdownDetailsId
                    )
            },
            openWriteOff = { markdownCisCheckData ->
                navigation.pushNew(TaskManagerRoute.WriteOff)
                val currentRoute = stack.active.instance
                (currentRoute as? TaskManagerRootComponent.Child.WriteOffChild)
                    ?.component
                    ?.onNavigateWriteOffBuildData(
                        params = markdownCisCheckData
                    )
            },
            openMarkdownIndigoCreateApplication = { markdownIndigoCreateApplicationData ->
                navigation.pushNew(TaskManagerRoute.MarkdownIndigo)
                val currentRoute = stack.active.instance
                (currentRoute as? TaskManagerRootComponent.Child.MarkdownIndigo)
                    ?.component
                    ?.onNavigateMarkdownIndigoCreateApplication(
                        markdownIndigoCreateApplicationData
                    )
            },
            openSgMarkdown = { expirationDatesData ->
                navigation.pushNew(
                    TaskManagerRoute.MarkdownDetailExpirationDates(
                        TaskManagerRoute.ExpirationDatesMarkdown(
                            plu = expirationDatesData.plu,
                            markFlag = expirationDatesData.markFlag,
                            expirationDate = expirationDatesData.expirationDate,
                            quantity = expirationDatesData.quantity,
                            dataMatrix = expirationDatesData.dataMatrix,
                        )
                    )
                )
            },
            openLocalStocktaking = { _, _ -> },
            onBack = ::onBackClicked,
        )
    }

    /**
     * Builds the planogram process root for ProcessesPlanogram. Its only exit is back.
     */
    private fun planogramRootComponent(componentContext: ComponentContext) =
        DefaultPlanogramRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
        )

    /**
     * The trailing lambda receives the movement list's route events. plu comes from the Movements
     * route that was pushed by a task's openMovements callback.
     */
    private fun movementsComponent(
        route: TaskManagerRoute.Movements,
        componentContext: ComponentContext
    ) = DefaultMovementListComponent(
        componentContext = componentContext,
        plu = route.plu,
    ) {
        // The when must cover every MovementListComponent.Route case. Today Back is the only case,
        // and it pops to the task that pushed Movements.
        when (it) {
            MovementListComponent.Route.Back -> onBackClicked()
        }
    }

    /**
     * Takes the general TaskManagerRoute as initialRoute. createChild passes
     * WriteOffExpirationDates directly, while the WriteOff container passes whatever route it is
     * given. In the container's lambda, the parameters route and componentContext shadow the outer
     * names, so the container's own arguments are the ones used here.
     */
    private fun writeOffComponent(
        route: TaskManagerRoute,
        componentContext: ComponentContext
    ): DefaultWriteOffRootComponent {
        return DefaultWriteOffRootComponent(
            componentContext = componentContext,
            initialRoute = route,
            onBack = ::onBackClicked
        )
    }

    /**
     * The V2 write-off root is created only by the WriteOff container's factory, and its back pops
     * this stack.
     */
    private fun writeOffV2Component(
        componentContext: ComponentContext
    ): DefaultWriteOffV2RootComponent = DefaultWriteOffV2RootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked
    )

    /**
     * The poll task receives the route's taskId. The employee card opens outside the section
     * through root navigation.
     */
    private fun pollTaskComponent(
        config: TaskManagerRoute.PollTask,
        componentContext: ComponentContext
    ): DefaultPollTasksRootComponent {
        return DefaultPollTasksRootComponent(
            componentContext = componentContext,
            taskId = config.taskId,
            onBack = ::onBackClicked,
            openEmployee = { uuid -> rootNavigation.navigateToEmployee(uuid) },
        )
    }

    /**
     * Receives either the Markdown route or MarkdownDetailExpirationDates as is. The detail
     * variant carries the ExpirationDatesMarkdown payload built in the expiration dates and
     * scanner hand-offs.
     */
    private fun markdownComponent(
        route: TaskManagerRoute,
        componentContext: ComponentContext
    ): DefaultMarkdownRootComponent {
        return DefaultMarkdownRootComponent(
            componentContext = componentContext,
            route = route,
            onBack = ::onBackClicked
        )
    }

    /**
     * The acts disagreement root needs only the context and back.
     */
    private fun actsDisagreementComponent(
        componentContext: ComponentContext
    ): DefaultUnaMigrationActsDisagreementRootComponent = DefaultUnaMigrationActsDisagreementRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
    )

    /**
     * navigateToTask copies taskId and onTaskFinished into a new LocalInventoryTask route and
     * pushes it. Back from that task therefore returns to the schedule. The finish callback
     * travels inside the route, so it reaches the schedule component that supplied it.
     */
    private fun localInventoryScheduleComponent(
        componentContext: ComponentContext
    ): DefaultLocalInventoryScheduleRootComponent = DefaultLocalInventoryScheduleRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        navigateToTask = { route ->
            navigation.push(
                configuration = TaskManagerRoute.LocalInventoryTask(
                    taskId = route.taskId,
                    onTaskFinished = route.onTaskFinished
                )
            )
        }
    )

    /**
     * Builds the same schedule component class and Child type as the plain schedule route, with
     * identical task hand-off. It also receives the create route's onCreateResult and onFailure
     * callbacks.
     */
    private fun localInventoryScheduleCreateComponent(
        componentContext: ComponentContext,
        route: TaskManagerRoute.CreateLocalInventorySchedule
    ) = DefaultLocalInventoryScheduleRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        navigateToTask = { taskRoute ->
            navigation.push(
                configuration = TaskManagerRoute.LocalInventoryTask(
                    taskId = taskRoute.taskId,
                    onTaskFinished = taskRoute.onTaskFinished
                )
            )
        },
        onCreateResult = route.onCreateResult,
        onFailure = route.onFailure
    )

    /**
     * The Indigo markdown root is created bare here. Data for its create-application screen is
     * forwarded afterwards by the scanner's openMarkdownIndigoCreateApplication callback.
     */
    private fun markdownIndigoComponent(
        componentContext: ComponentContext,
    ): DefaultMarkdownIndigoComponent = DefaultMarkdownIndigoComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
    )

    /**
     * The create task root names its back hook onNavigateBack, and that hook is still wired to
     * onBackClicked.
     */
    private fun createTaskComponent(
        componentContext: ComponentContext
    ): DefaultCreateTaskRootComponent = DefaultCreateTaskRootComponent(
        componentContext = componentContext,
        onNavigateBack = ::onBackClicked,
    )

    /**
     * The CreateTrigger route is handed over unchanged as initialRoute.
     */
    private fun createTriggerComponent(
        route: TaskManagerRoute,
        componentContext: ComponentContext
    ): DefaultCreateTriggerRootComponent = DefaultCreateTriggerRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        initialRoute = route
    )

    /**
     * The route's raw systemCode is converted with TaskSystemCode.of before it is passed.
     * openEmployee opens the employee card through root navigation, and openOos leaves for the
     * analytics OOS widget.
     */
    private fun manualTaskComponent(
        config: TaskManagerRoute.ManualTask,
        componentContext: ComponentContext
    ): DefaultManualTaskRootComponent {
        return DefaultManualTaskRootComponent(
            systemCode = TaskSystemCode.of(systemCode = config.systemCode),
            taskId = config.taskId,
            componentContext = componentContext,
            onBack = ::onBackClicked,
            openEmployee = { uuid -> rootNavigation.navigateToEmployee(uuid) },
            openOos = {
                rootNavigation.apply {
                    // Back is called before the analytics navigation is requested, so the manual
                    // task entry is left first.
                    onBackClicked()
                    navigateToAnalytics(route = AnalyticsRoute.WidgetDetails(WidgetDetailType.TS5.Oos))
                }
            },
        )
    }

    /**
     * The planogram task receives taskId from the PlanogramTask route. The employee card opens
     * through root navigation.
     */
    private fun planogramTaskComponent(
        route: TaskManagerRoute.PlanogramTask,
        componentContext: ComponentContext
    ): UnaMigrationDefaultPlanogramTaskRootComponent =
        UnaMigrationDefaultPlanogramTaskRootComponent(
            componentContext = componentContext,
            taskId = route.taskId,
            onBack = ::onBackClicked,
            openEmployee = { uuid -> rootNavigation.navigateToEmployee(uuid) }
        )

    /**
     * The route's taskId is passed, along with the route's finish callback.
     */
    private fun localInventoryTaskComponent(
        route: TaskManagerRoute.LocalInventoryTask,
        componentContext: ComponentContext
    ): DefaultLocalInventoryRootComponent = DefaultLocalInventoryRootComponent(
        componentContext = componentContext,
        taskId = route.taskId,
        onTaskFinished = route.onTaskFinished,
        onBack = ::onBackClicked
    )

    /**
     * The equipment shop task receives taskId from the route, and its exit pops the stack.
     */
    private fun equipmentShopTaskComponent(
        route: TaskManagerRoute.EquipmentShopTask,
        componentContext: ComponentContext,
    ): UnaMigrationDefaultEquipmentTaskRootComponent = UnaMigrationDefaultEquipmentTaskRootComponent(
        componentContext = componentContext,
        taskId = route.taskId,
        onBack = ::onBackClicked
    )

    /**
     * The layout root is created with the context and the back hook, which pops this stack.
     */
    private fun layoutComponent(
        route: TaskManagerRoute.Layout,
        componentContext: ComponentContext,
    ): DefaultUnaMigrationLayoutRootComponent = DefaultUnaMigrationLayoutRootComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked
    )

    /**
     * autoStartSearch is read from the DigitalCoreTask route in createChild. The method is
     * declared to return the DigitalCoreTaskRootComponent interface, not the concrete class.
     */
    private fun digitalCoreTaskComponent(
        componentContext: ComponentContext,
        autoStartSearch: Boolean,
    ): DigitalCoreTaskRootComponent = DefaultDigitalCoreTaskRootComponent(
        componentContext = componentContext,
        autoStartSearch = autoStartSearch,
        onBack = ::onBackClicked,
    )

    /**
     * Both the task id and the external id from the route are passed. taskId is passed as is.
     */
    private fun priceCheckComponent(
        route: TaskManagerRoute.PriceCheckTask,
        componentContext: ComponentContext
    ): PriceCheckRootComponent {
        // Returned as the PriceCheckRootComponent interface. The child only needs that type, even
        // though a DefaultPriceCheckRootComponent is built.
        return DefaultPriceCheckRootComponent(
            componentContext = componentContext,
            taskId = route.taskId,
            externalId = route.externalId,
            onBack = ::onBackClicked
        )
    }

    /**
     * The marking check product root is built for the MarkingCheck branch, which matches by
     * equality, and gets only back.
     */
    private fun markingCheckComponent(
        componentContext: ComponentContext
    ): DefaultMarkingCheckProductRootComponent {
        return DefaultMarkingCheckProductRootComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked
        )
    }

    // Pops the top route; when nothing could be popped, leaves the task manager.
    internal fun onBackClicked() {
        // The pop completion reports whether an entry was removed. For example, [TasksList,
        // BakeryTask] becomes [TasksList] and onBack is not called. A second back finds one entry,
        // the pop reports false, and onBack runs. Every child's back or finish hook in this class
        // routes through here.
        navigation.pop { isPopped ->
            if (!isPopped) onBack()
        }
    }
}
