/*
 * Display fields of a product; photo is the domain thumbnail, and name and photo may be null.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.model

import androidx.compose.runtime.Stable
import ru.x5.mrm.core.model.ProductUnit

@Stable
class UiProduct(
    val plu: String,
    val name: String?,
    val photo: String?,
    val unit: ProductUnit
)
