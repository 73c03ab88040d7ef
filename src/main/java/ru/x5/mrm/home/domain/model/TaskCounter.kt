/*
 * Holds one task type's own and store-wide in-progress counts and an overdue flag.
 */
package ru.x5.mrm.home.domain.model

class TaskCounter(
    val type: String,
    val counter: Int?,
    val storeCounter: Int?,
    val isHasOverdue: Boolean
)
