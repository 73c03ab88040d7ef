/*
 * Converts database category entities one-to-one into domain Category values, keeping their order.
 */
package ru.x5.mrm.categoryChooser.domain

import ru.x5.mrm.database.entities.CategoryEntity

object EntityToCategoryMapper : (List<CategoryEntity>) -> List<Category> {
    override fun invoke(entities: List<CategoryEntity>): List<Category> {
        return entities.map {
            Category(it.id, it.name, it.code)
        }
    }
}
