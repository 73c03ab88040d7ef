package ru.x5.mrm.managerTaskListGk.list.ui.domain.mapper

import ru.x5.mrm.managerTaskListGk.list.ui.domain.model.TaskGkType

object TaskGKTypeMapper : (String?) -> TaskGkType {

    // Case-insensitive match on the enum name; anything unmatched is UNKNOWN
    override fun invoke(taskTypeCode: String?): TaskGkType {
        // A null code never equals an enum name, so null also yields UNKNOWN.
        val type = TaskGkType.entries
            .find { it.name.uppercase() == taskTypeCode?.uppercase() }

        return type ?: TaskGkType.UNKNOWN
    }

}
