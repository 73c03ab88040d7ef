/*
 * Lists the user actions the product info screen can send. Init carries the ids needed to load the
 * product, and MarkdownCreated reports the ids of the markdowns that were made.
 */
package ru.x5.mrm.expirationDate.ui.productInfo.model

sealed class ExpirationDateProductInfoUIEvent {
    class Init(val taskId: String, val productId: String) : ExpirationDateProductInfoUIEvent()

    object ProductPhotoClick : ExpirationDateProductInfoUIEvent()

    object NormalClick : ExpirationDateProductInfoUIEvent()

    object WriteOffClick : ExpirationDateProductInfoUIEvent()

    object CancelClick : ExpirationDateProductInfoUIEvent()

    object MarkdownClick : ExpirationDateProductInfoUIEvent()

    object MovementsClick : ExpirationDateProductInfoUIEvent()

    object BackClick : ExpirationDateProductInfoUIEvent()

    class MarkdownCreated(val createdMarkdownIds: List<Int>) : ExpirationDateProductInfoUIEvent()
}
