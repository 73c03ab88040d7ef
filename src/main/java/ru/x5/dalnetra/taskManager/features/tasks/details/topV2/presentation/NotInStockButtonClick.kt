/*
 * Handles a tap on "not in stock" for one product. If the product's flag allows auto-adaptation
 * and the user holds either auto-adaptation permission, it shows a local-inventory dialog and
 * returns. Otherwise it marks the product OUT_OF_STOCK. A failed status update is logged; a
 * cancelled coroutine rethrows, and any other error goes to handleAuraTasksError.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import evmebex.features.tasks.details.topv2.presentation.generated.resources.Res
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_will_be_created
import evmebex.features.tasks.details.topv2.presentation.generated.resources.features_tasks_details_top_v2__local_inventory_will_be_created_and_released

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.topTask.dialogLocalInventory

/**
 * Нет в запасах — выставляем OUT_OF_STOCK, либо показываем диалог автоадаптации,
 * когда это возможно (товар допускает автоадаптацию + права).
 */
internal suspend fun DefaultTopTaskV2Component.runNotInStockButtonClick(
    uiTopTaskProduct: UiTopTaskProduct,
) {
    val canByFlag = uiTopTaskProduct.isAutoAdaptationCreationAllowed()
    val hasFullAutoAdaptationRight = hasPermissionUseCase("CHECK_SHELF_TASK_AUTO_ADAPTATION")
    val hasOnlyCreateAutoAdaptationRight = hasPermissionUseCase("CHECK_SHELF_TASK_AUTO_ADAPTATION_ONLY_CREATE")

    // Users without the full right get the "will be created" text, and users with it get the
    // "created and released" text.
    val dialogMessage = if (!hasFullAutoAdaptationRight) {
        getString(Res.string.features_tasks_details_top_v2__local_inventory_will_be_created)
    } else {
        getString(Res.string.features_tasks_details_top_v2__local_inventory_will_be_created_and_released)
    }
    // Either permission is enough. For example, flag true, full false and only-create true shows
    // the dialog with the "will be created" text.
    val canByPermission = hasFullAutoAdaptationRight || hasOnlyCreateAutoAdaptationRight
    if (canByFlag && canByPermission) {
        showDialog(
            dialogLocalInventory(
                message = dialogMessage,
                onConfirm = {
                    hideDialog()
                    topTaskV2Analytics.autoAdaptationConfirmed()
                    workWithAutoAdaptation(uiTopTaskProduct)
                },
                onDecline = {
                    hideDialog()
                    topTaskV2Analytics.autoAdaptationDeclined()
                },
            ),
        )
        // Returning here skips the status update. Only the dialog's confirm callback leads on, to
        // workWithAutoAdaptation. Decline just hides the dialog and logs analytics.
        return
    }

    runCatching {
        // A null stock is sent as quantity 0f.
        setProductStatus(
            productId = uiTopTaskProduct.id,
            status = TopTaskProductStatusShelf.OUT_OF_STOCK,
            quantity = uiTopTaskProduct.stock ?: 0f,
        )
    }.onFailure {
        Logger.e("", it)
        // A cancelled coroutine rethrows here instead of reporting the error
        if (it is CancellationException) currentCoroutineContext().ensureActive()
        handleAuraTasksError(it)
    }
}
