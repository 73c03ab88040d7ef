package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

/**
 * Bridges the suspending getString into non-suspending code; the caller waits until the resource
 * is loaded.
 */
internal fun getStringBlocking(resource: StringResource): String = runBlocking { getString(resource) }

private const val KEY_SCAN_HARDWARE = "scanHardwareList"
private const val ALCOHOL_BOX_AFFORDANCE = "alcohol-box"
private const val ALCOHOL_STAMP_AFFORDANCE = "alcohol-alcohol-stamp"
