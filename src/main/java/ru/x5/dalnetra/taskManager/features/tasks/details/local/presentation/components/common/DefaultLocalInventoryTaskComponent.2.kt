/*
 * Holds the current local inventory task in a state flow and turns it into screen state for the
 * task details screen. Dependencies are looked up lazily from the core DI container, so none is
 * resolved until a method first reads it. updateLocalDbChanges replaces the flow's task with the
 * cached copy. observeDomainData feeds flow changes through filter, selection and sort steps into
 * state, so it must be running before task changes show on screen.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorHandler
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.DeleteCachedTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.AddProductAndUpdateEmptyTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.FindLocalAndGkLiProductByBarcodeUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.GkFindLiProductByBarcode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.SyncProductRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.UpdateLocalInventoryProductQuantityChangesUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.CheckIsFirstRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LiTaskFetchAndReplaceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LocalInventoryFirstRecountUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.checkDiffCalc.LiTaskOnCheckDiffCalcUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.LocalInventoryTaskAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.sortProductByMode

/**
 * Screen component for the task with this taskId; its intents, state, effects and routes are the
 * types nested in LocalInventoryTaskComponent.
 */
class DefaultLocalInventoryTaskComponent(
    internal val taskId: String,
    override val localInventoryBottomBarComponent: LocalInventoryBottomBarComponent,
) : DefaultBaseScreenComponent<LocalInventoryTaskComponent.Intent, LocalInventoryTaskComponent.State, LocalInventoryTaskComponent.Effect, LocalInventoryTaskComponent.Route>(),
    LocalInventoryTaskComponent {

    /**
     * Null until a task is set. updateLocalDbChanges does nothing while it is null, but
     * observeDomainData still maps null into LocalInventoryTaskDomainData.
     */
    internal val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)

    // Clicking the executor in the task info posts the executor click intent
    override val taskInfoComponent: DefaultTaskInfoComponent = DefaultTaskInfoComponent { _: Long ->
        postIntent(LocalInventoryTaskComponent.Intent.ExecutorClick)
    }

    /**
     * Each dependency below is fetched from coreDi on first access and then reused. The default
     * lazy mode is synchronized, so concurrent first reads share one instance.
     */
    private val hasPermissionUseCase: HasPermissionUseCase by lazy { coreDi.direct.instance() }

    private val userInfoStorage: UserInfoStorage by lazy { coreDi.direct.instance() }

    private val loadFromCacheLocalInventoryTaskUseCase: LoadFromCacheLocalInventoryTaskUseCase by lazy { coreDi.direct.instance() }

    private val updateLocalInventoryProductQuantityChangesUseCase: UpdateLocalInventoryProductQuantityChangesUseCase by lazy { coreDi.direct.instance() }

    private val taskReassignUseCase: TaskReassignUseCase by lazy { coreDi.direct.instance() }

    /**
     * Internal rather than private, so other code in the module can reach it, like the other
     * internal members here.
     */
    internal val appConfig: AppConfig by lazy { coreDi.direct.instance() }

    private val taskManagerErrorHandler: TaskManagerErrorHandler by lazy { coreDi.direct.instance() }

    internal val checkIsFirstRecountUseCase: CheckIsFirstRecountUseCase by lazy { coreDi.direct.instance() }

    private val syncProductRecountUseCase: SyncProductRecountUseCase by lazy { coreDi.direct.instance() }

    private val localInventoryFirstRecountUseCase: LocalInventoryFirstRecountUseCase by lazy { coreDi.direct.instance() }

    private val localInventoryTaskAnalytics: LocalInventoryTaskAnalyticsImpl by lazy { coreDi.direct.instance() }

    internal val findLocalAndGkLiProductByBarcodeUseCase: FindLocalAndGkLiProductByBarcodeUseCase by lazy { coreDi.direct.instance() }

    internal val gkFindLiProductByBarcode: GkFindLiProductByBarcode by lazy { coreDi.direct.instance() }

    private val addProductAndUpdateEmptyTaskUseCase: AddProductAndUpdateEmptyTaskUseCase by lazy { coreDi.direct.instance() }

    private val liTaskFetchAndReplaceUseCase: LiTaskFetchAndReplaceUseCase by lazy { coreDi.direct.instance() }

    private val liTaskOnCheckDiffCalcUseCase: LiTaskOnCheckDiffCalcUseCase by lazy { coreDi.direct.instance() }

    private val deleteCachedTaskUseCase: DeleteCachedTaskUseCase by lazy { coreDi.direct.instance() }

    // #region Sort

    private fun LocalInventoryTask.withSortedProducts(uiSortMode: UiSortMode): LocalInventoryTask =
        copy(
            products = products.sortProductByMode(uiSortMode),
        )

    /**
     * Rebuilds the product list in the order of orderedIdList. Ids with no product are skipped,
     * and products whose id is not listed are dropped. For example, products a, b, c with
     * orderedIdList [c, x, a] give [c, a].
     */
    private fun LocalInventoryTask.withOrderedById(orderedIdList: List<String>): LocalInventoryTask {
        // If two products share an id, associateBy keeps the last one, so the earlier one can
        // never be placed.
        val productById = products.associateBy { it.id }
        val products = orderedIdList
            .mapNotNull { productById[it] }
        return copy(products = products)
    }

    // #endregion

    // #region for strategy

    internal fun updateLocalDbChanges() {
        // With no task loaded there is nothing to refresh.
        val value = localInventoryTaskFlow.value ?: return
        val substatus = value.substatus ?: return
        // The cache is read only while the task is in one of these three substatuses; any other
        // substatus leaves the flow untouched.
        if (substatus in listOf(LocalInventoryTaskSubstatus.NULL_STATUS, LocalInventoryTaskSubstatus.COUNT, LocalInventoryTaskSubstatus.RECOUNT)) {
            launch {
                try {
                    // Reads the cached copy of this task by taskId on the component's scope.
                    val changedProducts = loadFromCacheLocalInventoryTaskUseCase.invoke(taskId)
                    // A cached task replaces the current one only if its substatus is COUNT or
                    // RECOUNT. A current NULL_STATUS task can therefore be replaced, but never by
                    // a cached NULL_STATUS copy.
                    if (changedProducts != null && (changedProducts.substatus == LocalInventoryTaskSubstatus.COUNT ||
                                changedProducts.substatus == LocalInventoryTaskSubstatus.RECOUNT)) {
                        // Swaps in the whole cached task rather than merging it product by
                        // product.
                        localInventoryTaskFlow.update { changedProducts }
                    }
                } catch (e: Throwable) {
                    // Every throwable is logged, including cancellation.
                    Logger.e("", e)
                    // ensureActive rethrows if this coroutine has been cancelled, so a real
                    // cancellation still stops it. A CancellationException raised while the
                    // coroutine is still active is only logged.
                    if (e is CancellationException) {
                        coroutineContext.ensureActive()
                    }
                }
            }
        }
    }

    // #endregion for strategy

    internal fun observeDomainData() {
        // Runs on Dispatchers.Default, so mapping, filtering and sorting happen off the main
        // thread.
        launch(Dispatchers.Default) {
            // catch only sees errors from the steps above it, so here it covers just the source
            // flow. Because collectLatest cancels a state update still running when a newer value
            // arrives, only the latest domain data is written to state.
            localInventoryTaskFlow
                .catch { Logger.e("", it) }
                .map { task -> LocalInventoryTaskDomainData(task) }
                .combineWithProductStatusFilter()
                .combineWithDetailedFilter()
                .combineWithSelectedIds()
                .combineWithSort()
                .collectLatest { domainData -> updateState { copy(domainData = domainData) } }
        }
    }
}
