package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.COTaskEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity

/**
 * Only creator may be null. Task attachments are kept apart from those inside item comments.
 */
class CoTaskWithAttachments(
    val coTaskEntity: COTaskEntity,
    val attachments: List<AttachmentEntity>,
    val items: List<CoTaskItemWithCategoryAndComments>,
    val employee: EmployeeEntity,
    val creator: EmployeeEntity?,
    val departmentEntity: DepartmentEntity
)
