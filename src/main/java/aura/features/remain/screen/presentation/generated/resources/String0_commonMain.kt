/*
 * Registers the five string resources of this package and defines each as a lazily created
 * StringResource. Every entry points into the same strings.commonMain.cvr file with no qualifiers,
 * so one default value serves all configurations.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.remain.screen.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("ai_chat", Res.string.ai_chat)
  map.put("analytics", Res.string.analytics)
  map.put("local_inventory_schedule", Res.string.local_inventory_schedule)
  map.put("main", Res.string.main)
  map.put("support_requests", Res.string.support_requests)
}

/**
 * This is the same folder prefix that Res.readBytes uses, so paths here resolve alongside it.
 */
private const val MD: String = "composeResources/aura.features.remain.screen.presentation.generated.resources/"

public val Res.string.ai_chat: StringResource by lazy {
  // The last two ResourceItem arguments are the offset and size within the file, so ai_chat spans
  // bytes 10 to 52 and analytics starts at 54.
  StringResource("string:ai_chat", "ai_chat",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 43),
    )
  )
}

public val Res.string.analytics: StringResource by lazy {
  StringResource("string:analytics", "analytics",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54, 45),
    )
  )
}

public val Res.string.local_inventory_schedule: StringResource by lazy {
  StringResource("string:local_inventory_schedule", "local_inventory_schedule",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 100, 96),
    )
  )
}

public val Res.string.main: StringResource by lazy {
  StringResource("string:main", "main",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 197, 32),
    )
  )
}

public val Res.string.support_requests: StringResource by lazy {
  StringResource("string:support_requests", "support_requests",
    setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 230, 88),
    )
  )
}
