/*
 * Copies a category DTO's id, name and photo into the domain Category without any conversion or
 * defaults.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.CategoryDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Category

internal object CategoryMapper {

    operator fun invoke(response: CategoryDto) =
        Category(
            id = response.id,
            name = response.name,
            photo = response.photo,
        )
}
