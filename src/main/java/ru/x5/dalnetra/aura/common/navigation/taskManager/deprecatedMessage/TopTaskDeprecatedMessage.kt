/*
 * Holds a Russian notice that the old availability task is reachable only without the
 * AURA_CHECK_SHELF_TASK_V2 permission.
 */
package ru.x5.dalnetra.aura.common.navigation.taskManager.deprecatedMessage

public const val TOP_TASK_DEPRECATED_MESSAGE: String =
    "Старая задача доступности. Переход на нее возможен, если нет пермишена " +
        "AURA_CHECK_SHELF_TASK_V2 для новой доступности"
