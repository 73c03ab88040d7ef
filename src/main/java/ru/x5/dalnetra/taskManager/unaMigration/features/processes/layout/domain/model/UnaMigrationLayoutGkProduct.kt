/*
 * Carries product data for the layout process with every field nullable and defaulted to null, so
 * a partly filled record can still be built.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.model

import ru.x5.dalnetra.aura.common.features.products.data.api.response.VerificationStatusResponse
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto

/**
 * Unit and category are plain strings here, while LayoutProduct needs ProductUnit and Category
 * objects; verificationStatus is the type LayoutPriceTagState.of accepts.
 */
@Deprecated("")
data class UnaMigrationLayoutGkProduct(
    val plu: String? = null,
    val name: String? = null,
    val categoryCode: String? = null,
    val oldPrice: Float? = null,
    val price: Float? = null,
    val unit: String? = null,
    val categoryUI2Code: String? = null,
    val stock: Float? = null,
    val verificationStatus: VerificationStatusResponse? = null,
    val photos: ProductPhoto? = null,
    val categoryName: String? = null
)
