/*
 * Pairs mapped write-off product items with the list of categories supplied alongside them.
 */
package ru.x5.mrm.writeOff.domain

import ru.x5.mrm.categoryChooser.domain.Category

class ProductsWithCategories(
    val productItems: List<ProductItem>,
    val categories: List<Category>
)
