/*
 * Koin module that registers six cash-box collection use cases as factories, so each injection
 * builds a new instance.
 */
package ru.x5.mrm.mainCashBox.collection.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.mainCashBox.collection.data.cashBoxCollectionDataModule

val cashBoxCollectionDomainModule = module {
    // Including the data module here means loading this module also loads that module's bindings.
    includes(cashBoxCollectionDataModule)

    factoryOf(::GetCurrentCashBoxCollectionUseCase)
    factoryOf(::UpdateCashBoxCollectionUseCase)
    factoryOf(::GetCashBoxActualBalanceUseCase)
    factoryOf(::CreateCashBoxCollectionUseCase)
    factoryOf(::CloseCashBoxCollectionUseCase)
    factoryOf(::GetDefaultPrinterNameUseCase)
}
