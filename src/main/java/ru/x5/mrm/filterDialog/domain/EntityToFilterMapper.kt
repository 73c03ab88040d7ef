/*
 * Turns a stored filter entity into a domain Filter by decoding its JSON params string.
 */
package ru.x5.mrm.filterDialog.domain

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.core.context.GlobalContext
import ru.x5.mrm.database.entities.FilterEntity
import ru.x5.mrm.filterDialog.domain.model.Filter
import ru.x5.mrm.filterDialog.domain.model.Params

object EntityToFilterMapper : (FilterEntity) -> Filter {
    override fun invoke(entity: FilterEntity): Filter {
        // Json is fetched from Koin's global container on each call, so Koin must already be
        // started.
        val json: Json = GlobalContext.get().get()
        val params = json.decodeFromString<Params?>(entity.params)
        return Filter(
            entity.id,
            params!!
        )
    }
}
