/*
 * Registers Koin definitions for cash box collection: the domain module plus state managers held
 * in two named scopes.
 */
package ru.x5.mrm.mainCashBox.collection

import org.koin.core.module.dsl.scopedOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.mrm.mainCashBox.collection.domain.cashBoxCollectionDomainModule
import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.CashBoxCollectionStateManager
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsStateManager
import ru.x5.una.features.employees.profile.domain.useCase.SubscribeOnProfileUseCase

val cashBoxCollectionModule = module {
    includes(cashBoxCollectionDomainModule)
    // Each scoped definition yields one instance per open scope, shared inside it and released
    // when that scope closes.
    scope(named("COLLECTION")) {
        scopedOf(::SubscribeOnProfileUseCase)
        scopedOf(::CashBoxCollectionStateManager)
    }

    scope(named("SMALL_DENOMINATIONS")) {
        scopedOf(::SmallDenominationsStateManager)
    }
}
