/*
 * Name given to the single fixed USUAL write-off type.
 */
@file:JvmName("TS5WriteOffTypesRepositoryKt")

package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types

const val DEFAULT_WRITE_OFF_NAME = "Списание неалкогольной продукции"
