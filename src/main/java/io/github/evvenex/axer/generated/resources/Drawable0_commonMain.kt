/*
 * Declares each drawable as a lazily built DrawableResource whose id is "drawable:" plus its name
 * and whose one item points at a file under the MD prefix. It also registers all eight under their
 * bare names for the drawable map in ActualResourceCollectors. The collector reads every property,
 * so one call creates all eight resources at once instead of one per first use.
 */
@file:OptIn(InternalResourceApi::class)

package io.github.evvenex.axer.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Same prefix Res prepends in readBytes and getUri, so item paths and raw reads resolve inside one
 * folder.
 */
private const val MD: String = "composeResources/io.github.evvenex.axer.generated.resources/"

/**
 * Keys equal the part of each id after "drawable:", for example "ic_sql" for "drawable:ic_sql";
 * putting an existing key again would replace the earlier entry.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ic_database_remove", Res.drawable.ic_database_remove)
  map.put("ic_export_logs", Res.drawable.ic_export_logs)
  map.put("ic_github", Res.drawable.ic_github)
  map.put("ic_logo", Res.drawable.ic_logo)
  map.put("ic_nest_remote", Res.drawable.ic_nest_remote)
  map.put("ic_sql", Res.drawable.ic_sql)
  map.put("logo_circle", Res.drawable.logo_circle)
  map.put("network_off", Res.drawable.network_off)
}

/**
 * One ResourceItem with an empty qualifier set means this single file is used for every
 * configuration.
 */
public val Res.drawable.ic_database_remove: DrawableResource by lazy {
      DrawableResource("drawable:ic_database_remove", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_database_remove.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_export_logs: DrawableResource by lazy {
      DrawableResource("drawable:ic_export_logs", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_export_logs.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_github: DrawableResource by lazy {
      DrawableResource("drawable:ic_github", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_github.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_logo: DrawableResource by lazy {
      DrawableResource("drawable:ic_logo", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_logo.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_nest_remote: DrawableResource by lazy {
      DrawableResource("drawable:ic_nest_remote", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_nest_remote.xml", -1, -1),
      ))
    }

public val Res.drawable.ic_sql: DrawableResource by lazy {
      DrawableResource("drawable:ic_sql", setOf(
        ResourceItem(setOf(), "${MD}drawable/ic_sql.xml", -1, -1),
      ))
    }

/**
 * Unlike the other drawables, this one points at a PNG file rather than an XML file.
 */
public val Res.drawable.logo_circle: DrawableResource by lazy {
      DrawableResource("drawable:logo_circle", setOf(
        ResourceItem(setOf(), "${MD}drawable/logo_circle.png", -1, -1),
      ))
    }

public val Res.drawable.network_off: DrawableResource by lazy {
      DrawableResource("drawable:network_off", setOf(
        ResourceItem(setOf(), "${MD}drawable/network_off.xml", -1, -1),
      ))
    }
