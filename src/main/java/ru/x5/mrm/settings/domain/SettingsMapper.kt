/*
 * Folds settings rows into one Settings from defaults: a DELEGATION row sets its flag and the
 * given employee's id, name, position and photo; a REASSIGNMENT row sets its flag and type; other
 * rows are skipped.
 */
package ru.x5.mrm.settings.domain

import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.core.model.enum.ReassignmentSettingsType
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.SettingsEntity

object SettingsMapper : (EmployeeEntity?, List<SettingsEntity>) -> Settings {

    override fun invoke(employee: EmployeeEntity?, entities: List<SettingsEntity>): Settings {
        // Each row copies over the accumulator, so if two rows share a type the later one wins; an
        // empty list returns Settings() as is.
        return entities.fold(Settings()) { acc, current ->
            val type = SettingsType.of(current.id)
            when (type) {
                SettingsType.DELEGATION -> {
                    acc.copy(
                        delegationIsActive = current.isActive,
                        delegationEmployeeId = employee?.id,
                        delegationEmployeeName = employee?.let {
                            makeLasNameWithInitials(it.firstName, it.lastName, it.middleName)
                        },
                        delegationEmployeePosition = employee?.position,
                        delegationEmployeePhotoUrl = employee?.photoUrl,
                    )
                }
                SettingsType.REASSIGNMENT -> {
                    // valueOf needs params to equal a constant name exactly, otherwise it throws
                    // IllegalArgumentException.
                    acc.copy(
                        reassignmentIsActive = current.isActive,
                        reassignmentType = ReassignmentSettingsType.valueOf(current.params),
                    )
                }
                else -> acc
            }
        }
    }

}
