/*
 * Treats any string that begins with "http", in any letter case, as a URL.
 */
@file:JvmName("TopTaskRootComponentKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

import kotlin.text.startsWith

internal fun String.isUrl(): Boolean = startsWith("http", ignoreCase = true)
