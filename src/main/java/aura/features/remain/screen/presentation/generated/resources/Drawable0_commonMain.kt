/*
 * Declares the ic_ai_chat XML drawable on Res.drawable, built lazily on first read. Its one
 * unqualified item has offset and size -1, so the whole file is read.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.remain.screen.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/aura.features.remain.screen.presentation.generated.resources/"

val Res.drawable.ic_ai_chat: DrawableResource by lazy {
  DrawableResource("drawable:ic_ai_chat", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_ai_chat.xml", -1, -1),
  ))
}
