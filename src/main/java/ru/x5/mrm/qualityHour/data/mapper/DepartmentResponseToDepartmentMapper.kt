/*
 * Builds department entities from the server's department list. Names come from locally stored
 * departments, and departments in the user's profile are flagged.
 */
package ru.x5.mrm.qualityHour.data.mapper

import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.QualityHourDepartmentEntity
import ru.x5.mrm.qualityHour.data.response.DepartmentResponse

object DepartmentResponseToDepartmentMapper :
    ((
        List<DepartmentResponse>,
        List<DepartmentEntity>,
        List<Int>
    ) -> List<QualityHourDepartmentEntity>) {

    override fun invoke(
        response: List<DepartmentResponse>,
        entities: List<DepartmentEntity>,
        profileDepartmentIds: List<Int>,
    ): List<QualityHourDepartmentEntity> {
        // Produces one entity per response entry, in response order. first throws
        // NoSuchElementException when no stored department shares the id, so every response id
        // must exist in entities. For example, profile ids [3, 7] give department 7 isMy=true and
        // department 5 isMy=false.
        return response.map { departmentResponse ->
            QualityHourDepartmentEntity(
                id = departmentResponse.id,
                name = entities.first { it.id == departmentResponse.id }.name,
                isMy = profileDepartmentIds.contains(departmentResponse.id),
                totalCount = departmentResponse.totalCount,
                markdownCount = departmentResponse.markdownCount,
                writeOffCount = departmentResponse.writeOffCount,
            )
        }
    }
}
