/*
 * Declares the yes and no string resources as lazy extension properties on Res.string, each
 * pointing into one strings file under MD.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.taskManager.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * The path prefix that every resource item here is built on.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.taskManager.generated.resources/"

/**
 * lazy builds the StringResource on first access and then keeps that one instance.
 */
public val Res.string.no: StringResource by lazy {
  StringResource("string:no", "no", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 14),
  ))
}

public val Res.string.yes: StringResource by lazy {
  StringResource("string:yes", "yes", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25, 15),
  ))
}
