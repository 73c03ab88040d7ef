/*
 * Loads stores, regional only when the flag is set, and converts each repository record to a
 * domain Store.
 */
package ru.x5.mrm.home.domain

import ru.x5.mrm.home.data.repository.StoresRepository
import ru.x5.mrm.home.domain.choiceStore.Store
import ru.x5.mrm.home.domain.mapper.StoreMapper

class GetStoresUseCase(private val repository: StoresRepository) {

    suspend operator fun invoke(isRegionalOnly: Boolean): List<Store> =
        repository.getStores(isRegionalOnly).map(StoreMapper)
}
