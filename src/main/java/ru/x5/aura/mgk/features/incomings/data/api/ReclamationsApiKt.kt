/*
 * Fixes the JVM facade name and holds a file-private attachment field name.
 */
@file:JvmName("ReclamationsApiKt")

package ru.x5.aura.mgk.features.incomings.data.api

private const val ATTACHMENT_FILE_FIELD = "content"
