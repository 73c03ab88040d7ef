/*
 * Declares two string resources as lazy extension properties on Res.string, so each StringResource
 * is built once, on first access. Both point into the same commonMain strings file under the MD
 * prefix, with no qualifiers, each at its own offset and byte size. The first covers bytes 10 to
 * 80 and the second starts at 82.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix of every resource path below; the strings file path is built by appending to it.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.generated.resources/"

public val Res.string.fact_quantity_change_button: StringResource by lazy {
  StringResource("string:fact_quantity_change_button", "fact_quantity_change_button", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 71),
  ))
}

public val Res.string.save_fact_quantity_button: StringResource by lazy {
  StringResource("string:save_fact_quantity_button", "save_fact_quantity_button", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 82, 69),
  ))
}
