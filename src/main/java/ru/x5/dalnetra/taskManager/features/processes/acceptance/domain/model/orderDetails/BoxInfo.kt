/*
 * Box record; plu defaults to null and isVirtual to false.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.orderDetails

class BoxInfo(
    val id: Long,
    val plu: String? = null,
    val number: String,
    val checkStatus: String,
    val isVirtual: Boolean = false
)
