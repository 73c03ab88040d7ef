/*
 * Koin module giving one shared UpdateManagerImpl for UpdateManager.
 */
package ru.x5.una.update

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val updateManagerModule = module {
    singleOf(::UpdateManagerImpl) bind UpdateManager::class
}
