/*
 * Carries acceptance quantities: nullable float counts, a nullable string return value, and a
 * required product unit.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

class AcceptanceCountViewData(
    val orderedCount: Float?,
    val tnCount: Float?,
    val acceptedCount: Float?,
    val returnVSDCount: String?,
    val vsdCount: Float?,
    val productUnit: ProductUnit
)
