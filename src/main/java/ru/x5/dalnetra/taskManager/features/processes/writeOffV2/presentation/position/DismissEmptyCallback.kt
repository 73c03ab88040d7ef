package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

/** Completion callback for a dismiss that does nothing. */
internal val emptyDismiss: (Any?, Any?) -> Unit = { _, _ -> }
