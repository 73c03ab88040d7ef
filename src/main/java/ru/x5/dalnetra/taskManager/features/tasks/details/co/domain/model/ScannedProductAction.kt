/*
 * Closed set of results a product scan can lead to: highlight an item, change its state, or show
 * an error with an optional title.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

sealed class ScannedProductAction {
    class HighLightProduct(val item: TaskItem) : ScannedProductAction()
    class ChangeProductState(val item: TaskItem) : ScannedProductAction()
    class ShowError(val title: String? = null, val message: String) : ScannedProductAction()
}
