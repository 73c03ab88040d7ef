/*
 * Builds one task database entity from a task response, copying most fields directly and
 * converting the three timestamp strings into local-time values.
 */
package ru.x5.mrm.top.data

import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.database.entities.TopEntity
import ru.x5.mrm.top.data.api.TopTaskResponse

object ResponseToTopEntityMapper : (TopTaskResponse) -> TopEntity {

    /**
     * createdAt, updatedAt and deadline are each parsed with the same DateTimePattern and then
     * passed through withLocalTimeZone. How a string that does not match the pattern is handled
     * depends on parse. The response field department is stored as departmentId.
     */
    override operator fun invoke(response: TopTaskResponse): TopEntity = TopEntity(
        id = response.id,
        name = response.name,
        typeCode = response.typeCode,
        createdAt = parse(response.createdAt, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            .withLocalTimeZone(),
        updatedAt = parse(response.updatedAt, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            .withLocalTimeZone(),
        priority = response.priority,
        deadline = parse(response.deadline, DateTimePattern.YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z)
            .withLocalTimeZone(),
        shortDescription = response.shortDescription,
        fullDescription = response.fullDescription,
        state = response.state,
        creator = response.creator,
        assignedTo = response.assignedTo,
        departmentId = response.department,
        instruction = response.instruction,
    )
}
