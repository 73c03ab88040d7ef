/*
 * Contract for supplying, per filter type, a stream of wrapped filter parameters.
 */
package ru.x5.mrm.filterDialog.domain

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.filterDialog.domain.model.FilterType
import ru.x5.mrm.filterDialog.domain.model.FilterWrapper

interface FilterProvider {
    suspend fun getFilterParams(type: FilterType): Flow<FilterWrapper>
}
