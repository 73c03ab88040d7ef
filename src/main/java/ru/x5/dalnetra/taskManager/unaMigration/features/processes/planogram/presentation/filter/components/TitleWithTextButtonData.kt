/*
 * Holds a title string and the label of its text button.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.filter.components

class TitleWithTextButtonData(val title: String, val textButton: String)
