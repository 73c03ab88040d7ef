package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

/** Slot transformer that activates the given configuration. */
internal fun <C : Any> openReasonsActivate(configuration: C): (C?) -> C = { configuration }
