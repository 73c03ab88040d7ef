/*
 * Tells whether a task acceptance status is the ACTIVE one.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.data.repository

import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TaskAcceptanceStatus

internal suspend fun TaskAcceptanceStatus.isActiveAcceptance(): Boolean {
    return this == TaskAcceptanceStatus.ACTIVE
}
