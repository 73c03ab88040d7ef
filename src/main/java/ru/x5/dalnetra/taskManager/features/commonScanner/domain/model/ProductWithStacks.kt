/*
 * Pairs a product with its stacks and a flag marking an error with those stacks.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

data class ProductWithStacks(
    val product: Product,
    val stacks: List<ProductStack>,
    val isStacksError: Boolean
)
