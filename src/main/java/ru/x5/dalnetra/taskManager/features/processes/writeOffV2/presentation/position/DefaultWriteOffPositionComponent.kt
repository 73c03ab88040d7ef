package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

private const val BIG_COUNT = 300
/**
 * Public so other files can reuse this exact user-facing text.
 */
const val DEFAULT_DEFECT_NAME = "Потери по истеч. срока годности"
