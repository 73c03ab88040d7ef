/*
 * Wraps a BakeryTS5Ui as the detail header, defaulting to BakeryTS5Ui().
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.detail.model

import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model.BakeryTS5Ui

data class BakeryDetailHeader(
    val ui: BakeryTS5Ui = BakeryTS5Ui()
)
