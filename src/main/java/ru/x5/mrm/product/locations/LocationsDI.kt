/*
 * Registers the location repository, interactor and state manager as Koin instances that are
 * shared within one LOCATION scope.
 */
package ru.x5.mrm.product.locations

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.product.locations.data.LocationsRepository
import ru.x5.mrm.product.locations.domain.LocationsInteractor
import ru.x5.mrm.product.locations.ui.LocationsStateManager

val locationsModule = module(createdAtStart = false) {
    scope(named("LOCATION")) {
        // Koin resolves both constructor arguments by type.
        scoped { LocationsRepository(get(), get()) }

        scoped { LocationsInteractor(get()) }

        scoped { LocationsStateManager(get()) }
    }
}
