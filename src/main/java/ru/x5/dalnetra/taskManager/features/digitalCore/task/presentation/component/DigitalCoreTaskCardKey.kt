/*
 * Memberless marker type that features return as a card's key.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

internal interface DigitalCoreTaskCardKey
