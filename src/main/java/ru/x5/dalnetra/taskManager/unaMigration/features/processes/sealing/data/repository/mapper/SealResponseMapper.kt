/*
 * Maps a list of seal replies to seal entities, one per reply in the same order, keeping only id
 * and number. An empty list gives an empty list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper

import ru.x5.dalnetra.aura.common.database.entities.SealEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.response.SealResponse

@Deprecated("")
object SealResponseMapper {
    operator fun invoke(responses: List<SealResponse>) = responses.map {
        SealEntity(
            id = it.id,
            number = it.number
        )
    }
}
