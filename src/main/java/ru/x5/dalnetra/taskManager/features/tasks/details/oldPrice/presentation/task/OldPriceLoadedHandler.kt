/*
 * Applies a freshly loaded old-price task to the screen component, then shows a snackbar only when
 * no product carries one of three price-tag types.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import evmebex.features.tasks.details.oldprice.presentation.generated.resources.Res
import evmebex.features.tasks.details.oldprice.presentation.generated.resources.features_task_old_price_success_price_tag_list

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.FullOldPrice
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.PriceTagType

/**
 * Принимает загруженную [FullOldPrice]: сохраняет в [DefaultOldPriceTaskComponent.fullOldPrice] и
 * [DefaultOldPriceTaskComponent.products], обновляет UI-состояние и, если ни у одного продукта нет
 * типа ценника CHANGE_TAG, REMOVE_TAG или SCAN_TAG, показывает snackbar с именем макета.
 */
internal class OldPriceLoadedHandler(
    private val component: DefaultOldPriceTaskComponent,
) {

    suspend operator fun invoke(data: FullOldPrice) {
        // Both fields are set before updateUiState runs, and the check below reads
        // component.products, which now holds data.products.
        component.fullOldPrice = data
        component.products = data.products
        component.updateUiState(data)
        // Becomes true as soon as one product has CHANGE_TAG, REMOVE_TAG or SCAN_TAG; an empty
        // product list gives false, so the snackbar still appears.
        val hasProductsWithPriceTypeOtherThanDTL = component.products.any { product ->
            product.priceTagType in listOf(PriceTagType.CHANGE_TAG, PriceTagType.REMOVE_TAG, PriceTagType.SCAN_TAG)
        }
        if (!hasProductsWithPriceTypeOtherThanDTL) {
            // getString is a suspending resource lookup, which is why invoke suspends; a null
            // layout puts an empty name into the message.
            component.postMessage(
                SnackbarMessage(getString(Res.string.features_task_old_price_success_price_tag_list, component.layout?.name ?: ""))
            )
        }
    }
}
