/*
 * Passes the chosen store's SAP id to the repository.
 */
package ru.x5.mrm.home.domain

import ru.x5.mrm.home.data.repository.StoresRepository

class SetStoreUseCase(private val repository: StoresRepository) {

    suspend operator fun invoke(sapId: String) = repository.setStore(sapId)
}
