/*
 * Streams one task joined with its print data as a TopTaskWithItemsPrinter, rebuilt whenever
 * either the task or the print data emits. combine emits nothing until both flows have produced a
 * value, and distinctUntilChanged drops any result equal to the previous one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.ItemLayouts
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.mapper.TopTaskWithItemsPrinterMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.PrintData
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItems
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskWithItemsPrinter
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.TopTaskRepository

private const val PERMISSION_AUTO_ADAPT = "CHECK_SHELF_TASK_AUTO_ADAPTATION"

@Deprecated("")
class SubscribeOnTaskUseCase(
    private val repository: TopTaskRepository,
    private val hasPermissionUseCase: HasPermissionUseCase,
    private val subscribeToPrintDataUseCase: SubscribeToPrintDataUseCase
) {
    /**
     * The permission is checked inside the lambda, so it is read again on every combined emission
     * rather than once per subscription. itemLayouts is passed unchanged to the print-data stream.
     */
    operator fun invoke(taskId: String, itemLayouts: List<ItemLayouts>): Flow<TopTaskWithItemsPrinter> =
        combine(
            repository.subscribeOnTask(taskId),
            subscribeToPrintDataUseCase(itemLayouts)
        ) { task: TopTaskWithItems, printData: PrintData ->
            TopTaskWithItemsPrinterMapper(task, printData, hasPermissionUseCase(PERMISSION_AUTO_ADAPT))
        }.distinctUntilChanged()
}
