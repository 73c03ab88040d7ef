package ru.x5.dalnetra.aura.common.database.dao

import ru.x5.dalnetra.aura.common.database.entities.DB_PROFILE_ID
import ru.x5.dalnetra.aura.common.database.entities.DB_PROFILE_SCHEDULE_EMPLOYEE_ID

/**
 * Column names that the profile queries splice into their SQL.
 */
internal object showProfileContract {
    const val profileId = DB_PROFILE_ID
}

internal object schedulesContract {
    const val employeeId = DB_PROFILE_SCHEDULE_EMPLOYEE_ID
}
