/*
 * Fixes the JVM class name and holds a file-private log tag.
 */
@file:JvmName("DebugMenuComponentKt")

package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu

private const val LOG_TAG = "DefaultDebugMenuComponent"
