/*
 * Declares the photo loader feature's string resources as `StringResource` extension properties on
 * `Res.string`, each pointing at a byte range inside one shared `strings.commonMain.cvr` file
 * under the `MD` directory. Each property builds its object on first read and returns that same
 * object afterward. The function at the bottom reads every property and stores it in the caller's
 * map under its bare key, so a string can be found by name instead of through its property. Every
 * item has an empty qualifier set, so each key has one default entry and no locale- or
 * theme-specific variants here.
 */
package evmebex.features.photoloader.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Ends with a slash so that `"${MD}values/strings.commonMain.cvr"` forms a full path. Every item
 * in this file shares this prefix, so changing it moves all of them at once.
 */
private const val MD: String = "composeResources/evmebex.features.photoloader.presentation.generated.resources/"

/**
 * `lazy` uses Kotlin's default synchronized mode, so the `StringResource` is created once even if
 * several threads read it first at the same moment.
 */
val Res.string.features_photo_loader__check_all: StringResource by lazy { 
      // The first argument is the id, `"string:"` plus the key, and the second is the bare key.
      // The `ResourceItem` arguments are qualifiers, path, byte offset and byte size, so this
      // string occupies bytes 10 through 77 of the file.
      StringResource("string:features_photo_loader__check_all", "features_photo_loader__check_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 68)
        ))
    }

/**
 * Ranges are packed with one byte between them: 10 + 68 + 1 gives this start of 79. Changing the
 * text of any string shifts the offsets of every string stored after it, so offsets and sizes must
 * change together.
 */
val Res.string.features_photo_loader__check_photo_for_sending: StringResource by lazy { 
      StringResource("string:features_photo_loader__check_photo_for_sending", "features_photo_loader__check_photo_for_sending", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 79, 122)
        ))
    }

/**
 * Continuing the packing, 79 + 122 + 1 = 202 for this entry, and 202 + 98 + 1 = 301 for the next
 * one.
 */
val Res.string.features_photo_loader__checked_photos_from: StringResource by lazy { 
      StringResource("string:features_photo_loader__checked_photos_from", "features_photo_loader__checked_photos_from", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 202, 98)
        ))
    }

val Res.string.features_photo_loader__close: StringResource by lazy { 
      StringResource("string:features_photo_loader__close", "features_photo_loader__close", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 301, 56)
        ))
    }

val Res.string.features_photo_loader__delete_button: StringResource by lazy { 
      StringResource("string:features_photo_loader__delete_button", "features_photo_loader__delete_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 358, 64)
        ))
    }

val Res.string.features_photo_loader__delete_description: StringResource by lazy { 
      StringResource("string:features_photo_loader__delete_description", "features_photo_loader__delete_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 423, 121)
        ))
    }

val Res.string.features_photo_loader__delete_title: StringResource by lazy { 
      StringResource("string:features_photo_loader__delete_title", "features_photo_loader__delete_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 545, 107)
        ))
    }

val Res.string.features_photo_loader__error_description: StringResource by lazy { 
      StringResource("string:features_photo_loader__error_description", "features_photo_loader__error_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 653, 156)
        ))
    }

val Res.string.features_photo_loader__error_title: StringResource by lazy { 
      StringResource("string:features_photo_loader__error_title", "features_photo_loader__error_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 810, 114)
        ))
    }

val Res.string.features_photo_loader__gallery_empty_button: StringResource by lazy { 
      StringResource("string:features_photo_loader__gallery_empty_button", "features_photo_loader__gallery_empty_button", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 925, 87)
        ))
    }

val Res.string.features_photo_loader__gallery_empty_description: StringResource by lazy { 
      StringResource("string:features_photo_loader__gallery_empty_description", "features_photo_loader__gallery_empty_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1013, 148)
        ))
    }

val Res.string.features_photo_loader__gallery_empty_title: StringResource by lazy { 
      StringResource("string:features_photo_loader__gallery_empty_title", "features_photo_loader__gallery_empty_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1162, 86)
        ))
    }

val Res.string.features_photo_loader__max_photo_description: StringResource by lazy { 
      StringResource("string:features_photo_loader__max_photo_description", "features_photo_loader__max_photo_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1249, 208)
        ))
    }

val Res.string.features_photo_loader__max_photo_title: StringResource by lazy { 
      StringResource("string:features_photo_loader__max_photo_title", "features_photo_loader__max_photo_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1458, 86)
        ))
    }

val Res.string.features_photo_loader__ok: StringResource by lazy { 
      StringResource("string:features_photo_loader__ok", "features_photo_loader__ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1545, 37)
        ))
    }

val Res.string.features_photo_loader__repeat: StringResource by lazy { 
      StringResource("string:features_photo_loader__repeat", "features_photo_loader__repeat", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1583, 61)
        ))
    }

val Res.string.features_photo_loader__send: StringResource by lazy { 
      // Declaration order is not file order here. The in-process string sits at 1645, the
      // send-photo string at 1738, and this one at 1816 (1738 + 77 + 1). Each offset therefore
      // belongs to its key, not to its position in this list.
      StringResource("string:features_photo_loader__send", "features_photo_loader__send", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1816, 59)
        ))
    }

val Res.string.features_photo_loader__send_photo: StringResource by lazy { 
      StringResource("string:features_photo_loader__send_photo", "features_photo_loader__send_photo", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1738, 77)
        ))
    }

val Res.string.features_photo_loader__send_photo_in_process: StringResource by lazy { 
      StringResource("string:features_photo_loader__send_photo_in_process", "features_photo_loader__send_photo_in_process", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1645, 92)
        ))
    }

/**
 * Starts right after the send string: 1816 + 59 + 1 = 1876.
 */
val Res.string.features_photo_loader__succes_title: StringResource by lazy { 
      StringResource("string:features_photo_loader__succes_title", "features_photo_loader__succes_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1876, 99)
        ))
    }

/**
 * The last range in the file, starting at 1876 + 99 + 1 = 1976 and running through byte 2053.
 */
val Res.string.features_photo_loader__uncheck: StringResource by lazy { 
      StringResource("string:features_photo_loader__uncheck", "features_photo_loader__uncheck", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1976, 78)
        ))
    }

// Registers every string resource of this file under its key.
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading each property here forces its lazy initialization, so after this function runs, every
  // resource in the file exists. Each map key is typed separately from the key string inside the
  // property, and nothing checks that the two agree.
  map.put("features_photo_loader__check_all", Res.string.features_photo_loader__check_all)
  // `put` replaces any value already stored under the same key, so if another collector writes one
  // of these keys into the same map, whichever call runs later wins.
  map.put("features_photo_loader__check_photo_for_sending",
      Res.string.features_photo_loader__check_photo_for_sending)
  map.put("features_photo_loader__checked_photos_from",
      Res.string.features_photo_loader__checked_photos_from)
  map.put("features_photo_loader__close", Res.string.features_photo_loader__close)
  map.put("features_photo_loader__delete_button", Res.string.features_photo_loader__delete_button)
  map.put("features_photo_loader__delete_description",
      Res.string.features_photo_loader__delete_description)
  map.put("features_photo_loader__delete_title", Res.string.features_photo_loader__delete_title)
  map.put("features_photo_loader__error_description",
      Res.string.features_photo_loader__error_description)
  map.put("features_photo_loader__error_title", Res.string.features_photo_loader__error_title)
  map.put("features_photo_loader__gallery_empty_button",
      Res.string.features_photo_loader__gallery_empty_button)
  map.put("features_photo_loader__gallery_empty_description",
      Res.string.features_photo_loader__gallery_empty_description)
  map.put("features_photo_loader__gallery_empty_title",
      Res.string.features_photo_loader__gallery_empty_title)
  map.put("features_photo_loader__max_photo_description",
      Res.string.features_photo_loader__max_photo_description)
  map.put("features_photo_loader__max_photo_title", Res.string.features_photo_loader__max_photo_title)
  // Short keys such as this one get no special handling; every key is stored exactly as written,
  // without the `"string:"` prefix used in the ids.
  map.put("features_photo_loader__ok", Res.string.features_photo_loader__ok)
  map.put("features_photo_loader__repeat", Res.string.features_photo_loader__repeat)
  map.put("features_photo_loader__send", Res.string.features_photo_loader__send)
  map.put("features_photo_loader__send_photo", Res.string.features_photo_loader__send_photo)
  map.put("features_photo_loader__send_photo_in_process",
      Res.string.features_photo_loader__send_photo_in_process)
  map.put("features_photo_loader__succes_title", Res.string.features_photo_loader__succes_title)
  // A property declared above but left out of this list can still be read directly, but lookups
  // through the filled map will not find it.
  map.put("features_photo_loader__uncheck", Res.string.features_photo_loader__uncheck)
}
