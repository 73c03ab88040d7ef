/*
 * Names the JVM file class and declares one private string constant.
 */
@file:JvmName("InitialEntryComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry

private const val KEY_SCAN_HARDWARE = "scanHardware"
