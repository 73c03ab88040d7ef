package ru.x5.mrm.mainCashBox.cashBoxCounting.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.mainCashBox.cashBoxCounting.data.cashBoxCountingDataModule

/**
 * Koin domain module that includes the data module for the repository and creates a new interactor
 * on each injection.
 */
val cashBoxCountingDomainModule = module {
    includes(cashBoxCountingDataModule)
    factoryOf(::CashBoxCountingInteractor)
}
