/*
 * Contract for reading product categories, either all of them or only those with given ids.
 */
package ru.x5.mrm.productCategories.data

import ru.x5.mrm.productCategories.data.model.mapper.DataCategory

public interface CategoryRepository {
    public suspend fun subscribeOnCategories(categoryIds: List<Int>?): List<DataCategory>
}
