/*
 * Builds the Koin module for pallet sorting by including the domain module and declaring each
 * state manager inside its own named scope. Each manager is created once per open scope and
 * dropped with it. Its constructor arguments are resolved from the container.
 */
package ru.x5.mrm.rollcages.palletSort

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.rollcages.palletSort.domain.palletSortDomainModule
import ru.x5.mrm.rollcages.palletSort.pallet.PalletsStateManager
import ru.x5.mrm.rollcages.palletSort.product.ProductDetailsStateManager
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.BoundRollCagesStateManager
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.BoundRollCageProductsStateManager
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.UnboundRollCagesStateManager

val palletSortingRcModule = module {
    // Included so that definitions from the domain module can satisfy the managers' constructor
    // parameters.
    includes(palletSortDomainModule)

    // A scoped manager resolves only inside a scope created with this exact qualifier string.
    scope(named("PALLETS")) {
        scopedOf(::PalletsStateManager)
    }
    scope(named("UNBOUND_ROLL_CAGES")) {
        scopedOf(::UnboundRollCagesStateManager)
    }
    scope(named("BOUND_ROLL_CAGES")) {
        scopedOf(::BoundRollCagesStateManager)
    }
    scope(named("BOUND_ROLL_CAGE_PRODUCTS")) {
        scopedOf(::BoundRollCageProductsStateManager)
    }

    scope(named("PRODUCT_DETAILS")) {
        scopedOf(::ProductDetailsStateManager)
    }
}
