/*
 * Converts a list of seal replies into seal rows, one per reply in the same order, keeping only
 * the id and number.
 */
package ru.x5.mrm.data.repository.action.mapper

import ru.x5.mrm.data.api.response.SealResponse
import ru.x5.mrm.database.entities.SealEntity

object SealResponseMapper : (List<SealResponse>) -> List<SealEntity> {

    override fun invoke(responses: List<SealResponse>) =
        responses.map { SealEntity(
            id = it.id,
            number = it.number)
        }
}
