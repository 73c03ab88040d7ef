/*
 * Repository that fetches from NpcTS5Api and maps the result to the domain model.
 */
package ru.x5.dalnetra.reporting.data.ts5.npcTS5

import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.NpcTS5
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.NpcTS5Repository

class NpcTS5RepositoryImpl(private val npcApi: NpcTS5Api) : NpcTS5Repository {
    override suspend fun getNpc(): NpcTS5 {
        // Network or decoding exceptions are not caught here and reach the caller.
        val response = npcApi.getNpc()
        return NpcTS5Mapper.invoke(response)
    }
}
