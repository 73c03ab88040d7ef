package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListPagingData

// Runs paging, reload and append collectors side by side and waits for all of them.
internal suspend fun CoroutineScope.startPagingJobs(
    component: DefaultTaskListComponent,
    pagingFlow: Flow<TasksListPagingData>
) {
    val pagingJob = launch { component.collectPaging(pagingFlow) }
    val reloadJob = launch { component.collectReload() }
    val appendJob = launch { component.collectAppend() }
    // Suspends until all three finish; unless the receiver scope is a supervisor, one collector
    // failing cancels the other two.
    joinAll(pagingJob, reloadJob, appendJob)
}
