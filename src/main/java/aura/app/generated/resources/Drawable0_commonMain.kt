/*
 * Declares one DrawableResource per vector drawable, each built on first use and exposed as an
 * extension property on Res.drawable, plus a collector that registers all six under their short
 * names. Each resource gets the id "drawable:" followed by its name, and a single ResourceItem
 * with an empty qualifier set and a path under MD. The collector reads every property, so calling
 * it builds all six resources at once.
 */
package aura.app.generated.resources

import kotlin.collections.setOf

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Same prefix that Res prepends in readBytes and getUri, so item paths and direct reads resolve
 * under one root.
 */
private const val MD: kotlin.String = "composeResources/aura.app.generated.resources/"

private val icCycloneLazy: Lazy<DrawableResource> = lazy {
      DrawableResource("drawable:ic_cyclone", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_cyclone.xml", -1, -1),
      ))
    }

/**
 * Delegating with by reads the Lazy's value, so the first access builds the resource and later
 * accesses return that same object.
 */
public val Res.drawable.ic_cyclone: DrawableResource by icCycloneLazy

private val icRotateRightLazy: Lazy<DrawableResource> = lazy {
      DrawableResource("drawable:ic_rotate_right", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_rotate_right.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_rotate_right: DrawableResource by icRotateRightLazy

private val icCodeLazy: Lazy<DrawableResource> = lazy {
      DrawableResource("drawable:ic_code", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_code.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_code: DrawableResource by icCodeLazy

private val icKeyLazy: Lazy<DrawableResource> = lazy {
      DrawableResource("drawable:ic_key", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_key.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_key: DrawableResource by icKeyLazy

private val icLogoutLazy: Lazy<DrawableResource> = lazy {
      DrawableResource("drawable:ic_logout", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_logout.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_logout: DrawableResource by icLogoutLazy

private val icSupportAgentLazy: Lazy<DrawableResource> = lazy {
      DrawableResource("drawable:ic_support_agent", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_support_agent.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_support_agent: DrawableResource by icSupportAgentLazy

/**
 * The InternalResourceApi annotation marks this collector as internal resource API, so call sites
 * must opt in to it.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys drop the "drawable:" prefix used in the id, for example ic_cyclone rather than
  // drawable:ic_cyclone; put replaces the value on a repeated key, so each name maps to one
  // resource.
  map.put("ic_cyclone", Res.drawable.ic_cyclone)
  map.put("ic_rotate_right", Res.drawable.ic_rotate_right)
  map.put("ic_code", Res.drawable.ic_code)
  map.put("ic_key", Res.drawable.ic_key)
  map.put("ic_logout", Res.drawable.ic_logout)
  map.put("ic_support_agent", Res.drawable.ic_support_agent)
}
