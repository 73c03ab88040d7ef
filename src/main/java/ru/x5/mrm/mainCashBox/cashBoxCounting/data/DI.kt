/*
 * Koin module registering one shared CashBoxCountingRepositoryImpl, resolved through the
 * CashBoxCountingRepository interface; singleOf builds it by injecting its constructor
 * dependencies.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.data

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.CashBoxCountingRepository
import ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository.CashBoxCountingRepositoryImpl

val cashBoxCountingDataModule = module {
    singleOf(::CashBoxCountingRepositoryImpl) bind CashBoxCountingRepository::class
}
