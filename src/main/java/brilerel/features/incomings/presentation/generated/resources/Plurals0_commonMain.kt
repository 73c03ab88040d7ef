/*
 * Declares this module's plural strings and registers them by name. Each Res.plurals property
 * lazily builds one PluralStringResource that points at a slice of the shared
 * strings.commonMain.cvr file, and caches it after first access.
 * _collectCommonMainPlurals0Resources reads all four into the map that allPluralStringResources
 * fills once.
 */
package brilerel.features.incomings.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Same prefix that Res.readBytes and Res.getUri prepend, so these paths resolve in that folder.
 */
private const val MD: String = "composeResources/brilerel.features.incomings.presentation.generated.resources/"

@OptIn(InternalResourceApi::class)
internal val Res.plurals.incomings_external_alcohol_set_marks_deleted: PluralStringResource by 
        lazy { 
            // The id adds a "plurals:" prefix to the bare key. The empty qualifier set makes this
            // the only variant, and 10 and 176 are the byte offset and size, so the slice ends at
            // 186.
            PluralStringResource(
          "plurals:incomings_external_alcohol_set_marks_deleted", 
        "incomings_external_alcohol_set_marks_deleted", 
        setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 10, 176)
      )
        ) 
        }

@OptIn(InternalResourceApi::class)
internal val Res.plurals.receipt_positions_clean_selected_items: PluralStringResource by 
        lazy { 
            // Begins at 187, just past the previous slice's end; the four slices follow each other
            // in the file.
            PluralStringResource(
          "plurals:receipt_positions_clean_selected_items", 
        "receipt_positions_clean_selected_items", 
        setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 187, 399)
      )
        ) 
        }

@OptIn(InternalResourceApi::class)
internal val Res.plurals.receipt_positions_marks_deleted: PluralStringResource by 
        lazy { 
            PluralStringResource(
          "plurals:receipt_positions_marks_deleted", 
        "receipt_positions_marks_deleted", 
        setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 587, 163)
      )
        ) 
        }

@OptIn(InternalResourceApi::class)
internal val Res.plurals.reclamation_delete_positions: PluralStringResource by 
        lazy { 
            PluralStringResource(
          "plurals:reclamation_delete_positions", 
        "reclamation_delete_positions", 
        setOf(
        ResourceItem(setOf(), 
            "${MD}values/strings.commonMain.cvr", 751, 718)
      )
        ) 
        }

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
  // Keys match each resource's key argument, and put overwrites any entry already under the same
  // key.
  map.put("incomings_external_alcohol_set_marks_deleted", Res.plurals.incomings_external_alcohol_set_marks_deleted)
      map.put("receipt_positions_clean_selected_items", Res.plurals.receipt_positions_clean_selected_items)
      map.put("receipt_positions_marks_deleted", Res.plurals.receipt_positions_marks_deleted)
      map.put("reclamation_delete_positions", Res.plurals.reclamation_delete_positions)
}
