/*
 * Carries only whether any products exist, as one flag.
 */
package ru.x5.mrm.rollcages.palletSort.domain.product.model

class ProductsResult(val hasProducts: Boolean)
