/*
 * Holds a task count for one type, decoded by kotlinx.serialization, with an optional percent and
 * an overdue flag.
 */
package ru.x5.mrm.home.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isHasOverdue is read from the has_overdue_tasks key, and percent is the only field that may be
 * null.
 */
@Serializable
class TaskCounter(
        val type : String,
        @SerialName("in_progress")
        val inProgress: Int,
        val percent : Float?,
        @SerialName("has_overdue_tasks")
        val isHasOverdue: Boolean
)
