/*
 * Holds adapter items for display; items defaults to null rather than an empty list.
 */
package ru.x5.mrm.createTask.ui.product.model

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ProductListUIState(
    val items: List<AdapterItem>? = null
)
