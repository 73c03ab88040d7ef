/*
 * Declares one private key constant under the JVM facade SealingActionsComponentKt.
 */
@file:JvmName("SealingActionsComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions

private const val KEY_SCAN_HARDWARE = "scanHardware"
