/*
 * Immutable domain model of a task and the products it covers. TopTask holds the task's priority,
 * deadline, state, assignee and instruction alongside its product list. Each Product carries a
 * shelf status, availability flags and optional stock and price figures, with an optional Photo
 * nested inside.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

/**
 * The optional fields, including itemsBatchSize, default to null when left out, so callers may
 * omit them.
 */
data class TopTask(
    val id: String,
    val priority: TaskPriority,
    val deadline: LocalDateTime,
    val shortDescription: String,
    val state: TaskState,
    val departmentName: String?,
    val instruction: String?,
    val products: List<Product>,
    val taskSystemCode: TaskSystemCode,
    val taskAssignee: TaskAssignee?,
    val itemsBatchSize: Int? = null,
) {

    /**
     * stock, sellingPrice, regularPrice and merchandiseGroupId default to null. The
     * auto-adaptation check treats a null stock as zero.
     */
    data class Product(
        val id: String,
        val plu: String,
        val name: String,
        val photo: Photo?,
        val unit: ProductUnit,
        val statusShelf: TopTaskProductStatusShelf,
        val absentInGk: Boolean,
        val onDto: Boolean,
        val isLocalInventoryAllowed: Boolean,
        val stock: Float? = null,
        val sellingPrice: Float? = null,
        val regularPrice: Float? = null,
        val merchandiseGroupId: String? = null
    ) {

        /**
         * Either URL may be null independently, even when the Photo itself is present.
         */
        data class Photo(
            val thumbnail: String?,
            val fullSize: String?,
        )
    }
}
