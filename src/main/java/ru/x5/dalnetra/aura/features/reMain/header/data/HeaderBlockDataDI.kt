/*
 * Registers the header block's user repository in Koin as one shared instance for the container's
 * lifetime.
 */
package ru.x5.dalnetra.aura.features.reMain.header.data

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.features.reMain.header.data.repository.UserRepositoryImpl
import ru.x5.dalnetra.aura.features.reMain.header.domain.repository.UserRepository

val headerBlockDataModule: Module = module {

    single<UserRepository> {
        UserRepositoryImpl(
            get(),
            get(qualifier = named("AuraHttpPrivateApiClient")),
            get()
        )
    }
}
