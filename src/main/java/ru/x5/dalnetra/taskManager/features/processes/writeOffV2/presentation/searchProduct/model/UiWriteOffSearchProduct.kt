package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * UI-модель карточки товара в результатах поиска списания v2. [unit]/[stock] опциональны.
 */
data class UiWriteOffSearchProduct(
    val plu: String,
    val name: String? = null,
    val photoUrl: String? = null,
    val unit: ProductUnit? = null,
    val stock: Float? = null
)
