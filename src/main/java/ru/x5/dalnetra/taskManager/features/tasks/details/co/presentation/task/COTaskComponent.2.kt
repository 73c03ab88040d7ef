/*
 * Holds file-private string constants: a "scanHardware" key and the PDF MIME type.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

private const val KEY_SCAN_HARDWARE: String = "scanHardware"
private const val TYPE_MIME_PDF: String = "application/pdf"
