package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

/** Slot transformer that clears the active configuration. */
internal val setOnDismissNullDefault: (Any?) -> Nothing? = { null }
