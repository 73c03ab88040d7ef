/*
 * Builds a product's stock line by appending the formatted stock amount and unit to the localized
 * stock label.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout

import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__stock
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.products.presentation.utils.getStockString
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model.LayoutProduct

/**
 * The label and the getStockString text are joined by plain concatenation, so any spacing between
 * them must come from the resource text or from getStockString.
 */
private suspend fun stockItemString(product: LayoutProduct) = getString(Res.string.processes_layout__stock) +
    getStockString(
        value = product.stock,
        unit = product.unit,
    )
