/*
 * Immutable product screen state: product and info may be null, and properties is a non-null list
 * that may be empty.
 */
package ru.x5.mrm.checks.markingCheck.ui.product.model

import ru.x5.mrm.checks.markingCheck.ui.model.UiInfo
import ru.x5.mrm.checks.markingCheck.ui.model.UiMarkingProduct
import ru.x5.mrm.checks.markingCheck.ui.model.UiProperty

data class MarkingCheckProductUIState(
    val product: UiMarkingProduct?,
    val info: UiInfo?,
    val properties: List<UiProperty>,
    val isScanEnabled: Boolean,
)
