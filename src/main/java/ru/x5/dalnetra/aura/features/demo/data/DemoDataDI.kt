/*
 * Registers the demo feature's data layer in Koin: a Firebase-based AuthSource and the
 * DemoRepository implementation.
 */
package ru.x5.dalnetra.aura.features.demo.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.features.demo.data.repository.DemoRepositoryImpl
import ru.x5.dalnetra.aura.features.demo.data.source.AuthSource
import ru.x5.dalnetra.aura.features.demo.data.source.firebase.createFirebaseAuthSource
import ru.x5.dalnetra.aura.features.demo.domain.repository.DemoRepository

val demoDataModule = module {
    // factory builds a new AuthSource on each request rather than sharing one instance.
    factory<AuthSource> {
        createFirebaseAuthSource()
    }

    // factoryOf fills DemoRepositoryImpl's constructor arguments from Koin, and bind exposes it as
    // DemoRepository.
    factoryOf(::DemoRepositoryImpl) bind DemoRepository::class
}
