/*
 * Registers the Koin definitions for the manual task data layer. The API is built on a shared
 * private HTTP client, and the repository combines that API with local DAOs, store info storage,
 * the product API and database transactions. Both are factories, so each injection creates a new
 * instance.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data

import io.ktor.client.HttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.database.dao.AttachmentDao
import ru.x5.dalnetra.aura.common.database.dao.ManualTaskDao
import ru.x5.dalnetra.aura.common.database.dao.ProfileDao
import ru.x5.dalnetra.aura.common.database.dao.TaskCommentDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.products.data.api.ProductApi
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.ManualTaskApi
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.api.ManualTaskApiImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.repository.ManualTaskRepositoryImpl
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

private const val USE_FAKE_MANUAL_TASK_API = false

val manualTaskDataModule = module {
    // Declared under the interface type, so the repository factory below can resolve it as
    // ManualTaskApi.
    factory<ManualTaskApi> {
        // The HttpClient is looked up by its qualifier, so resolution fails at injection time if
        // no client is registered under that name.
        ManualTaskApiImpl(
            get<HttpClient>(named("AuraHttpPrivateApiClient"))
        )
    }

    // The bind call makes this definition resolvable as ManualTaskRepository as well as by its
    // concrete class.
    factory {
        ManualTaskRepositoryImpl(
            get<TaskDao>(),
            get<ManualTaskApi>(),
            get<StoreInfoStorage>(),
            get<ManualTaskDao>(),
            get<TaskCommentDao>(),
            get<AttachmentDao>(),
            get<ProfileDao>(),
            get<ProductApi>(),
            get<DbTransaction>()
        )
    }.bind<ManualTaskRepository>()
}
