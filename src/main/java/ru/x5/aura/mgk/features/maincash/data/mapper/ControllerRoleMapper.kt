/*
 * Copies a controller role response field by field into the domain ControllerRole: code, name and
 * default flag.
 */
package ru.x5.aura.mgk.features.maincash.data.mapper

import ru.x5.aura.mgk.features.maincash.data.api.model.ControllerRoleResponse
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole

internal object ControllerRoleMapper {
    operator fun invoke(response: ControllerRoleResponse) = ControllerRole(
        code = response.code,
        name = response.name,
        isDefault = response.isDefault
    )
}
