/*
 * Permission key checked to decide whether write-off types are disabled.
 */
@file:JvmName("WriteOffPermissionsImplKt")

package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.repository.types

internal const val AURA_WRITE_OFF_GK_DISABLE_TS5_PERMISSION = "AURA_WRITE_OFF_GK_DISABLE_TS5"
