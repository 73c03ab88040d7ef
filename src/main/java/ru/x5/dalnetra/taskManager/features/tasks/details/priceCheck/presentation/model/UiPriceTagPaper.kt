/*
 * Two paper colours a price tag can have in the UI.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model

enum class UiPriceTagPaper { WHITE, YELLOW }
