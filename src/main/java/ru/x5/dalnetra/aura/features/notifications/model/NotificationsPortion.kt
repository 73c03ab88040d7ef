/*
 * Holds one page of notifications with the ids of its neighbouring pages.
 */
package ru.x5.dalnetra.aura.features.notifications.model

data class NotificationsPortion(
    val nextPortionId: String?,
    val previousPortionId: String?,
    val notifications: List<Notification>
) {
    /**
     * Checks only the list, so an empty page can still carry cursors to other pages.
     */
    fun isEmpty(): Boolean {
        return notifications.isEmpty()
    }
}
