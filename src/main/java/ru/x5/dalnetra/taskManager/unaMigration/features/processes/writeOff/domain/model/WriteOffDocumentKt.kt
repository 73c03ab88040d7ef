/*
 * JvmName fixes the Java-facing class name for three file-private string codes usable only here.
 */
@file:JvmName("WriteOffDocumentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model

private const val USUAL_WRITE_OFF_CODE: String = "0"

private const val ALCOHOL_WITH_SCAN_WRITE_OFF_CODE: String = "1"

private const val ALCOHOL_WITHOUT_SCAN_WRITE_OFF_CODE: String = "2"
