/*
 * Pairs one claim row with one employee row, both required, assembled in code.
 */
package ru.x5.mrm.database.entities.wrapper

import ru.x5.mrm.database.entities.ClaimEntity
import ru.x5.mrm.database.entities.EmployeeEntity

class ClaimWithEmployeeEntity(
    val claimEntity: ClaimEntity,
    val employee: EmployeeEntity
)
