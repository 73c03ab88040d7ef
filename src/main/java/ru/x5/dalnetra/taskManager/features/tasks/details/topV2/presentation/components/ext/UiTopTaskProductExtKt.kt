/*
 * Chooses the shelf-status label text for a product from its action type, reading localized
 * strings through Compose resources. The function is composable, so it can only be called from
 * composition.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.ext

import androidx.compose.runtime.Composable

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__product_action_mark_availability
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__product_action_scan
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__put_on_shelf

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProductActionType
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.productActionType

//<editor-fold desc="Parent type: UiTopTaskProduct">
@Composable
internal fun UiTopTaskProduct.statusShelfLabelText(): String {
    // The when returns a value and has no else branch, so it must cover every action type; adding
    // one means adding a branch here.
    return when (this.productActionType) {
        UiTopTaskProductActionType.SCAN ->
            stringResource(Res.string.features_tasks_details_top_v2__product_action_scan)
        UiTopTaskProductActionType.MARK_AVAILABILITY ->
            stringResource(Res.string.features_tasks_details_top_v2__product_action_mark_availability)
        UiTopTaskProductActionType.PUT_ON_SHELF ->
            stringResource(Res.string.features_tasks_details_top_v2__put_on_shelf)
        // OTHER reads no resource and returns an empty string, so a caller shows no label text for
        // such products.
        UiTopTaskProductActionType.OTHER -> ""
    }
}
//</editor-fold>
