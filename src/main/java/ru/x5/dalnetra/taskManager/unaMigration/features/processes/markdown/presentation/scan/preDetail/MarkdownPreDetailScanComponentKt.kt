/*
 * Sets the JVM class name for this file's top-level declarations.
 */
@file:JvmName("MarkdownPreDetailScanComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail

private const val KEY_SCAN_HARDWARE : String = "scanHardware"
