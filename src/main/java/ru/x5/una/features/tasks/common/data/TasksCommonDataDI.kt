/*
 * Registers a Koin module that builds the shared tasks repository implementation, supplying it the
 * Context, the user permission provider and two HttpClient bindings.
 */
package ru.x5.una.features.tasks.common.data

import android.content.Context
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.una.features.tasks.common.data.repository.TasksCommonRepositoryImpl
import ru.x5.una.features.tasks.common.domain.repository.TasksCommonRepository
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

val tasksCommonDataModule: Module = module {
    // With factory, Koin creates a new repository instance on each injection instead of sharing
    // one.
    factory<TasksCommonRepository> {
        TasksCommonRepositoryImpl(
            context = get<Context>(),
            userPermissionProvider = get<UserPermissionProvider>(),
            backendHttpPrivateApiClient = get<HttpClient>(qualifier = named("backendHttpPrivateApiClient")),
            gkHttpPrivateApiClient = get<HttpClient>(qualifier = named("gkHttpPrivateApiClient")),
        )
    }
}
