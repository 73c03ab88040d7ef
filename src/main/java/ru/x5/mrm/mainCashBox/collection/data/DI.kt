/*
 * Koin module that builds the collection API from the Retrofit instance registered under the
 * "gk_auth_retrofit" qualifier and passes it to the repository implementation.
 */
package ru.x5.mrm.mainCashBox.collection.data

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionGkApi
import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionRepository
import ru.x5.mrm.mainCashBox.collection.data.repository.CashBoxCollectionRepositoryImpl

internal val cashBoxCollectionDataModule = module {
    factory<CashBoxCollectionGkApi> { get<Retrofit>(named("gk_auth_retrofit")).create(CashBoxCollectionGkApi::class.java) }
    // Both bindings are factories, so each injection of the repository also creates a new API
    // proxy.
    factory<CashBoxCollectionRepository> { CashBoxCollectionRepositoryImpl(cashBoxCollectionGkApi = get()) }
}
