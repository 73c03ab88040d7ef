package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Key of the scanner's child context; it must not clash with any other child key of this
 * component.
 */
private const val SCANNER_CHILD_CONTEXT_KEY = "priceCheckScanner"
