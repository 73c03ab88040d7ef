/*
 * Bundles a list of categories with a list of write-off types as one filter value.
 */
package ru.x5.mrm.writeOff.filter.domain

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.WriteOffType

data class Filters(
    val categories: List<Category>,
    val writeOffTypes: List<WriteOffType>
)
