/*
 * Fixes the JVM class name for these file-level constants, which list the PDF and image extensions
 * and MIME types; the image sets are visible module-wide.
 */
@file:JvmName("PlanogramPlacementComponentKt")

package ru.x5.dalnetra.taskManager.features.products.placement.presentation.component

private const val PDF_EXTENSION = "pdf"
private const val PDF_MIME_TYPE = "application/pdf"

internal val IMAGE_MIME_TYPES: Set<String> = setOf("image/png", "image/jpeg", "image/jpg")
internal val IMAGE_EXTENSIONS: Set<String> = setOf("png", "jpeg", "jpg")
