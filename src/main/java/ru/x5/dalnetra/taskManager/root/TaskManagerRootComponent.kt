/*
 * Declares the contract for the task manager's top-level navigation host: one observable stack
 * whose entries are each wrapped in a subtype of Child, so a renderer can show whatever screen is
 * on top by matching on that subtype. Each subtype carries exactly one feature component and
 * nothing else. Some component types appear under two subtypes, so the subtype, not the component,
 * identifies the screen. Many subtypes are marked deprecated, yet all stay members of the sealed
 * hierarchy, so exhaustive matches still need a branch for each of them.
 */
package ru.x5.dalnetra.taskManager.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationAcceptanceRootComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.components.CommonScannerRootComponent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root.CreateTriggerRootComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root.DigitalCoreTaskRootComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root.PhotoLoaderRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.root.UnaMigrationActsDisagreementRootComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.LocalInventoryScheduleRootComponent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.root.DefaultMarkingCheckProductRootComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.PromoCalendarRootComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.BakeryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root.BakeryPhotoTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root.COTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root.IcqSurveyRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root.IctTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root.IntroductoryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root.LocalInventoryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root.OldPriceTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root.PriceCheckRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root.TopTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.TopTaskV2RootComponent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root.TasksListRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.DefaultExpirationCalculatorRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.ExpirationDatesRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.UnaMigrationLayoutRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.root.ManufactureRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.MarkdownRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.MarkdownIndigoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.PlanogramRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationReturnAndRelocationRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.UnaMigrationSealingRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.WriteOffRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root.CreateTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.ExpirationDateTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.ManualTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationPlanogramTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component.PollTasksRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.UnaMigrationEquipmentTaskRootComponent

/**
 * Extending BackHandlerOwner obliges every implementation to expose a backHandler through which
 * back presses can be intercepted; what a back press does to the stack is left to the
 * implementation.
 */
interface TaskManagerRootComponent : KoinScopeComponent, BackHandlerOwner {

    /**
     * Decompose stack wrapped in an observable Value: the active entry, reached through
     * stack.value.active, is the visible screen, and the earlier entries form the back stack.
     * Subscribers receive a new ChildStack value on each navigation change. The configuration type
     * is star-projected, so callers can read Child instances but cannot inspect or create
     * configurations, which keeps pushing and popping inside the implementation.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Sealed, so the set of subtypes is fixed at compile time and a when over Child without an
     * else branch must list every one. Adding a subtype therefore breaks each such when until it
     * gains a matching branch. The subtypes are plain classes, not data classes, so two instances
     * are equal only when they are the same object.
     */
    sealed class Child {
        // Wraps the task list's root component; like every subtype here, it holds only that
        // component and adds no state of its own.
        class TasksList(val component: TasksListRootComponent) : Child()

        class TopTaskV2(val component: TopTaskV2RootComponent) : Child()

        class LocalInventory(val component: LocalInventoryTaskRootComponent) : Child()

        class PriceCheckTask(val component: PriceCheckRootComponent) : Child()

        class IcqSurvey(val component: IcqSurveyRootComponent) : Child()

        class IctTask(val component: IctTaskRootComponent) : Child()

        class BakeryTask(val component: BakeryTaskRootComponent) : Child()

        class LocalInventorySchedule(val component: LocalInventoryScheduleRootComponent) : Child()

        class CreateTrigger(val component: CreateTriggerRootComponent) : Child()

        class BakeryPhotoTask(val component: BakeryPhotoTaskRootComponent) : Child()

        class ManualTask(val component: ManualTaskRootComponent) : Child()

        class CreateTask(val component: CreateTaskRootComponent) : Child()

        // The component type is used without an import, so it resolves from this same package. It
        // differs from the type wrapped by the deprecated PriceTagsVerification subtype below, so
        // each needs its own branch when matching.
        class PriceTagsVerificationContainerChild(
            val component: PriceTagsVerificationContainerComponent,
        ) : Child()

        // Marked deprecated at the default warning level: code that references this subtype still
        // compiles, but with a warning. The same holds for every subtype annotated this way below,
        // and each of them still has to be handled in exhaustive matches.
        @Deprecated("")
        class Manufacture(val component: ManufactureRootComponent) : Child()

        @Deprecated("")
        class Acceptance(val component: UnaMigrationAcceptanceRootComponent) : Child()

        @Deprecated("")
        class Sealing(val component: UnaMigrationSealingRootComponent) : Child()

        @Deprecated("")
        class ReturnAndRelocation(val component: UnaMigrationReturnAndRelocationRootComponent) : Child()

        @Deprecated("")
        class Layout(val component: UnaMigrationLayoutRootComponent) : Child()

        @Deprecated("")
        class ActsDisagreement(val component: UnaMigrationActsDisagreementRootComponent) : Child()

        @Deprecated("")
        class Markdown(val component: MarkdownRootComponent) : Child()

        @Deprecated("")
        class MarkdownIndigo(val component: MarkdownIndigoComponent) : Child()

        @Deprecated("")
        class ProcessesPlanogram(val component: PlanogramRootComponent) : Child()

        // Unlike the other subtypes this one is internal, so code outside this module cannot name,
        // construct or type-check against it.
        @Deprecated("")
        internal class PlanogramTaskChild(val component: UnaMigrationPlanogramTaskRootComponent) : Child()

        @Deprecated("")
        class ExpirationCalculator(val component: DefaultExpirationCalculatorRootComponent) : Child()

        @Deprecated("")
        class ExpirationDateTask(val component: ExpirationDateTaskRootComponent) : Child()

        @Deprecated("")
        class ExpirationDates(val component: ExpirationDatesRootComponent) : Child()

        @Deprecated("")
        class Movements(val component: MovementListComponent) : Child()

        // This subtype and SingleScan below wrap the same component type; only the subtype tells a
        // consumer which of the two entries it is looking at.
        @Deprecated("")
        class CommonScanner(
            val component: CommonScannerRootComponent,
        ) : Child()

        @Deprecated("")
        class SingleScan(val component: CommonScannerRootComponent) : Child()

        @Deprecated("")
        class PriceTagsVerification(
            val component: PriceTagVerificationRootComponent,
        ) : Child()

        @Deprecated("")
        class COTask(val component: COTaskRootComponent) : Child()

        @Deprecated("")
        class EquipmentShopTask(
            val component: UnaMigrationEquipmentTaskRootComponent,
        ) : Child()

        @Deprecated("")
        class PollTask(val component: PollTasksRootComponent) : Child()

        @Deprecated("")
        class OldPriceTask(val component: OldPriceTaskRootComponent) : Child()

        @Deprecated("")
        class TopTask(val component: TopTaskRootComponent) : Child()

        // This subtype and IntroductoryTaskList below wrap the same component type, so the subtype
        // alone distinguishes the two entries when matching.
        class IntroductoryTask(
            val component: IntroductoryTaskRootComponent,
        ) : Child()

        class IntroductoryTaskList(
            val component: IntroductoryTaskRootComponent,
        ) : Child()

        // Three write-off entries exist side by side: this deprecated one, a container and a V2
        // root. Each wraps a distinct component type, so each needs its own branch.
        @Deprecated("")
        class WriteOffChild(
            val component: WriteOffRootComponent,
        ) : Child()

        // Wraps a container component that, like the price tag container, resolves from this
        // package without an import.
        class WriteOffContainerChild(
            val component: WriteOffContainerComponent,
        ) : Child()

        class WriteOffV2Child(
            val component: WriteOffV2RootComponent,
        ) : Child()

        @Deprecated("")
        class PromoCalendar(
            val component: PromoCalendarRootComponent,
        ) : Child()

        @Deprecated("")
        class MarkingCheck(val component: DefaultMarkingCheckProductRootComponent) : Child()

        class PhotoLoader(val component: PhotoLoaderRootComponent) : Child()

        // Last subtype in the hierarchy. A new screen is added by declaring another subtype inside
        // Child and then handling it in every exhaustive when over Child.
        class DigitalCoreTask(val component: DigitalCoreTaskRootComponent) : Child()
    }
}
