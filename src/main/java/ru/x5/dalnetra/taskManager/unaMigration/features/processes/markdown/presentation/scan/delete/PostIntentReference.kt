package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

// Reference for postIntent
internal fun MarkdownDetailScanDeleteComponent.postIntentReference(): (MarkdownDetailScanDeleteComponent.Intent) -> Unit =
    ::postIntent
