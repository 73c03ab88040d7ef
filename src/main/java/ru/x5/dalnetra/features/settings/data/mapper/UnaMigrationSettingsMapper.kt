/*
 * Folds stored settings rows into one settings model, starting from the model's defaults and
 * overwriting fields for each recognised setting type. The delegation row fills the delegation
 * fields from the given employee; a null employee leaves those employee fields null. The
 * reassignment row sets its flag and parses its params into a reassignment type.
 */
package ru.x5.dalnetra.features.settings.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.SettingsEntity
import ru.x5.dalnetra.aura.common.database.model.UnaMigrationSettingsType
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationReassignmentSettingsType
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationSettings

object UnaMigrationSettingsMapper {
    operator fun invoke(
        employee: EmployeeEntity?, entities: List<SettingsEntity>
    ): UnaMigrationSettings {
        var delegationSettings = UnaMigrationSettings()
        entities.forEach {
            // Rows are applied in list order, so a repeated type lets the later row win. Types
            // that UnaMigrationSettingsType.of maps to neither case are skipped.
            when (UnaMigrationSettingsType.of(it.id)) {
                UnaMigrationSettingsType.DELEGATION -> {
                    delegationSettings = delegationSettings.copy(
                        delegationIsActive = it.isActive,
                        delegationEmployeeId = employee?.id,
                        delegationEmployeeName = employee?.let { emp ->
                            makeLasNameWithInitials(emp.firstName, emp.lastName, emp.middleName)
                        },
                        delegationEmployeePosition = employee?.position,
                        delegationEmployeePhotoUrl = employee?.photoUrl
                    )
                }
                // valueOf throws IllegalArgumentException when params is not exactly the name of a
                // reassignment type constant.
                UnaMigrationSettingsType.REASSIGNMENT -> {
                    delegationSettings = delegationSettings.copy(
                        reassignmentIsActive = it.isActive,
                        reassignmentType = UnaMigrationReassignmentSettingsType.valueOf(it.params)
                    )
                }
                else -> Unit
            }
        }
        return delegationSettings
    }
}
