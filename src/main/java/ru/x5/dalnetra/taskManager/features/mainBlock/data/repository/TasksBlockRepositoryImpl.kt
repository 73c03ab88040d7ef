/*
 * Loads the main tasks block for the current store and picks an admin view or an employee view
 * from the user's permissions. getMainBlockData reads four permission flags into a config, reads
 * the store's commercial network and SAP code, and then calls exactly one of two loaders, which
 * both tag the result with the two create-task flags. The admin view shows every worker section
 * returned. The employee view combines the user's own tasks with only the info-center sections
 * from a second request run in parallel.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.TasksBlockApi
import ru.x5.dalnetra.taskManager.features.mainBlock.data.mapper.TasksBlockMapper
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlock
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockConfig
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.WorkerType
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TasksBlockRepository

private const val PERMISSION_AURA_MAIN_CREATE_TASK = "AURA_MAIN_CREATE_TASK"

private const val PERMISSION_AURA_MAIN_CREATE_TASK_DIGITAL_CORE = "AURA_MAIN_CREATE_TASK_DIGITAL_CORE"

private const val PERMISSION_AURA_MAIN_STORE_EXECUTOR_TASK_VIEW = "AURA_MAIN_STORE_EXECUTOR_TASK_VIEW"

private const val PERMISSION_AURA_MAIN_ADMINISTRATION_VIEW = "AURA_MAIN_ADMINISTRATION_VIEW"

private const val ERROR_MESSAGE = "HASNT PERMISSION FOR SECTION"

internal class TasksBlockRepositoryImpl(
    private val api: TasksBlockApi,
    private val storeInfoStorage: StoreInfoStorage,
    private val hasPermissionUseCase: HasPermissionUseCase
) : TasksBlockRepository {

    /**
     * Admin permission wins when both view permissions are held, and with neither the call fails
     * with IllegalArgumentException. Missing store info yields empty strings for the network and
     * SAP code rather than an error, so the requests are sent with an empty code.
     */
    override suspend fun getMainBlockData(): TasksBlock {
        return withContext(Dispatchers.IO) {
            val config = getConfig()
            val commercialNetwork = storeInfoStorage.get()?.commercialNetwork.orEmpty()
            val sapCode = storeInfoStorage.get()?.sapCode.orEmpty()
            if (config.isAdministrationTasksAvailable) {
                getAdminBlockData(
                    commercialNetwork,
                    config.isCreateTaskAvailable,
                    config.isCreateTaskDigitalCoreAvailable,
                    sapCode
                )
            } else if (config.isExecutorTaskViewAvailable) {
                getEmployeeBlockData(
                    commercialNetwork,
                    config.isCreateTaskAvailable,
                    config.isCreateTaskDigitalCoreAvailable,
                    sapCode
                )
            } else {
                throw IllegalArgumentException("HASNT PERMISSION FOR SECTION")
            }
        }
    }

    /**
     * Checks the four permissions one after another by their literal names and packs the answers
     * into a TasksBlockConfig.
     */
    private suspend fun getConfig(): TasksBlockConfig {
        val isCreateTaskAvailable = hasPermissionUseCase("AURA_MAIN_CREATE_TASK")
        val isCreateTaskDigitalCoreAvailable =
            hasPermissionUseCase("AURA_MAIN_CREATE_TASK_DIGITAL_CORE")
        val isAdminTaskAvailable = hasPermissionUseCase("AURA_MAIN_ADMINISTRATION_VIEW")
        val isExecutorTaskViewAvailable = hasPermissionUseCase("AURA_MAIN_STORE_EXECUTOR_TASK_VIEW")

        return TasksBlockConfig(
            isExecutorTaskViewAvailable = isExecutorTaskViewAvailable,
            isAdministrationTasksAvailable = isAdminTaskAvailable,
            isCreateTaskAvailable = isCreateTaskAvailable,
            isCreateTaskDigitalCoreAvailable = isCreateTaskDigitalCoreAvailable
        )
    }

    /**
     * Fetches the section list for the store and maps it in admin mode. It then overlays the
     * create-task flags, which the mapper does not set.
     */
    private suspend fun getAdminBlockData(
        commercialNetwork: String,
        isCreateTaskAvailable: Boolean,
        isCreateTaskDigitalCoreAvailable: Boolean,
        sapCode: String
    ): TasksBlock {
        val items = api.getMainSectionItems(sapCode)
        return TasksBlockMapper.mapSectionItems(items, commercialNetwork).copy(
            isCreateTaskAvailable = isCreateTaskAvailable,
            isCreateTaskDigitalCoreAvailable = isCreateTaskDigitalCoreAvailable
        )
    }

    private suspend fun getEmployeeBlockData(
        commercialNetwork: String,
        isCreateTaskAvailable: Boolean,
        isCreateTaskDigitalCoreAvailable: Boolean,
        sapCode: String
    ): TasksBlock {
        // Both requests start before either is awaited, so they run concurrently. Inside
        // coroutineScope, a failure in one cancels the other and is rethrown from this call.
        return coroutineScope {
            val employeeItemsDeferred =
                async { api.getEmployeeMainBlock(sapCode) }
            val mainSectionItemsDeferred = async { api.getMainSectionItems(sapCode) }

            val employee = employeeItemsDeferred.await()
            val employeeBlock =
                TasksBlockMapper.mapEmployeeItems(employee.items, commercialNetwork)

            val mainSectionItems = mainSectionItemsDeferred.await()
            val mainSectionBlock =
                TasksBlockMapper.mapSectionItems(mainSectionItems, commercialNetwork)

            // The result keeps the employee mode and items and takes only the INFO_CENTER sections
            // from the section block. A null section list stays null.
            employeeBlock.copy(
                isCreateTaskAvailable = isCreateTaskAvailable,
                isCreateTaskDigitalCoreAvailable = isCreateTaskDigitalCoreAvailable,
                sectionItems = mainSectionBlock.sectionItems?.filter { it.type == WorkerType.INFO_CENTER }
            )
        }
    }
}
