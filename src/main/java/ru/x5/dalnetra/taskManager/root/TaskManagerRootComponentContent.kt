/*
 * Renders the task manager's navigation stack with Jetpack Compose by turning each active child of
 * TaskManagerRootComponent into the screen composable for its feature. Decompose's Children
 * observes the component's stack and calls the trailing lambda for the child to draw. The when
 * checks the child's subclass and hands the child's component to the matching content function,
 * either as the receiver of an extension or as an argument. The price tag verification and
 * write-off container children hold an observable inner child of their own, so their branches
 * subscribe to it and show a loading spinner or one of two feature versions. No state lives in
 * this file; everything it draws comes from the components.
 */
package ru.x5.dalnetra.taskManager.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.Content as UnaMigrationAcceptanceRootContent
import ru.x5.dalnetra.taskManager.features.commonScanner.components.CommonScannerRootComponentContent
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.root.Content as CreateTriggerRootComponentContent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.root.Content as DigitalCoreTaskRootComponentContent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root.PhotoLoaderRootContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.root.ActsDisagreementRootContent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.Content as LocalInventoryScheduleRootContent
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.root.MarkingCheckProductRootContent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root.PriceTagsVerificationV2RootContent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root.PromoCalendarRootComponentContent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootContent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.Content as BakeryTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.root.BakeryPhotoTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root.Content as COTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.root.Content as IcqSurveyRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root.Content as IctTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root.IntroductoryTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root.Content as LocalInventoryTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root.Content as OldPriceTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root.PriceCheckRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root.Content as TopTaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root.Content as TopTaskV2RootContent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root.TasksListRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.ExpirationCalculatorRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.ExpirationDatesRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.Content as UnaMigrationLayoutRootComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.presentation.root.ManufactureRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.MarkdownRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.Content as MarkdownIndigoComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.root.component.Content as PlanogramRootComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components.PriceTagVerificationRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.Content as UnaMigrationReturnAndRelocationRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.SealingRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.WriteOffRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.root.Content as CreateTaskRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.Content as ExpirationDateTaskRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.Content as ManualTaskRootComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationPlanogramTaskRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component.Content as PollTasksRootComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.Content as EquipmentTaskRootContent

/**
 * Draws whichever child the stack currently exposes. The caller's modifier is extended with
 * fillMaxSize before it reaches Children, so the stack area fills the space it is given. The
 * feature screens get no modifier, except the IcqSurvey branch, which receives the caller's
 * original modifier without the fillMaxSize added here.
 */
@Composable
fun TaskManagerRootComponent.Content(
    modifier: Modifier = Modifier
) {
    // Children reads the component's stack and recomposes when it changes, and child.instance is
    // the object the component created for that configuration. For example, when the active child
    // is Child.TasksList, the lambda calls TasksListRootContent with that child's component. Some
    // screens are shared. CommonScanner and SingleScan both go to
    // CommonScannerRootComponentContent, and IntroductoryTask and IntroductoryTaskList both go to
    // IntroductoryTaskRootContent. So the components of each pair must fit the parameter type of
    // the same function. A new Child subclass needs its own branch here before it can be drawn.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
    ) { child ->
        when (val instance = child.instance) {
            is TaskManagerRootComponent.Child.ExpirationDateTask -> instance.component.ExpirationDateTaskRootContent()
            is TaskManagerRootComponent.Child.TopTask -> instance.component.TopTaskRootContent()
            is TaskManagerRootComponent.Child.OldPriceTask -> instance.component.OldPriceTaskRootContent()
            is TaskManagerRootComponent.Child.Movements -> MovementListContent(instance.component)
            is TaskManagerRootComponent.Child.ProcessesPlanogram -> instance.component.PlanogramRootComponentContent()

            is TaskManagerRootComponent.Child.CommonScanner -> CommonScannerRootComponentContent(
                component = instance.component
            )

            is TaskManagerRootComponent.Child.PriceTagsVerificationContainerChild -> {
                // subscribeAsState turns the container's Decompose Value into Compose State.
                // Reading .value inside this branch makes only this part recompose when the
                // container moves from Loading to a resolved version. The container decides the
                // version. This code only reacts to the result, so the Loading screen stays until
                // the container publishes a different child.
                when (val priceTagsChild = instance.component.child.subscribeAsState().value) {
                    is PriceTagsVerificationContainerComponent.Child.Loading -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The Box fills the screen with TopStart alignment for its content. The
                        // indicator's own align(Alignment.Center) overrides that, so the spinner
                        // appears in the middle of the screen rather than in the top-left corner.
                        // The write-off container's Loading branch builds the same layout, so both
                        // containers look alike while they wait.
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }

                    is PriceTagsVerificationContainerComponent.Child.PriceTagsVerification -> {
                        // Uses the same PriceTagVerificationRootContent as the direct
                        // Child.PriceTagsVerification branch. A user reaching the first version
                        // through the container sees the same screen as one reaching it directly.
                        // Only the component instance differs, and it comes from the container's
                        // child rather than from the root stack.
                        PriceTagVerificationRootContent(priceTagsChild.component)
                    }

                    is PriceTagsVerificationContainerComponent.Child.PriceTagsVerificationV2 -> {
                        // The second version draws with PriceTagsVerificationV2RootContent from
                        // the processes package. The first version uses the function from the
                        // unaMigration package. The two versions therefore share no screen code
                        // here, and each one takes the component type of its own container child.
                        PriceTagsVerificationV2RootContent(priceTagsChild.component)
                    }
                }
            }

            is TaskManagerRootComponent.Child.PriceTagsVerification -> PriceTagVerificationRootContent(
                instance.component
            )

            is TaskManagerRootComponent.Child.PromoCalendar -> PromoCalendarRootComponentContent(
                instance.component
            )

            is TaskManagerRootComponent.Child.ExpirationDates -> ExpirationDatesRootContent(instance.component)
            is TaskManagerRootComponent.Child.TasksList -> TasksListRootContent(instance.component)
            is TaskManagerRootComponent.Child.WriteOffChild -> WriteOffRootContent(instance.component)
            is TaskManagerRootComponent.Child.PollTask -> instance.component.PollTasksRootComponentContent()
            is TaskManagerRootComponent.Child.COTask -> instance.component.COTaskRootContent()
            is TaskManagerRootComponent.Child.IctTask -> instance.component.IctTaskRootContent()
            is TaskManagerRootComponent.Child.IntroductoryTask -> IntroductoryTaskRootContent(
                instance.component
            )

            is TaskManagerRootComponent.Child.IntroductoryTaskList -> IntroductoryTaskRootContent(
                instance.component
            )

            is TaskManagerRootComponent.Child.IcqSurvey -> instance.component.IcqSurveyRootContent(
                modifier
            )

            is TaskManagerRootComponent.Child.Markdown -> MarkdownRootContent(instance.component)

            is TaskManagerRootComponent.Child.Manufacture -> ManufactureRootContent(instance.component)
            is TaskManagerRootComponent.Child.ActsDisagreement -> ActsDisagreementRootContent(
                instance.component
            )

            is TaskManagerRootComponent.Child.TopTaskV2 -> instance.component.TopTaskV2RootContent()
            is TaskManagerRootComponent.Child.PhotoLoader -> PhotoLoaderRootContent(instance.component)
            is TaskManagerRootComponent.Child.CreateTask -> instance.component.CreateTaskRootContent()
            is TaskManagerRootComponent.Child.CreateTrigger -> CreateTriggerRootComponentContent(instance.component)

            is TaskManagerRootComponent.Child.LocalInventorySchedule -> instance.component.LocalInventoryScheduleRootContent()

            is TaskManagerRootComponent.Child.ManualTask -> instance.component.ManualTaskRootComponentContent()
            is TaskManagerRootComponent.Child.LocalInventory -> instance.component.LocalInventoryTaskRootContent()
            is TaskManagerRootComponent.Child.SingleScan -> CommonScannerRootComponentContent(instance.component)
            is TaskManagerRootComponent.Child.PlanogramTaskChild -> UnaMigrationPlanogramTaskRootContent(
                instance.component
            )

            is TaskManagerRootComponent.Child.ExpirationCalculator -> ExpirationCalculatorRootContent(
                instance.component
            )

            is TaskManagerRootComponent.Child.MarkdownIndigo -> instance.component.MarkdownIndigoComponentContent()

            is TaskManagerRootComponent.Child.EquipmentShopTask -> instance.component.EquipmentTaskRootContent()
            is TaskManagerRootComponent.Child.Layout -> instance.component.UnaMigrationLayoutRootComponentContent()

            is TaskManagerRootComponent.Child.Acceptance -> instance.component.UnaMigrationAcceptanceRootContent(instance.component)

            is TaskManagerRootComponent.Child.Sealing -> SealingRootContent(instance.component)
            is TaskManagerRootComponent.Child.WriteOffV2Child -> WriteOffV2RootContent(instance.component)
            is TaskManagerRootComponent.Child.DigitalCoreTask -> instance.component.DigitalCoreTaskRootComponentContent()

            is TaskManagerRootComponent.Child.PriceCheckTask -> PriceCheckRootContent(instance.component)
            is TaskManagerRootComponent.Child.WriteOffContainerChild -> {
                // Mirrors the price tag container with the same three outcomes: a centered spinner
                // for Loading, WriteOffRootContent for WriteOff and WriteOffV2RootContent for
                // WriteOffV2. These are the same functions used by the direct WriteOffChild and
                // WriteOffV2Child branches, so the container path and the direct path show
                // identical screens for the same version. A change to either write-off screen's
                // signature must be made in both places, and a new version added to the
                // container's Child type needs a branch in this inner when before it can appear.
                when (val writeOffChild = instance.component.child.subscribeAsState().value) {
                    is WriteOffContainerComponent.Child.Loading -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart,
                    ) { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)) }

                    is WriteOffContainerComponent.Child.WriteOff -> WriteOffRootContent(
                        writeOffChild.component
                    )

                    is WriteOffContainerComponent.Child.WriteOffV2 -> WriteOffV2RootContent(
                        writeOffChild.component
                    )
                }
            }

            is TaskManagerRootComponent.Child.BakeryPhotoTask -> BakeryPhotoTaskRootContent(
                component = instance.component
            )

            is TaskManagerRootComponent.Child.BakeryTask -> instance.component.BakeryTaskRootContent()
            is TaskManagerRootComponent.Child.MarkingCheck -> MarkingCheckProductRootContent(
                instance.component
            )

            is TaskManagerRootComponent.Child.ReturnAndRelocation -> instance.component.UnaMigrationReturnAndRelocationRootContent()
        }
    }
}
