/*
 * Holds one box's id, number, check status, optional plu and virtual flag.
 */
package ru.x5.mrm.acceptance.domain.orderDetails

class BoxInfo(
    val id: Long,
    val plu: String? = null,
    val number: String,
    val checkStatus: String,
    val isVirtual: Boolean = false
)
