/*
 * Koin wiring for movements: includes the presentation module, registers list classes in a named
 * scope and binds one repository singleton.
 */
package ru.x5.mrm.product.movements

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.mrm.product.movements.data.MovementProductRepositoryImpl
import ru.x5.mrm.product.movements.data.MovementsRepository
import ru.x5.mrm.product.movements.domain.MovementsInteractor
import ru.x5.mrm.product.movements.ui.list.MovementListStateManager
import ru.x5.una.kmp.features.products.movements.domain.repository.MovementProductRepository

import unnamed.movementsPresentationModule

val movementsModule = module {
    includes(movementsPresentationModule)

    // Definitions here live only while a LIST-qualified scope is open, one instance per scope,
    // with each get() resolved by type.
    scope(named("LIST")) {
        scoped { MovementsRepository(get()) }
        scoped { MovementsInteractor(get()) }
        scoped { MovementListStateManager(get()) }
    }
    // One app-wide instance, resolvable as its own type and, through bind, as
    // MovementProductRepository.
    single { MovementProductRepositoryImpl(get(), get()) } bind MovementProductRepository::class
}
