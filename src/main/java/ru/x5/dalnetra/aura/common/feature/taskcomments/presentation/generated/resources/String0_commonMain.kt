/*
 * Describes each comment-feature string as a lazily built StringResource property on Res.string,
 * and lets a caller register all of them by name in a map. Each property holds an id (its name
 * prefixed with "string:"), a key, and one ResourceItem with an empty qualifier set. That item
 * points at a slice of the shared strings.commonMain.cvr file, given as an offset and a size.
 * Nothing here reads the file; the properties only record where each string lives.
 * _collectCommonMainString0Resources reads every property, so one call creates all of them.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem path is this prefix followed by "values/strings.commonMain.cvr", so changing
 * it relocates all entries together.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources/"

/**
 * by lazy builds the StringResource on first read and returns that same instance afterwards. Its
 * slice starts at 10 with size 128, and 10 + 128 = 138. The next slice by offset (attach_file)
 * starts at 139, and every slice here starts one past the previous slice's end in the same way.
 */
internal val Res.string.features_task_comments__all_changes_will_be_lost:
  StringResource by lazy {
      // The first argument is the id, with the "string:" prefix. The second is the bare key, which
      // the collect function also uses as the map key.
      StringResource("string:features_task_comments__all_changes_will_be_lost",
      "features_task_comments__all_changes_will_be_lost", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 128),
  )
  )
}

internal val Res.string.features_task_comments__attach_file: StringResource by
    lazy {
      StringResource("string:features_task_comments__attach_file",
      "features_task_comments__attach_file", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 139, 83),
  )
  )
}

internal val Res.string.features_task_comments__bullet: StringResource by lazy {
      StringResource("string:features_task_comments__bullet",
      "features_task_comments__bullet", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 223, 42),
  )
  )
}

internal val Res.string.features_task_comments__cancel: StringResource by lazy {
      StringResource("string:features_task_comments__cancel",
      "features_task_comments__cancel", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 266, 54),
  )
  )
}

internal val Res.string.features_task_comments__change: StringResource by lazy {
      StringResource("string:features_task_comments__change",
      "features_task_comments__change", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 420, 62),
  )
  )
}

/**
 * This property is declared after change, yet its slice comes first: 321 + 98 = 419, and change
 * starts at 420. Declaration order therefore does not follow offset order. When adding or resizing
 * an entry, check it against its neighbours by offset, not by position in this file.
 */
internal val Res.string.features_task_comments__change_comment: StringResource
    by lazy {
      StringResource("string:features_task_comments__change_comment",
      "features_task_comments__change_comment", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 321, 98),
  )
  )
}

internal val Res.string.features_task_comments__comment: StringResource by lazy {
      StringResource("string:features_task_comments__comment",
      "features_task_comments__comment", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 483, 71),
  )
  )
}

internal val Res.string.features_task_comments__create_photo: StringResource by
    lazy {
      StringResource("string:features_task_comments__create_photo",
      "features_task_comments__create_photo", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 555, 76),
  )
  )
}

internal val Res.string.features_task_comments__delete: StringResource by lazy {
      StringResource("string:features_task_comments__delete",
      "features_task_comments__delete", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 632, 58),
  )
  )
}

internal val Res.string.features_task_comments__maximum_photos_added:
  StringResource by lazy {
      StringResource("string:features_task_comments__maximum_photos_added",
      "features_task_comments__maximum_photos_added", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 691, 112),
  )
  )
}

/**
 * The slice is 804 + 141 = 945, so new_comment starts at 946, keeping the one-past-end spacing.
 */
internal val Res.string.features_task_comments__more_than_ten_photos_delete_extra:
  StringResource by lazy {
      StringResource("string:features_task_comments__more_than_ten_photos_delete_extra",
      "features_task_comments__more_than_ten_photos_delete_extra", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 804, 141),
  )
  )
}

internal val Res.string.features_task_comments__new_comment: StringResource by
    lazy {
      StringResource("string:features_task_comments__new_comment",
      "features_task_comments__new_comment", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 946, 87),
  )
  )
}

internal val Res.string.features_task_comments__quit: StringResource by lazy {
      StringResource("string:features_task_comments__quit",
      "features_task_comments__quit", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1034, 52),
  )
  )
}

internal val Res.string.features_task_comments__save: StringResource by lazy {
      StringResource("string:features_task_comments__save",
      "features_task_comments__save", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1087, 60),
  )
  )
}

internal val Res.string.features_task_comments__send: StringResource by lazy {
      StringResource("string:features_task_comments__send",
      "features_task_comments__send", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1148, 60),
  )
  )
}

internal val Res.string.features_task_comments__unknown_error: StringResource by
    lazy {
      StringResource("string:features_task_comments__unknown_error",
      "features_task_comments__unknown_error", 
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1209, 93),
  )
  )
}

/**
 * This entry and write_comment follow unknown_error in offset order as well: 1209 + 93 = 1302,
 * then 1303; 1303 + 58 = 1361, then 1362.
 */
internal val Res.string.features_task_comments__add_photos: StringResource by
    lazy {
      StringResource("string:features_task_comments__add_photos",
      "features_task_comments__add_photos",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1303, 58),
  )
  )
}

/**
 * This is the highest slice in the file, ending at 1362 + 65 = 1427.
 */
internal val Res.string.features_task_comments__write_comment: StringResource by
    lazy {
      StringResource("string:features_task_comments__write_comment",
      "features_task_comments__write_comment",
      setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1362, 65),
  )
  )
}

/**
 * Marked internal-API so that callers must opt in, matching the file-level opt-in used for
 * ResourceItem and StringResource construction.
 */
@InternalResourceApi
internal
    /**
     * Stores each property in map under its key, and reading each property forces its lazy
     * creation. put replaces any value already held under the same key. All keys here are
     * distinct, so repeated calls, or a map that already holds some of them, still leave one entry
     * per key.
     */
    fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
      // Each map key here must equal the key passed to that property's StringResource. Otherwise
      // the resource would be stored under a name different from its own key.
      map.put("features_task_comments__all_changes_will_be_lost",
    Res.string.features_task_comments__all_changes_will_be_lost
  )
      map.put("features_task_comments__attach_file",
    Res.string.features_task_comments__attach_file
  )
      map.put("features_task_comments__bullet",
    Res.string.features_task_comments__bullet
  )
      map.put("features_task_comments__cancel",
    Res.string.features_task_comments__cancel
  )
      map.put("features_task_comments__change",
    Res.string.features_task_comments__change
  )
      map.put("features_task_comments__change_comment",
    Res.string.features_task_comments__change_comment
  )
      map.put("features_task_comments__comment",
    Res.string.features_task_comments__comment
  )
      map.put("features_task_comments__create_photo",
    Res.string.features_task_comments__create_photo
  )
      map.put("features_task_comments__delete",
    Res.string.features_task_comments__delete
  )
      map.put("features_task_comments__maximum_photos_added",
    Res.string.features_task_comments__maximum_photos_added
  )
      map.put("features_task_comments__more_than_ten_photos_delete_extra",
    Res.string.features_task_comments__more_than_ten_photos_delete_extra
  )
      map.put("features_task_comments__new_comment",
    Res.string.features_task_comments__new_comment
  )
      map.put("features_task_comments__quit",
    Res.string.features_task_comments__quit
  )
      map.put("features_task_comments__save",
    Res.string.features_task_comments__save
  )
      map.put("features_task_comments__send",
    Res.string.features_task_comments__send
  )
      map.put("features_task_comments__unknown_error",
    Res.string.features_task_comments__unknown_error
  )
      // The last two entries are registered after unknown_error, in the same order they are
      // declared above.
      map.put("features_task_comments__add_photos",
    Res.string.features_task_comments__add_photos
  )
      map.put("features_task_comments__write_comment",
    Res.string.features_task_comments__write_comment
  )
}
