package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

/** Completion callback for an activation that does nothing. */
internal val emptyOnCompleteReasons: (Any?, Any?) -> Unit = { _, _ -> }
