/*
 * Asks a card to open a scanner; item-storages cards require a receipt document.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

data object TaskCardScanRequested : DigitalCoreTaskCardAction
