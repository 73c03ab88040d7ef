/*
 * Declares nineteen string resources, each held in a private lazy value and exposed through a
 * read-only extension property on Res.string. A collector registers all of them under their plain
 * names. Each resource points at one byte range of values/strings.commonMain.cvr with an empty
 * qualifier set, so each records a single variant. No resource object exists until its getter
 * runs, and _collectCommonMainString1Resources calls every getter, so building the lookup map
 * creates all nineteen at once.
 */
package evmebex.features.tasks.details.local.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same prefix that Res.readBytes and Res.getUri prepend, so every ResourceItem path
 * below names a file in this module's composeResources directory.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.details.local.presentation.generated.resources/"

/**
 * The id carries a "string:" prefix while the second argument, the key, does not. The range is 94
 * bytes from offset 10476, ending at 10569, and the next entry starts at 10571.
 */
private val local_inventory_start_countingLazy: StringResource by lazy {
      StringResource("string:local_inventory_start_counting", "local_inventory_start_counting", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10476, 94),
      ))
}

/**
 * The first call builds the StringResource, and every later call returns that same instance from
 * the lazy.
 */
public val Res.string.local_inventory_start_counting: StringResource
  get() = local_inventory_start_countingLazy

/**
 * Ranges in this file follow one another in offset order with a one-byte gap. For example, 10571
 * plus 109 ends at 10680, and the next item begins at 10681. Editing a size here without shifting
 * every later offset would make neighbouring reads overlap or skip bytes.
 */
private val local_inventory_task_returned_to_workLazy: StringResource by lazy {
      StringResource("string:local_inventory_task_returned_to_work", "local_inventory_task_returned_to_work", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10571, 109),
      ))
}

public val Res.string.local_inventory_task_returned_to_work: StringResource
  get() = local_inventory_task_returned_to_workLazy

private val local_inventory_wanna_exit_without_savingLazy: StringResource by lazy {
      StringResource("string:local_inventory_wanna_exit_without_saving", "local_inventory_wanna_exit_without_saving", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10681, 121),
      ))
}

public val Res.string.local_inventory_wanna_exit_without_saving: StringResource
  get() = local_inventory_wanna_exit_without_savingLazy

/**
 * Short keys such as add, apply and cancel sit beside prefixed keys like global_add and
 * local_inventory__sort_apply. Each name is a separate key with its own byte range that doesn't
 * overlap any other.
 */
private val addLazy: StringResource by lazy {
      StringResource("string:add", "add", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10803, 15),
      ))
}

public val Res.string.add: StringResource
  get() = addLazy

private val applyLazy: StringResource by lazy {
      StringResource("string:apply", "apply", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10819, 21),
      ))
}

/**
 * As an extension on Res.string, this apply is reached only as Res.string.apply and leaves the
 * scope function apply on other receivers untouched.
 */
public val Res.string.apply: StringResource
  get() = applyLazy

private val cancelLazy: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10841, 22),
      ))
}

public val Res.string.cancel: StringResource
  get() = cancelLazy

private val common_navigation_cancelLazy: StringResource by lazy {
      StringResource("string:common_navigation_cancel", "common_navigation_cancel", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10864, 64),
      ))
}

public val Res.string.common_navigation_cancel: StringResource
  get() = common_navigation_cancelLazy

private val global_addLazy: StringResource by lazy {
      StringResource("string:global_add", "global_add", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10929, 34),
      ))
}

public val Res.string.global_add: StringResource
  get() = global_addLazy

private val global_cancelLazy: StringResource by lazy {
      StringResource("string:global_cancel", "global_cancel", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 10964, 41),
      ))
}

public val Res.string.global_cancel: StringResource
  get() = global_cancelLazy

private val local_inventory__sort_applyLazy: StringResource by lazy {
      StringResource("string:local_inventory__sort_apply", "local_inventory__sort_apply", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11006, 51),
      ))
}

public val Res.string.local_inventory__sort_apply: StringResource
  get() = local_inventory__sort_applyLazy

/**
 * The size counts bytes read from the cvr file: 99 bytes from 11058 end at 11156, and 11158 starts
 * the next range.
 */
private val local_inventory_add_products_to_countedLazy: StringResource by lazy {
      StringResource("string:local_inventory_add_products_to_counted", "local_inventory_add_products_to_counted", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11058, 99),
      ))
}

public val Res.string.local_inventory_add_products_to_counted: StringResource
  get() = local_inventory_add_products_to_countedLazy

private val local_inventory_cancel_button_textLazy: StringResource by lazy {
      StringResource("string:local_inventory_cancel_button_text", "local_inventory_cancel_button_text", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11158, 90),
      ))
}

public val Res.string.local_inventory_cancel_button_text: StringResource
  get() = local_inventory_cancel_button_textLazy

private val local_inventory_complete_button_textLazy: StringResource by lazy {
      StringResource("string:local_inventory_complete_button_text", "local_inventory_complete_button_text", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11249, 92),
      ))
}

public val Res.string.local_inventory_complete_button_text: StringResource
  get() = local_inventory_complete_button_textLazy

private val local_inventory_confirm_button_textLazy: StringResource by lazy {
      StringResource("string:local_inventory_confirm_button_text", "local_inventory_confirm_button_text", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11342, 91),
      ))
}

public val Res.string.local_inventory_confirm_button_text: StringResource
  get() = local_inventory_confirm_button_textLazy

private val local_inventory_countLazy: StringResource by lazy {
      StringResource("string:local_inventory_count", "local_inventory_count", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11434, 57),
      ))
}

public val Res.string.local_inventory_count: StringResource
  get() = local_inventory_countLazy

private val local_inventory_delete_button_textLazy: StringResource by lazy {
      StringResource("string:local_inventory_delete_button_text", "local_inventory_delete_button_text", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11492, 90),
      ))
}

public val Res.string.local_inventory_delete_button_text: StringResource
  get() = local_inventory_delete_button_textLazy

/**
 * This is 104 bytes from offset 11583, ending at 11686, with the next range at 11688 after the
 * usual one-byte gap.
 */
private val local_inventory_open_scanner_button_textLazy: StringResource by lazy {
      StringResource("string:local_inventory_open_scanner_button_text", "local_inventory_open_scanner_button_text", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11583, 104),
      ))
}

public val Res.string.local_inventory_open_scanner_button_text: StringResource
  get() = local_inventory_open_scanner_button_textLazy

private val local_inventory_pack_countLazy: StringResource by lazy {
      StringResource("string:local_inventory_pack_count", "local_inventory_pack_count", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11688, 70),
      ))
}

public val Res.string.local_inventory_pack_count: StringResource
  get() = local_inventory_pack_countLazy

/**
 * This is the last range declared here: 91 bytes from 11759, so this file reads nothing past byte
 * 11849.
 */
private val local_inventory_recount_button_textLazy: StringResource by lazy {
      StringResource("string:local_inventory_recount_button_text", "local_inventory_recount_button_text", setOf(
          ResourceItem(setOf(),
    "${MD}values/strings.commonMain.cvr", 11759, 91),
      ))
}

public val Res.string.local_inventory_recount_button_text: StringResource
  get() = local_inventory_recount_button_textLazy

/**
 * Keys here drop the "string:" prefix of the id, so a lookup uses "add", not "string:add". Because
 * put replaces any value already stored, a key also written by another collector keeps whichever
 * value was put last.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  map.put("local_inventory_start_counting", Res.string.local_inventory_start_counting)
  map.put("local_inventory_task_returned_to_work", Res.string.local_inventory_task_returned_to_work)
  map.put("local_inventory_wanna_exit_without_saving", Res.string.local_inventory_wanna_exit_without_saving)
  // Each put reads an extension getter, which forces its lazy, so once this function returns all
  // nineteen StringResource objects exist.
  map.put("add", Res.string.add)
  map.put("apply", Res.string.apply)
  map.put("cancel", Res.string.cancel)
  map.put("common_navigation_cancel", Res.string.common_navigation_cancel)
  map.put("global_add", Res.string.global_add)
  map.put("global_cancel", Res.string.global_cancel)
  map.put("local_inventory__sort_apply", Res.string.local_inventory__sort_apply)
  map.put("local_inventory_add_products_to_counted", Res.string.local_inventory_add_products_to_counted)
  map.put("local_inventory_cancel_button_text", Res.string.local_inventory_cancel_button_text)
  map.put("local_inventory_complete_button_text", Res.string.local_inventory_complete_button_text)
  map.put("local_inventory_confirm_button_text", Res.string.local_inventory_confirm_button_text)
  map.put("local_inventory_count", Res.string.local_inventory_count)
  map.put("local_inventory_delete_button_text", Res.string.local_inventory_delete_button_text)
  map.put("local_inventory_open_scanner_button_text", Res.string.local_inventory_open_scanner_button_text)
  map.put("local_inventory_pack_count", Res.string.local_inventory_pack_count)
  // The key list mirrors the declarations above. A resource declared without a put here stays
  // reachable through its property but is absent from what this collector adds to the lookup map.
  map.put("local_inventory_recount_button_text", Res.string.local_inventory_recount_button_text)
}
