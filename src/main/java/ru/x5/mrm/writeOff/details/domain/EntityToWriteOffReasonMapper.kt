/*
 * Converts stored write-off reason entities into domain reasons in the same order, with the third
 * constructor argument always false.
 */
package ru.x5.mrm.writeOff.details.domain

import ru.x5.mrm.database.entities.WriteOffReasonEntity

internal object EntityToWriteOffReasonMapper : (List<WriteOffReasonEntity>) -> List<WriteOffReason> {

    override fun invoke(entities: List<WriteOffReasonEntity>): List<WriteOffReason> = entities.map {
        WriteOffReason(id = it.id, description = it.description, false)
    }
}
