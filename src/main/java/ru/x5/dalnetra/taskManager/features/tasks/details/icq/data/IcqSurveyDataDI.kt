/*
 * Registers the Koin definitions of the ICQ survey data layer: the API, a remote data source over
 * it, the survey repository, a drafts storage and a drafts repository. The API and the data source
 * take different HTTP clients, picked by named qualifiers. Everything except the storage is a
 * factory, so each injection builds a new instance.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.platform.core.dataStore.createDataStore
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.api.IcqSurveyApi
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.api.IcqSurveyApiImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.datasource.IcqSurveyDataSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.datasource.RemoteIcqSurveyDataSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.repository.IcqSurveyDraftsRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.repository.IcqSurveyRepositoryImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.storage.SurveyDraftsStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.storage.SurveyDraftsStorageImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyDraftsRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository

/**
 * DI модуль для слоя данных ICQ-опроса.
 */
val icqSurveyDataModule = module {
    factory {
        // The qualifier string must match the name the private client is registered under, or
        // resolution fails at injection time.
        IcqSurveyApiImpl(get(named("AuraHttpPrivateApiClient")))
    } bind IcqSurveyApi::class

    // Удалённый источник: API опроса, публичный HTTP-клиент и хранилище токенов
    factory<IcqSurveyDataSource> {
        RemoteIcqSurveyDataSource(
            get<IcqSurveyApi>(),
            get(named("AuraHttpPublicApiClient")),
            get(),
        )
    }

    // factoryOf resolves every constructor parameter of the repository through get().
    factoryOf(::IcqSurveyRepositoryImpl) bind IcqSurveyRepository::class

    // Single, so every drafts repository shares the one store created under the name
    // "icq_survey_drafts".
    single<SurveyDraftsStorage> {
        SurveyDraftsStorageImpl(createDataStore("icq_survey_drafts"))
    }

    factoryOf(::IcqSurveyDraftsRepositoryImpl) bind IcqSurveyDraftsRepository::class
}
