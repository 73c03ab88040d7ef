/*
 * Coordinates a task screen's domain calls between the task repository and the price-tag print
 * data manager. The repository's task stream is combined with the shared print data stream, and
 * each pair is mapped together with a permission flag into a TopTask. Calling load fetches the
 * task and then requests print data for its items' plu values. Item, state, layout and
 * reassignment changes are forwarded to the repository or print data manager. A scanned barcode is
 * resolved against GK product data into a ScannedProductOrPriceTag.
 */
package ru.x5.mrm.top.v2.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.gk.helper.PriceTagActionType
import ru.x5.mrm.gk.model.priceCheck.VerificationStatus
import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.printPriceTag.printData.PrintPriceTagsDataManager
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.top.v2.data.TopTaskRepository
import ru.x5.mrm.top.v2.data.model.ChangeCheckShelfItemRequest
import ru.x5.mrm.top.v2.data.model.ChangeStateRequestBody
import ru.x5.mrm.userPermission.permissions.task.top.TopTaskPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class TopTaskInteractor(
    private val repository: TopTaskRepository,
    private val userPermissionProvider: UserPermissionProvider,
    private val printPriceTagsDataManager: PrintPriceTagsDataManager
) {

    fun subscribeOnTask(taskId: String): Flow<TopTask> {

        val topTaskFlow = repository.subscribeOnTask(taskId)
        val printDataFlow = printPriceTagsDataManager.subscribeOnPrintData()

        // combine emits only after both flows have produced a value, then again on each new value
        // from either. The permission is re-read on every emission. distinctUntilChanged drops a
        // result equal to the previous one.
        return topTaskFlow
            .combine(printDataFlow) { topTask, printData ->
                TopTaskMapper(
                    topTask,
                    printData,
                    userPermissionProvider.isUserPermissionGranted(
                        TopTaskPermissionType.CHECK_SHELF_TASK_AUTO_ADAPTATION
                    )
                )
            }
            .distinctUntilChanged()
    }

    /**
     * Получаем список печатаемых ST и описание документа на печать этикеток
     */
    suspend fun load(taskId: String, isInitialLoad: Boolean) {
        val entity = repository.loadTask(taskId, isInitialLoad)
        // Print data is requested only after loadTask returns, using each loaded item's plu in
        // item order. If loadTask throws, no print data is requested.
        printPriceTagsDataManager.loadPrintData(true, entity.taskItemEntities.map { it.plu })
    }

    suspend fun updateTaskAfterReassigned(taskId: String) {
        repository.updateTaskAfterReassigned(taskId)
    }

    suspend fun changeItem(
        taskId: String,
        itemId: String,
        actualStock: Float,
        productState: TaskItemProductState? = null,
        priceTagState: TaskItemPriceTagState? = TaskItemPriceTagState.WITHOUT_CHECK,
        isEnteredManually: Boolean = false,
        isTypesetting: Boolean? = null
    ) {
        // Null states send null ids. priceTagState defaults to WITHOUT_CHECK, so callers that omit
        // it still send that id, while an explicit null sends none.
        val requestBody = ChangeCheckShelfItemRequest(
            itemId,
            actualStock,
            productState?.id,
            priceTagState?.id,
            isEnteredManually,
            isTypesetting,
        )
        repository.updateItem(taskId, requestBody)
    }

    suspend fun getScannedProductOrPriceTag(scannedBarCode: String): ScannedProductOrPriceTag? {
        // Only the first result for the single barcode is used, and an empty result gives null.
        val data = repository.getProductsFromGk(listOf(scannedBarCode)).firstOrNull()

        // A result missing either article or fullName yields null rather than a partial value.
        return if (data?.article == null || data.fullName == null) {
            null
        } else {
            // Both NOT_FOUND and a missing status still return the product, with a null price tag
            // action.
            val state = when (data.verificationStatus) {
                VerificationStatus.PRICE_TAG_CORRECT -> PriceTagActionType.NOTHING
                VerificationStatus.PRICE_TAG_INCORRECT -> PriceTagActionType.CHANGE
                VerificationStatus.NOT_FOUND, null -> null
            }
            ScannedProductOrPriceTag(data.article!!, data.fullName!!, state)
        }
    }

    suspend fun updateSelectedLayout(priceTagLayout: PriceTagLayout) {
        printPriceTagsDataManager.updateLayout(priceTagLayout)
    }

    suspend fun changeTaskState(
        taskId: String,
        state: TaskState,
        isForce: Boolean? = null
    ) {
        // The state is sent as its enum name lower-cased, and isForce is passed through as is,
        // including null.
        repository.changeTaskState(taskId, ChangeStateRequestBody(state.name.toDefaultLowerCase(), isForce))
    }

    /**
     * Returns whatever the repository's update call returns.
     */
    suspend fun updateProductFromGk(taskId: String, plu: String) = repository.updateItemFromGk(taskId, plu)
}
