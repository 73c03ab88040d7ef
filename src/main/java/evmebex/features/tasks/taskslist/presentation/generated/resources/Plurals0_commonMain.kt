/*
 * Declares the one plural resource, days_units, and the step that registers it in the plurals map
 * that the collectors file builds.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.tasks.taskslist.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/evmebex.features.tasks.taskslist.presentation.generated.resources/"

/**
 * The empty qualifier set makes this the only, unqualified variant, read from the plurals file
 * under MD.
 */
public val Res.plurals.days_units: PluralStringResource by lazy {
      PluralStringResource("plurals:days_units", "days_units", setOf(
          ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 67),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // The key repeats the name given to the resource; adding the same key again would replace the
  // entry.
  map.put("days_units", Res.plurals.days_units)
}
