/*
 * Turns write-off reason responses into database entities of code and name, keeping input order.
 */
package ru.x5.mrm.writeOff.details.domain

import ru.x5.mrm.database.entities.WriteOffReasonEntity
import ru.x5.mrm.gk.model.writeOff.WriteOffReasonResponse

object ResponseToReasonEntityMapper : (List<WriteOffReasonResponse>) -> List<WriteOffReasonEntity> {
    /**
     * Responses whose code is in excludedReasonsIds are dropped; an empty list gives an empty
     * list.
     */
    override fun invoke(responseReasonList: List<WriteOffReasonResponse>): List<WriteOffReasonEntity> =
            responseReasonList
                    .filterNot { it.code in excludedReasonsIds }
                    .map { WriteOffReasonEntity(it.code, it.name) }
}
