/*
 * Koin module that exposes TaskRouterProviderImpl as a single shared TaskRouterProvider.
 */
package ru.x5.una.providers.taskRouter

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.una.providers.taskRouter.provider.TaskRouterProvider
import ru.x5.una.providers.taskRouter.provider.TaskRouterProviderImpl

val taskRouterProviderModule = module {
    // Koin builds the instance from its constructor and resolves its parameters.
    singleOf(::TaskRouterProviderImpl) bind TaskRouterProvider::class
}
