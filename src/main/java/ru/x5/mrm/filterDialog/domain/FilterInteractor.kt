/*
 * Loads a filter entity by id from the repository and maps it to a domain Filter.
 */
package ru.x5.mrm.filterDialog.domain

import ru.x5.mrm.filterDialog.data.FilterRepository
import ru.x5.mrm.filterDialog.domain.model.Filter

class FilterInteractor(
    private val repository: FilterRepository
) {
    suspend fun get(id: Int): Filter = EntityToFilterMapper(repository.getById(id))
}
