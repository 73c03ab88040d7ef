/*
 * Declares the sealing package's single plural resource and a collector that adds it to a caller's
 * map under its key. The resource is built lazily on first access.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.sealing.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

private const val MD = "composeResources/evmebex.unamigration.features.processes.sealing.presentation.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  map.put("features_processes_sealing__seal_actions_not_sent", Res.plurals.features_processes_sealing__seal_actions_not_sent)
}

/**
 * One default item with no qualifiers: offset 10 and size 386 cover bytes 10 through 395 of the
 * plurals .cvr file.
 */
internal val Res.plurals.features_processes_sealing__seal_actions_not_sent: PluralStringResource by lazy {
      PluralStringResource(
      id = "plurals:features_processes_sealing__seal_actions_not_sent",
      key = "features_processes_sealing__seal_actions_not_sent",
      items = setOf(
        ResourceItem(setOf(), "${MD}values/plurals.commonMain.cvr", 10, 386),
      )
    )
}
