/*
 * Converts a Filter into a FilterEntity, keeping the id and encoding params as JSON with the Json
 * from the global Koin container, so Koin must be started first.
 */
package ru.x5.mrm.filterDialog.data

import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.database.entities.FilterEntity
import ru.x5.mrm.filterDialog.domain.model.Filter
import ru.x5.mrm.filterDialog.domain.model.Params

object FilterToEntityMapper : Function1<Filter, FilterEntity> {
    override fun invoke(filter: Filter) : FilterEntity = FilterEntity(
        id = filter.id,
        params = GlobalContext.get().get<Json>().encodeToString(Params.serializer(), filter.params)
    )

}
