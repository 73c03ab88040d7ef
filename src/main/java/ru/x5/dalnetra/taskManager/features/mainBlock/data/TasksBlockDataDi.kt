package ru.x5.dalnetra.taskManager.features.mainBlock.data

import io.ktor.client.HttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.AcceptanceStatusApi
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.AcceptanceStatusApiImpl
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.TasksBlockApi
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.TasksBlockApiImpl
import ru.x5.dalnetra.taskManager.features.mainBlock.data.repository.TaskAcceptanceRepositoryImpl
import ru.x5.dalnetra.taskManager.features.mainBlock.data.repository.TasksBlockRepositoryImpl
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TaskAcceptanceRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TasksBlockRepository

/**
 * DI модуль блока задач
 *
 * Регистрируемые зависимости:
 * - TasksBlockApi: API блока задач (factory)
 * - TasksBlockRepository: репозиторий блока задач (factory)
 * - TaskAcceptanceRepository: репозиторий для работы с доверкой приёмки (single)
 *
 * Зависимости, получаемые из Koin:
 * - HttpClient (named "AuraHttpPrivateApiClient"): HTTP клиент для API
 * - UserInfoFlowStorage: хранилище информации о пользователе
 * - StoreInfoStorage: хранилище информации о магазине
 * - HasPermissionUseCase: проверка прав
 * - GetSelectedOrgUnitUseCase: получение выбранной оргединицы
 */
private const val USE_FAKE_ACCEPTANCE_STATUS = false

val tasksBlockDataModule = module {
    // Factory, so each injection gets a new API object. The qualifier must match the registered
    // client name exactly or resolution fails.
    factory<TasksBlockApi> {
        TasksBlockApiImpl(
            backendPrivateHttpClient = get(named("AuraHttpPrivateApiClient"))
        )
    }


    // Constructor parameters are resolved from Koin by type; consumers see only the interface.
    factoryOf(::TasksBlockRepositoryImpl).bind<TasksBlockRepository>()

    // Single, so one repository lives for the whole Koin container; its dependencies resolve on
    // first injection, not when the module loads.
    single<TaskAcceptanceRepository> {
        // The API is built inline instead of being registered, so this instance serves only this
        // repository and cannot be injected elsewhere.
        val api: AcceptanceStatusApi = AcceptanceStatusApiImpl(
            backendPrivateHttpClient = get<HttpClient>(named("AuraHttpPrivateApiClient")),
        )
        TaskAcceptanceRepositoryImpl(
            api = api,
            userInfoFlowStorage = get<UserInfoFlowStorage>(),
            getSelectedOrgUnit = get<GetSelectedOrgUnitUseCase>()
        )
    }
}
