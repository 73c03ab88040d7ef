/*
 * Turns stored category entities into domain Category values, copying id, name and code field by
 * field.
 */
package ru.x5.mrm.writeOff.filter.domain

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.database.entities.CategoryEntity

/**
 * As a function object it can be handed straight to Flow.map; an empty list maps to an empty list,
 * and order is kept.
 */
object EntityToCategoryMapper : (List<CategoryEntity>) -> List<Category> {

    override fun invoke(categoryEntities: List<CategoryEntity>): List<Category> {
        return categoryEntities.map {
            Category(
                id = it.id,
                name = it.name,
                code = it.code
            )
        }
    }
}
