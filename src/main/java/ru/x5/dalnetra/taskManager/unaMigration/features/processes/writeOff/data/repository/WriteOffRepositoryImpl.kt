package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.repository

private const val WRITE_OFF_LIMIT = 1000

private const val ORIGIN_MRM = "MRM"
