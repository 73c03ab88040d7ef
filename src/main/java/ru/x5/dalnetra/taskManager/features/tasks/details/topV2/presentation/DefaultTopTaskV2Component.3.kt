/*
 * Holds the state and data wiring behind the top task detail screen. Use cases and storages are
 * resolved lazily from the dependency container, and several of them receive the task id or view
 * mode from the navigation arguments. A child task-info component is created up front and reports
 * back through this component's intents. The private Flow<TopTask> extensions are stages for
 * chaining onto a task stream: initial product filtering, layout fetch and print-data
 * subscription, re-filtering on filterFlow changes, product count updates, finished-task handling
 * and error reporting.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import androidx.compose.runtime.toMutableStateList
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase.PrintPriceTagUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.FetchTopTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation.CreateAndReleaseLocalInventoryGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.autoAdaptation.CreateAndSetStateLocalInventoryGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.barcode.BarcodeTypeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter.GetProductCountByFilterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter.LocalFilterProductByStatusShelfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.FetchProductGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.gkProducts.InitialFilterProductsByStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.print.SubscribeToPrintDataUseCaseV2
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products.FetchAndUpdateProductsFromGkUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.products.SetProductStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.taskStatus.SetTaskStatusUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.TopTaskV2AnalyticsImpl
import ru.x5.dalnetra.taskManager.features.utils.dataState.asErrorState

/**
 * Screen component typed by its Intent, State, Effect and Route. State changes go through
 * updateStateBy, and child callbacks go through postIntent from the base class.
 */
internal class DefaultTopTaskV2Component(
    componentContext: ComponentContext,
    args: TopTaskV2Component.NavArgs,
) : DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(componentContext),
    TopTaskV2Component {

    /**
     * Resolution is deferred until topTaskV2Analytics is first read, with the view mode passed as
     * a parameter so the analytics instance matches how the screen was opened.
     */
    private val topTaskV2AnalyticsDelegate =
        injectLazy<TopTaskV2AnalyticsImpl> { parametersOf(args.args.viewMode) }
    private val taskManagerErrorHandlerDelegate =
        injectLazy<TaskManagerErrorHandler>()

    internal val topTaskV2Analytics: TopTaskV2AnalyticsImpl by topTaskV2AnalyticsDelegate

    private val taskManagerErrorHandler: TaskManagerErrorHandler by taskManagerErrorHandlerDelegate

    /**
     * Built eagerly under the child key "taskInfoComponent", which must stay unique among this
     * context's children. Its navigate-out callback is turned into an ExecutorClick intent, so
     * that navigation goes through the same intent handling as the rest of the screen.
     */
    override val taskInfoComponent: DefaultTaskInfoComponent =
        DefaultTaskInfoComponent(
            componentContext = childContext("taskInfoComponent"),
            args = TaskInfoComponentEvents.NavArgs(
                oneTimeHints = listOf()
            ),
            onNavigateOutEffect = { postIntent(TopTaskV2Component.Intent.ExecutorClick(it)) },
        )

    /**
     * The task id and view mode are bound when the use case is first resolved, so this instance
     * always fetches the task these arguments name.
     */
    private val fetchTopTaskUseCaseDelegate =
        injectLazy<FetchTopTaskUseCase> { parametersOf(args.args.taskId, args.args.viewMode) }
    private val fetchItemsLayoutsUseCaseDelegate =
        injectLazy<FetchItemsLayoutsUseCase>()
    private val fetchAndUpdateProductsFromGkUseCaseDelegate =
        injectLazy<FetchAndUpdateProductsFromGkUseCase> { parametersOf(args.args.viewMode) }
    private val localFilterProductByStatusShelfUseCaseDelegate =
        injectLazy<LocalFilterProductByStatusShelfUseCase>()
    /**
     * Unlike its neighbours, this value is used directly through invoke rather than read through a
     * by-delegated property.
     */
    private val getProductCountByFilterUseCase =
        injectSync<GetProductCountByFilterUseCase>()
    private val initialFilterProductsByStatusUseCaseDelegate =
        injectLazy<InitialFilterProductsByStatusUseCase>()
    private val barcodeTypeUseCaseDelegate =
        injectLazy<BarcodeTypeUseCase>()
    private val fetchProductGkUseCaseDelegate =
        injectLazy<FetchProductGkUseCase>()
    private val subscribeToPrintDataUseCaseV2Delegate =
        injectLazy<SubscribeToPrintDataUseCaseV2>()
    private val fetchPrintersUseCaseDelegate =
        injectLazy<FetchPrintersUseCase>()
    private val printPriceTagUseCaseDelegate =
        injectLazy<PrintPriceTagUseCase>()
    private val userInfoStorageDelegate =
        injectLazy<UserInfoStorage>()
    private val taskReassignUseCaseDelegate =
        injectLazy<TaskReassignUseCase>()
    private val hasPermissionUseCaseDelegate =
        injectLazy<HasPermissionUseCase>()
    /**
     * The local inventory, task status and product status use cases each take the view mode, so
     * their behaviour is fixed by how the screen was opened.
     */
    private val createAndSetStateLocalInventoryGkUseCaseDelegate =
        injectLazy<CreateAndSetStateLocalInventoryGkUseCase> { parametersOf(args.args.viewMode) }
    private val createAndReleaseLocalInventoryGkUseCaseDelegate =
        injectLazy<CreateAndReleaseLocalInventoryGkUseCase> { parametersOf(args.args.viewMode) }
    private val setTaskStatusUseCaseDelegate =
        injectLazy<SetTaskStatusUseCase> { parametersOf(args.args.viewMode) }
    private val setProductStatusUseCaseDelegate =
        injectLazy<SetProductStatusUseCase> { parametersOf(args.args.viewMode) }
    private val storeInfoStorageDelegate =
        injectLazy<StoreInfoStorage>()

    /**
     * Each property reads its delegate above, so nothing is resolved until first access. The
     * internal ones can also be read by other code in this module.
     */
    private val fetchTopTaskUseCase: FetchTopTaskUseCase by fetchTopTaskUseCaseDelegate
    internal val fetchItemsLayoutsUseCase: FetchItemsLayoutsUseCase by fetchItemsLayoutsUseCaseDelegate
    private val fetchAndUpdateProductsFromGkUseCase: FetchAndUpdateProductsFromGkUseCase by fetchAndUpdateProductsFromGkUseCaseDelegate
    private val localFilterProductByStatusShelfUseCase: LocalFilterProductByStatusShelfUseCase by localFilterProductByStatusShelfUseCaseDelegate
    internal val initialFilterProductsByStatusUseCase: InitialFilterProductsByStatusUseCase by initialFilterProductsByStatusUseCaseDelegate
    private val barcodeTypeUseCase: BarcodeTypeUseCase by barcodeTypeUseCaseDelegate
    private val fetchProductGkUseCase: FetchProductGkUseCase by fetchProductGkUseCaseDelegate
    internal val subscribeToPrintDataUseCaseV2: SubscribeToPrintDataUseCaseV2 by subscribeToPrintDataUseCaseV2Delegate
    private val fetchPrintersUseCase: FetchPrintersUseCase by fetchPrintersUseCaseDelegate
    private val printPriceTagUseCase: PrintPriceTagUseCase by printPriceTagUseCaseDelegate
    private val userInfoStorage: UserInfoStorage by userInfoStorageDelegate
    private val taskReassignUseCase: TaskReassignUseCase by taskReassignUseCaseDelegate
    internal val hasPermissionUseCase: HasPermissionUseCase by hasPermissionUseCaseDelegate
    private val createAndSetStateLocalInventoryGkUseCase: CreateAndSetStateLocalInventoryGkUseCase by createAndSetStateLocalInventoryGkUseCaseDelegate
    private val createAndReleaseLocalInventoryGkUseCase: CreateAndReleaseLocalInventoryGkUseCase by createAndReleaseLocalInventoryGkUseCaseDelegate
    private val setTaskStatusUseCase: SetTaskStatusUseCase by setTaskStatusUseCaseDelegate
    private val setProductStatusUseCase: SetProductStatusUseCase by setProductStatusUseCaseDelegate
    private val storeInfoStorage: StoreInfoStorage by storeInfoStorageDelegate

    /**
     * Starting filter depends on the view mode. ARCHIVED starts on Finished, and every other mode
     * starts on NotFullyFinished. Because this is a StateFlow, assigning a filter equal to the
     * current one does not re-emit and does not trigger re-filtering.
     */
    private val filterFlow = MutableStateFlow(
        if (args.args.viewMode == TopTaskV2ViewMode.ARCHIVED)
            FilterByProductStatusShelf.Finished
        else FilterByProductStatusShelf.NotFullyFinished
    )

    /**
     * Passes each task downstream unchanged after processIfTaskFinished has run on it.
     */
    private fun Flow<TopTask>.onEachIfTaskFinished(): Flow<TopTask> =
        onEach { processIfTaskFinished(it) }

    /**
     * Side-effect stage: the emitted task is not altered, only the screen state gets a fresh
     * count.
     */
    private fun Flow<TopTask>.onEachToUpdateProductCount(): Flow<TopTask> =
        onEach {
            // Counts the products of the task as it reaches this stage, so the number depends on
            // which stages run before it in the chain.
            val productCountByFilter = getProductCountByFilterUseCase.invoke(it)
            // One state update happens per emission, so the count follows every re-emission of the
            // task.
            updateStateBy {
                copy(productCountByFilter = productCountByFilter)
            }
        }

    /**
     * Replaces each emitted task with the use case's result rather than passing the original
     * along.
     */
    private fun Flow<TopTask>.initialProductFilterByNotFullyFinishedStatus(): Flow<TopTask> =
        map {
            // Whatever this returns becomes the task seen by every later stage.
            initialFilterProductsByStatusUseCase.invoke(it)
        }

    /**
     * For each task, item layouts are fetched first and then the task is swapped for a print-data
     * subscription.
     */
    private fun Flow<TopTask>.onEachTopTaskFetchAndPrintersChange(): Flow<TopTask> =
        map { topTask ->
            fetchItemsLayoutsUseCase.invoke()
            // Re-emits the same task so flatMapLatest can start a subscription for it.
            topTask
        }.flatMapLatest { topTask ->
            subscribeToPrintDataUseCaseV2.invoke(topTask)
        }

    // При любом изменении даже одного из полей в фильтре список товаров будет переформирован
    private fun Flow<TopTask>.combineFilters(): Flow<TopTask> =
        combine(filterFlow) { topTask, filter ->
            topTask.copy(
                products = localFilterProductByStatusShelfUseCase.invoke(
                    products = topTask.products,
                    filter = filter,
                ).toMutableStateList()
            )
        }

    /**
     * Handles only exceptions thrown upstream of this operator. Once it runs, the stream completes
     * and emits no further tasks.
     */
    private fun Flow<TopTask>.catchError(): Flow<TopTask> =
        catch {
            // Cancellation is rethrown so that a stopped collection is not shown to the user as a
            // loading error.
            if (it is CancellationException) throw it

            // The child task-info component is told separately, because it keeps its own state and
            // would otherwise not show a load failure.
            taskInfoComponent.sendIncomingEvent(
                TaskInfoComponentEvents.IncomingEvent.LoadTaskError
            )

            // dataState is built from the caught throwable, so the screen state carries this
            // specific failure.
            updateStateBy {
                copy(dataState = it.asErrorState())
            }

            // Runs after both the child event and the state update, so shared task error handling
            // sees the screen already in its error state.
            handleAuraTasksError(it)
        }

}
