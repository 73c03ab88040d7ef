/*
 * Pairs a product with its stacks, plus a stacks-error flag.
 */
package ru.x5.mrm.commonScanner.single.domain.model

data class ProductWithStacks(
    val product: Product,
    val stacks: List<ProductStack>,
    val isStacksError: Boolean
)
