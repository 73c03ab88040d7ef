/*
 * Registers the onboarding logo as a lazy Res.drawable property and adds it under its bare name to
 * a map the caller supplies.
 */
package talvonia.aichat.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/talvonia.aichat.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ai_chat_onboarding_screen_logo", Res.drawable.ai_chat_onboarding_screen_logo)
}

/**
 * String entries give an offset and length inside a shared .cvr file, but this item has no
 * qualifiers, uses -1 for both numbers and names the PNG itself.
 */
public val Res.drawable.ai_chat_onboarding_screen_logo: DrawableResource by lazy {
      DrawableResource(
        "drawable:ai_chat_onboarding_screen_logo",
        setOf(
          ResourceItem(setOf(),
            "${MD}drawable/ai_chat_onboarding_screen_logo.png", -1, -1),
        )
      )
    }
