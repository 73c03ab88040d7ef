/*
 * Declares two internal XML drawables on Res.drawable, reachable only within this module. Each
 * lazy value wraps a single unqualified item, and offset and size of -1 mean the full file is
 * read.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.features.tasks.details.bakeryphototask.presentation.generated.resources/"

internal val Res.drawable.ic_arrow_back: DrawableResource by lazy {
  DrawableResource("drawable:ic_arrow_back", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_arrow_back.xml", -1, -1),
  ))
}

internal val Res.drawable.ic_question_circle: DrawableResource by lazy {
  DrawableResource("drawable:ic_question_circle", setOf(
    ResourceItem(setOf(), "${MD}drawable/ic_question_circle.xml", -1, -1),
  ))
}
