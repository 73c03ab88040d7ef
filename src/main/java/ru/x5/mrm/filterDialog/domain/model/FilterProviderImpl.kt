/*
 * Turns the stored filter for a type into a stream of FilterWrapper values. Each repository
 * emission is mapped through EntityToFilterMapper, then its params are compared with freshly built
 * defaults for the same type.
 */
package ru.x5.mrm.filterDialog.domain.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.x5.mrm.filterDialog.data.FilterRepository
import ru.x5.mrm.filterDialog.domain.EntityToFilterMapper
import ru.x5.mrm.filterDialog.domain.FilterProvider

class FilterProviderImpl(private val repository: FilterRepository) : FilterProvider {

    override suspend fun getFilterParams(type: FilterType): Flow<FilterWrapper> {
        return repository.getByIdFlow(type.id)
            .map(EntityToFilterMapper)
            .map {
                // Defaults are rebuilt on every emission, and isDefault relies on Params equality.
                val defaultParams = FilterItemType.getDefaultParams(type.id)
                val isDefault = it.params == defaultParams
                FilterWrapper(isDefault, it.params)
            }
    }
}
