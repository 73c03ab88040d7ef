/*
 * Bundles what a task status header shows: priority, deadline, icon and optional assignee details.
 * isDaysTimer defaults to false.
 */
package ru.x5.mrm.core.model

import android.graphics.drawable.Drawable
import java.time.LocalDateTime

data class TaskStatusHeaderData(
    val priority: Priority,
    val deadLine: LocalDateTime,
    val icon: Drawable,
    val employeeId: Int? = null,
    val photoUrl: String? = null,
    val shortName: String? = null,
    val isDaysTimer: Boolean = false,
)
