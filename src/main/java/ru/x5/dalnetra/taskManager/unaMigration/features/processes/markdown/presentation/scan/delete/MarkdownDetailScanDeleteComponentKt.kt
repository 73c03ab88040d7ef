/*
 * Declares one file-private string constant under the JVM class name
 * MarkdownDetailScanDeleteComponentKt.
 */
@file:JvmName("MarkdownDetailScanDeleteComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete

private const val KEY_SCAN_HARDWARE = "scanHardware"
