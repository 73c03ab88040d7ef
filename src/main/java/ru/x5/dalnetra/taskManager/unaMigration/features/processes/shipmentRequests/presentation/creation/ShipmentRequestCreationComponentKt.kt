/*
 * Resolves a Compose string resource synchronously by blocking the caller on the suspending
 * getString, and sets a private name length limit of 42.
 */
@file:JvmName("ShipmentRequestCreationComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

fun getStringBlocking(resource: StringResource): String = runBlocking { getString(resource) }

private const val NAME_MAX_SYMBOLS = 42
