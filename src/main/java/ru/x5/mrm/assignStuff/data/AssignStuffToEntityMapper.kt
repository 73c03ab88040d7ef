/*
 * Converts a decoded assignment response into a database entity, copying most fields directly
 * while turning both timestamp strings into parsed date-times.
 */
package ru.x5.mrm.assignStuff.data

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.database.entities.AssignStuffEntity

/**
 * Being a singleton implementing a function type, it can be passed wherever an
 * (AssignStuffResponse) -> AssignStuffEntity function is expected.
 */
object AssignStuffToEntityMapper : (AssignStuffResponse) -> AssignStuffEntity {

    override fun invoke(response: AssignStuffResponse): AssignStuffEntity {
        // Both updatedAt and deadline use one fixed pattern, then shift into the local zone;
        // typeCode lands in type and creator in creatorId.
        return AssignStuffEntity(
            id = response.id,
            type = response.typeCode,
            updatedAt = response.updatedAt
                .parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                .withLocalTimeZone(),
            deadline = response.deadline
                .parse(DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
                .withLocalTimeZone(),
            priority = response.priority,
            shortDescription = response.shortDescription,
            fullDescription = response.fullDescription,
            instruction = response.instruction,
            departmentId = response.departmentId,
            state = response.state,
            assignedTo = response.assignedTo,
            creatorId = response.creator,
            name = response.name
        )
    }
}
