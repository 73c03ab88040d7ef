package ru.x5.mrm.productCategories.ui.selector.model.mapper

import ru.x5.mrm.productCategories.domain.model.Category
import ru.x5.mrm.productCategories.ui.selector.model.UiCategory

/**
 * Маппер [Category] в [UiCategory], с проверкой была категория выбрана или нет
 */
internal object UiCategoryMapper : (Category, Collection<Int>) -> UiCategory {

    /**
     * isChecked is true only when the category id appears in selectedIds; an empty collection
     * leaves every category unselected.
     */
    override fun invoke(category: Category, selectedIds: Collection<Int>) = UiCategory(
        id = category.id,
        name = category.name,
        isChecked = category.id in selectedIds
    )
}
