/*
 * Supplies the task list's data by wrapping a cursor pager around the tasks endpoint, plus
 * one-shot calls for the total count and the filter list. subscribeOnTasksPagingData must be
 * called first: it creates the pager that refreshTasks and appendTasks drive, and until then those
 * two only log a warning. Fetched pages are mapped to domain tasks and collected in tasksItems,
 * which a refresh clears and each page extends. Every request sends the current store's sapCode,
 * or orEmpty() of it when no store info is stored.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.repository

import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.base.cursor.CursorPagerWithProperties
import ru.x5.dalnetra.aura.common.pagination.base.page.model.Page
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.TasksListApi
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.TasksListFiltersApi
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListResponse
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.mapper.TaskMapper
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.mapper.TasksListFiltersMapper
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.Task
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListFilterRequest
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilter
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.repository.TasksListRepository

internal class TasksListRepositoryImpl(
    private val api: TasksListApi,
    private val filterApi: TasksListFiltersApi,
    private val storeInfoStorage: StoreInfoStorage,
) : TasksListRepository {

    /**
     * Null until subscribeOnTasksPagingData runs; each later call replaces it, so refresh and
     * append reach only the most recent pager.
     */
    private var cursorPager:
        CursorPagerWithProperties<TasksListResponse.Task, Task, Task, TasksListFilterRequest?>? =
        null

    /**
     * Running list that getResult hands back; it belongs to the repository, not to one pager, so a
     * new pager starts from whatever is left here until its first refresh.
     */
    private var tasksItems = emptyList<Task>()
    private val logger = Logger.withTag(this::class.simpleName.orEmpty())

    override fun subscribeOnTasksPagingData(): Flow<PagingState<Task>> {
        // On a refresh fetchPage sends a null cursor to restart from the first page, and
        // processOutput empties tasksItems before adding the page. The next cursor is
        // response.next only when hasNext is true, otherwise null.
        cursorPager =
            CursorPagerWithProperties(
                fetchPage = { pageSize, cursor, isRefresh, filtersRequest ->
                    val response =
                        api.getTasks(
                            cursor = if (isRefresh) null else cursor,
                            pageSize = pageSize,
                            sapId = storeInfoStorage.get()?.sapCode.orEmpty(),
                            forAdministration = filtersRequest?.forAdmin,
                            storeTasks = filtersRequest?.storeTasks,
                            search = filtersRequest?.search,
                            isArchived = filtersRequest?.isArchived,
                            filters = filtersRequest?.filters,
                            infoCenter = filtersRequest?.infoCenter,
                        )

                    val nextCursor = if (response.hasNext) response.next else null

                    Page<String?, TasksListResponse.Task>(nextCursor, null, response.items)
                },
                processInput = { responseItems, isRefresh ->
                    responseItems.map { TaskMapper.invoke(it) }
                },
                processOutput = { items, isRefresh ->
                    if (isRefresh) tasksItems = emptyList()
                    tasksItems = tasksItems + items
                },
                getResult = {
                    tasksItems
                },
            )
        // The field was assigned on the line above, so the non-null assertion holds here.
        return cursorPager!!.flow
    }

    /**
     * Sends no cursor or page size and keeps only the response's total. For example,
     * forAdministration = false still sends storeTasks = true, while null sends null for both.
     */
    override suspend fun getCounters(forAdministration: Boolean?, infoCenter: Boolean?): Int =
        withContext(Dispatchers.IO) {
            api.getTasks(
                    sapId = storeInfoStorage.get()?.sapCode.orEmpty(),
                    forAdministration = forAdministration,
                    // Any non-null admin flag also requests store tasks
                    storeTasks = forAdministration?.let { true },
                    infoCenter = infoCenter,
                )
                .total
        }

    override suspend fun refreshTasks(pageSize: Int, filters: TasksListFilterRequest?) =
        withContext(Dispatchers.IO) {
            // Reads the field once so the null check and the call use the same pager.
            val pager = cursorPager
            if (pager == null) {
                logger.w(
                    "refreshTasks() called before subscribeOnTasksPagingData(): pager is null, request dropped"
                )
                return@withContext
            }
            // The pager is expected to pass isRefresh = true to fetchPage and processOutput, which
            // drops the cursor and clears tasksItems.
            pager.refresh(pageSize, filters)
        }

    override suspend fun appendTasks(pageSize: Int, filters: TasksListFilterRequest?) =
        withContext(Dispatchers.IO) {
            val pager = cursorPager
            if (pager == null) {
                logger.w(
                    "appendTasks() called before subscribeOnTasksPagingData(): pager is null, request dropped"
                )
                return@withContext
            }
            // Loads the page after the stored cursor, and processOutput appends its items to
            // tasksItems.
            pager.append(pageSize, filters)
        }

    /**
     * forArchived is passed through unchanged, and the response is converted with
     * TasksListFiltersMapper.
     */
    override suspend fun getFilters(forArchived: Boolean?): List<TasksListFilter> =
        withContext(Dispatchers.IO) {
            TasksListFiltersMapper.map(
                filterApi.getFilters(storeInfoStorage.get()?.sapCode.orEmpty(), forArchived)
            )
        }
}
