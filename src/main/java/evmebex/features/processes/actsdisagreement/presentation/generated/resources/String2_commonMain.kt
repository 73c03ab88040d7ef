package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem path starts with this prefix. It must match the directory the resources are
 * packaged under, or the reads fail.
 */
private const val MD = "composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/"

/**
 * lazy builds the StringResource once, on first access, and then reuses it.
 */
val Res.string.features_processes_acts_disagreement__ttn_number_short_format: StringResource
    by lazy {
      // Each item is a byte range in strings.commonMain.cvr. Here 23176 + 101 = 23277, and the
      // next entry starts at 23278, so the entries follow in order with one byte between them.
      // Changing one length moves every later offset.
      StringResource("string:features_processes_acts_disagreement__ttn_number_short_format",
          "features_processes_acts_disagreement__ttn_number_short_format",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23176L, 101L)))
    }

val Res.string.features_processes_acts_disagreement__volume_error_message: StringResource
    by lazy {
      StringResource("string:features_processes_acts_disagreement__volume_error_message",
          "features_processes_acts_disagreement__volume_error_message",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23278L, 174L)))
    }

val Res.string.features_processes_acts_disagreement__was_deleted: StringResource
    by lazy {
      StringResource("string:features_processes_acts_disagreement__was_deleted",
          "features_processes_acts_disagreement__was_deleted",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23453L, 77L)))
    }

val Res.string.features_processes_acts_disagreement__what_quantity_you_want_to_delete:
        StringResource by lazy {
      StringResource("string:features_processes_acts_disagreement__what_quantity_you_want_to_delete",
          "features_processes_acts_disagreement__what_quantity_you_want_to_delete",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23531L, 166L)))
    }

val Res.string.features_processes_acts_disagreement__write_off_product_added: StringResource
    by lazy {
      StringResource("string:features_processes_acts_disagreement__write_off_product_added",
          "features_processes_acts_disagreement__write_off_product_added",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23698L, 113L)))
    }

val Res.string.features_processes_acts_disagreement__yes: StringResource by
        lazy {
      // An empty qualifier set means this is the only default item. No locale-specific variant is
      // listed.
      StringResource("string:features_processes_acts_disagreement__yes",
          "features_processes_acts_disagreement__yes",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23812L, 57L)))
    }

/**
 * The key is the bare name, without the "string:" prefix. put overwrites, so a name collected
 * twice keeps the last value.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  map.put("features_processes_acts_disagreement__ttn_number_short_format", Res.string.features_processes_acts_disagreement__ttn_number_short_format)
  map.put("features_processes_acts_disagreement__volume_error_message", Res.string.features_processes_acts_disagreement__volume_error_message)
  map.put("features_processes_acts_disagreement__was_deleted", Res.string.features_processes_acts_disagreement__was_deleted)
  map.put("features_processes_acts_disagreement__what_quantity_you_want_to_delete", Res.string.features_processes_acts_disagreement__what_quantity_you_want_to_delete)
  map.put("features_processes_acts_disagreement__write_off_product_added", Res.string.features_processes_acts_disagreement__write_off_product_added)
  map.put("features_processes_acts_disagreement__yes", Res.string.features_processes_acts_disagreement__yes)
}
