/*
 * Holds the permission code strings that several main screen visibility use cases pass unchanged
 * to the permissions repository.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.domain.permissions

internal object ReMainPermissions {
    const val PERMISSION_DORVELIO_REPORTING = "DORVELIO_REPORTING"
    const val PERMISSION_AURA_NAVIGATION_BAR_REQUESTS = "AURA_NAVIGATION_BAR_REQUESTS"
    const val PERMISSION_AURA_TASK_INVENTORY_SCHEDULE_READ = "AURA:TASK:INVENTORY:SCHEDULE:READ"
}
