/*
 * Fetches write-off widget data from WriteOffApi and maps it to the domain model through
 * WriteOffMapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.widget

import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.WriteOffDomainModel
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.WriteOffRepository

internal class WriteOffRepositoryImpl(
    val api: WriteOffApi,
) : WriteOffRepository {

    /**
     * Any exception from the API call reaches the caller unchanged, since nothing here catches it.
     */
    override suspend fun getWriteOff(): WriteOffDomainModel {
        val result = api.getWriteOff()
        return WriteOffMapper(result)
    }
}
