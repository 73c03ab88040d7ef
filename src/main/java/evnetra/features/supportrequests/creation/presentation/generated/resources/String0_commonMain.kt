/*
 * Exposes the support-request creation strings as lazily built StringResource handles on
 * Res.string, plus a function that registers those handles by key in a map the caller supplies.
 * Every handle carries one ResourceItem with an empty qualifier set, so that single entry serves
 * any locale or configuration, and all of them point into the same strings.commonMain.cvr file
 * through a byte offset and size. The ranges form a chain in which one record ends one byte before
 * the next begins, although declaration order and file order differ in a few places. No handle
 * exists until its property is first read or the collector runs, and every later read returns that
 * same instance.
 */
package evnetra.features.supportrequests.creation.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The StringResource constructor takes an id ("string:" plus the key), the key itself and the set
 * of items. Offset 120 and size 102 select bytes 120 through 221 of the .cvr file, byte 222
 * separates this record from the one at 223, and each record has that same one-byte gap. The lazy
 * delegate of a top-level extension property is stored once rather than once per receiver, so
 * every read returns one shared instance, built under the default synchronized lazy mode.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__add_attachments: StringResource by 
      lazy {
        // Changing a record's length in the .cvr file shifts every later offset, so the offset and
        // size values here must match the file byte for byte. A mismatch yields a wrong or cut-off
        // string, not a lookup failure.
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__add_attachments""",
            "features_supportRequests_creation__add_attachments",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 120, 102),
                )
            )
      }

/**
 * Offset 10 with size 109 covers bytes 10 to 118, which is the lowest offset in this file, so this
 * record comes first in the .cvr file even though it is declared second. 10 + 109 + 1 = 120, which
 * is where add_attachments begins.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__add_attachments_action: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__add_attachments_action""",
            "features_supportRequests_creation__add_attachments_action",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 10, 109),
                )
            )
      }

/**
 * Bytes 350 to 444 (350 + 95 = 445 is the separator). Its predecessor in the file is
 * add_phone_number_action, which ends at 348, so once again declaration order and file order are
 * swapped.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__add_phone_number: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__add_phone_number""",
            "features_supportRequests_creation__add_phone_number",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 350, 95),
                )
            )
      }

/**
 * Starts at 223, directly after add_attachments (120 + 102 + 1). With size 126 the last byte is
 * 348, and byte 349 is the separator before add_phone_number at 350.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__add_phone_number_action:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__add_phone_number_action""",
            "features_supportRequests_creation__add_phone_number_action",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 223, 126),
                )
            )
      }

/**
 * 446 = 350 + 95 + 1, so this record follows add_phone_number with the usual single separator
 * byte. Its 118 bytes end at 563.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__all_required_fields: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__all_required_fields""",
            "features_supportRequests_creation__all_required_fields",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 446, 118),
                )
            )
      }

/**
 * Offset 565 comes from 446 + 118 + 1. With size 83 the range ends at byte 647, leaving 648 as the
 * gap before asterisk.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__are_you_sure: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__are_you_sure""",
            "features_supportRequests_creation__are_you_sure",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 565, 83),
                )
            )
      }

/**
 * A 55-byte record at 649, which is the smallest size so far. It spans bytes 649 to 703, and
 * attached_file follows at 705.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__asterisk: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__asterisk""",
            "features_supportRequests_creation__asterisk",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 649, 55),
                )
            )
      }

/**
 * 705 = 649 + 55 + 1. Its 104 bytes end at 808, and attachments_description picks up at 810.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__attached_file: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__attached_file""",
            "features_supportRequests_creation__attached_file",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 705, 104),
                )
            )
      }

/**
 * A 222-byte record starting at 810, the largest size in this file, which ends at byte 1031. The
 * next record begins at 1033.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__attachments_description: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__attachments_description""",
            "features_supportRequests_creation__attachments_description",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 810, 222),
                )
            )
      }

/**
 * Offset 1033 follows from 810 + 222 + 1. Its 207 bytes run to 1239, and cancel starts at 1241.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val
      Res.string.features_supportRequests_creation__attachments_required_description: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__attachments_required_description""",
            "features_supportRequests_creation__attachments_required_description",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1033, 207),
                )
            )
      }

/**
 * Bytes 1241 to 1305 (size 65). The next offset is 1241 + 65 + 1 = 1307.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__cancel: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__cancel""",
            "features_supportRequests_creation__cancel",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1241, 65),
                )
            )
      }

/**
 * Starts at 1307. With 166 bytes it ends at 1472, and choose_date begins at 1474.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__characters_exceeded: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__characters_exceeded""",
            "features_supportRequests_creation__characters_exceeded",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1307, 166),
                )
            )
      }

/**
 * 1474 = 1307 + 166 + 1. Size 90 ends the record at byte 1563, just before the gap at 1564.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__choose_date: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__choose_date""",
            "features_supportRequests_creation__choose_date",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1474, 90),
                )
            )
      }

/**
 * Offset 1565 with size 134 covers bytes 1565 to 1698. The following record, choose_theme, starts
 * at 1700.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__choose_inventory_number:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__choose_inventory_number""",
            "features_supportRequests_creation__choose_inventory_number",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1565, 134),
                )
            )
      }

/**
 * 1565 + 134 + 1 = 1700. Its 91 bytes end at 1790, and choose_time follows at 1792.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__choose_theme: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__choose_theme""",
            "features_supportRequests_creation__choose_theme",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1700, 91),
                )
            )
      }

/**
 * Bytes 1792 to 1881, the same 90-byte size as choose_date but at a different offset. The next
 * record begins at 1883.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__choose_time: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__choose_time""",
            "features_supportRequests_creation__choose_time",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1792, 90),
                )
            )
      }

/**
 * 1792 + 90 + 1 = 1883. Size 79 ends the record at 1961, and create_request starts at 1963.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__continue: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__continue""",
            "features_supportRequests_creation__continue",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1883, 79),
                )
            )
      }

/**
 * Starts at 1963. Its 93 bytes run to 2055, and the next record opens at 2057.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__create_request: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__create_request""",
            "features_supportRequests_creation__create_request",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 1963, 93),
                )
            )
      }

/**
 * Offset 2057 and size 151 span bytes 2057 to 2207. 2057 + 151 + 1 = 2209 gives
 * creation_unavailable_title.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val
      Res.string.features_supportRequests_creation__creation_unavailable_description:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__creation_unavailable_description""",
            "features_supportRequests_creation__creation_unavailable_description",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 2057, 151),
                )
            )
      }

/**
 * Bytes 2209 to 2357. 2209 + 149 + 1 = 2359, which is the offset of date_end_placeholder, not of
 * date_end, the next property declared.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__creation_unavailable_title:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__creation_unavailable_title""",
            "features_supportRequests_creation__creation_unavailable_title",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 2209, 149),
                )
            )
      }

/**
 * Offset 2483 lies after date_end_placeholder, which is declared later: 2359 + 123 + 1 = 2483.
 * This 67-byte record ends at 2549, and date_greater_than_allowed follows at 2551.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_end: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_end""",
            "features_supportRequests_creation__date_end",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 2483, 67),
                )
            )
      }

/**
 * Starts at 2359, directly after creation_unavailable_title. Its 123 bytes end at 2481, so in the
 * file this record sits before date_end at 2483.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_end_placeholder:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_end_placeholder""",
            "features_supportRequests_creation__date_end_placeholder",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 2359, 123),
                )
            )
      }

/**
 * 2483 + 67 + 1 = 2551, so this record follows date_end. Size 136 ends it at 2686.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val
      Res.string.features_supportRequests_creation__date_greater_than_allowed: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_greater_than_allowed""",
            "features_supportRequests_creation__date_greater_than_allowed",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 2551, 136),
                )
            )
      }

/**
 * Offset 2688 = 2551 + 136 + 1. Its 137 bytes run to 2824, and date_not_fully_entered begins at
 * 2826.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_less_than_allowed:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_less_than_allowed""",
            "features_supportRequests_creation__date_less_than_allowed",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 2688, 137),
                )
            )
      }

/**
 * Bytes 2826 to 2946 (size 121). The next record starts at 2948.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_not_fully_entered:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_not_fully_entered""",
            "features_supportRequests_creation__date_not_fully_entered",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 2826, 121),
                )
            )
      }

/**
 * 2826 + 121 + 1 = 2948. Size 77 ends at 3024, and date_range_invalid follows at 3026.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_range_end: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_range_end""",
            "features_supportRequests_creation__date_range_end",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 2948, 77),
                )
            )
      }

/**
 * Starts at 3026 with 177 bytes, ending at 3202. 3026 + 177 + 1 = 3204 gives date_range_start.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_range_invalid: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_range_invalid""",
            "features_supportRequests_creation__date_range_invalid",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3026, 177),
                )
            )
      }

/**
 * Bytes 3204 to 3278. The next offset, 3280, belongs to date_start_placeholder, not to date_start.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_range_start: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_range_start""",
            "features_supportRequests_creation__date_range_start",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3204, 75),
                )
            )
      }

/**
 * 3398 = 3280 + 117 + 1, so in the file this record follows date_start_placeholder even though it
 * is declared first. Its 69 bytes end at 3466.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_start: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_start""",
            "features_supportRequests_creation__date_start",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3398, 69),
                )
            )
      }

/**
 * Offset 3280 follows date_range_start (3204 + 75 + 1). The record ends at 3396, one byte before
 * date_start at 3398.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__date_start_placeholder:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__date_start_placeholder""",
            "features_supportRequests_creation__date_start_placeholder",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3280, 117),
                )
            )
      }

/**
 * 3398 + 69 + 1 = 3468, which places this record after date_start. Size 98 runs to byte 3565.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__delete_phone_number: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__delete_phone_number""",
            "features_supportRequests_creation__delete_phone_number",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3468, 98),
                )
            )
      }

/**
 * Starts at 3567. Its 148 bytes end at 3714, and description begins at 3716.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__describe_your_problem: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__describe_your_problem""",
            "features_supportRequests_creation__describe_your_problem",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3567, 148),
                )
            )
      }

/**
 * 3567 + 148 + 1 = 3716. Size 78 covers bytes 3716 to 3793.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__description: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__description""",
            "features_supportRequests_creation__description",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3716, 78),
                )
            )
      }

/**
 * Offset 3795 with size 112 spans bytes 3795 to 3906. empty_data follows at 3908.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__edit_phone_number: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__edit_phone_number""",
            "features_supportRequests_creation__edit_phone_number",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3795, 112),
                )
            )
      }

/**
 * 3795 + 112 + 1 = 3908. Its 97 bytes end at 4004.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__empty_data: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__empty_data""",
            "features_supportRequests_creation__empty_data",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 3908, 97),
                )
            )
      }

/**
 * Bytes 4006 to 4155 (size 150). The next offset is 4006 + 150 + 1 = 4157.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__entered_data_will_be_erased:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__entered_data_will_be_erased""",
            "features_supportRequests_creation__entered_data_will_be_erased",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 4006, 150),
                )
            )
      }

/**
 * Starts at 4157 with 164 bytes, ending at 4320, and error_start_before_end opens at 4322.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__error_end_after_start:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__error_end_after_start""",
            "features_supportRequests_creation__error_end_after_start",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 4157, 164),
                )
            )
      }

/**
 * 4322 = 4157 + 164 + 1. Size 165 ends this record at 4486. The next offset, 4488, belongs to
 * file_already_in_list, not to file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__error_start_before_end:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__error_start_before_end""",
            "features_supportRequests_creation__error_start_before_end",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 4322, 165),
                )
            )
      }

/**
 * At 4863 this record comes after both file_already_in_list and file_has_not_been_added in the
 * file: 4652 + 210 + 1 = 4863. Its 59 bytes end at 4921.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__file: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__file""",
            "features_supportRequests_creation__file",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 4863, 59),
                )
            )
      }

/**
 * Offset 4488 directly follows error_start_before_end. With 163 bytes it ends at 4650, and
 * file_has_not_been_added starts at 4652.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__file_already_in_list: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__file_already_in_list""",
            "features_supportRequests_creation__file_already_in_list",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 4488, 163),
                )
            )
      }

/**
 * 4488 + 163 + 1 = 4652. Size 210 runs to byte 4861, and the record at 4863 is file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__file_has_not_been_added:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__file_has_not_been_added""",
            "features_supportRequests_creation__file_has_not_been_added",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 4652, 210),
                )
            )
      }

/**
 * Offset 5236 = 5115 + 120 + 1, so this record follows both bottom-sheet titles even though it is
 * declared before them. It spans bytes 5236 to 5298.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__find: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__find""",
            "features_supportRequests_creation__find",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5236, 63),
                )
            )
      }

/**
 * Starts at 4923, right after file (4863 + 59 + 1). Its 191 bytes end at 5113.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__find_employee_bottom_sheet_title:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__find_employee_bottom_sheet_title""",
            "features_supportRequests_creation__find_employee_bottom_sheet_title",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 4923, 191),
                )
            )
      }

/**
 * 4923 + 191 + 1 = 5115. Size 120 ends the record at 5234, and find follows at 5236.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__find_observers_bottom_sheet_title:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__find_observers_bottom_sheet_title""",
            "features_supportRequests_creation__find_observers_bottom_sheet_title",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5115, 120),
                )
            )
      }

/**
 * 5428 = 5300 + 127 + 1, so in the file this record comes after initiator_phone_required. Its 76
 * bytes end at 5503.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__initiator: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__initiator""",
            "features_supportRequests_creation__initiator",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5428, 76),
                )
            )
      }

/**
 * Offset 5300 follows find (5236 + 63 + 1). The record ends at 5426, just before initiator at
 * 5428.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__initiator_phone_required:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__initiator_phone_required""",
            "features_supportRequests_creation__initiator_phone_required",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5300, 127),
                )
            )
      }

/**
 * 5428 + 76 + 1 = 5505. Size 99 spans bytes 5505 to 5603.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__invalid_date: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__invalid_date""",
            "features_supportRequests_creation__invalid_date",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5505, 99),
                )
            )
      }

/**
 * Starts at 5605 and ends at 5707 (size 103). The next record is loading_error_catalog at 5709,
 * not loading_error.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__inventory_number: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__inventory_number""",
            "features_supportRequests_creation__inventory_number",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5605, 103),
                )
            )
      }

/**
 * Offset 5949 = 5838 + 110 + 1, so this record follows loading_error_theme in the file. Its 96
 * bytes end at 6044.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__loading_error: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__loading_error""",
            "features_supportRequests_creation__loading_error",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5949, 96),
                )
            )
      }

/**
 * Starts at 5709, straight after inventory_number. With 128 bytes it ends at 5836.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__loading_error_catalog:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__loading_error_catalog""",
            "features_supportRequests_creation__loading_error_catalog",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5709, 128),
                )
            )
      }

/**
 * 5709 + 128 + 1 = 5838. Size 110 runs to 5947, and loading_error sits at 5949.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__loading_error_theme: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__loading_error_theme""",
            "features_supportRequests_creation__loading_error_theme",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 5838, 110),
                )
            )
      }

/**
 * 5949 + 96 + 1 = 6046. Its 141 bytes end at 6186.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__loading_template_error:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__loading_template_error""",
            "features_supportRequests_creation__loading_template_error",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6046, 141),
                )
            )
      }

/**
 * Offset 6188 with size 171 covers bytes 6188 to 6358. Nothing in this code enforces the size
 * limit in the key's name.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val
      Res.string.features_supportRequests_creation__max_file_size_no_more_than_20_mb: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__max_file_size_no_more_than_20_mb""",
            "features_supportRequests_creation__max_file_size_no_more_than_20_mb",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6188, 171),
                )
            )
      }

/**
 * 6188 + 171 + 1 = 6360. Size 86 ends the record at 6445.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__new_request: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__new_request""",
            "features_supportRequests_creation__new_request",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6360, 86),
                )
            )
      }

/**
 * Starts at 6447. Its 145 bytes run to 6591, and the next record opens at 6593.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val
      Res.string.features_supportRequests_creation__not_filled_required_fields: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__not_filled_required_fields""",
            "features_supportRequests_creation__not_filled_required_fields",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6447, 145),
                )
            )
      }

/**
 * 6447 + 145 + 1 = 6593. Size 165 ends at 6757.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val
      Res.string.features_supportRequests_creation__number_input_contains_nondigit: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__number_input_contains_nondigit""",
            "features_supportRequests_creation__number_input_contains_nondigit",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6593, 165),
                )
            )
      }

/**
 * Bytes 6759 to 6842 (size 84). The next offset, 6844, belongs to ok.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__observers: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__observers""",
            "features_supportRequests_creation__observers",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6759, 84),
                )
            )
      }

/**
 * 6759 + 84 + 1 = 6844. At 53 bytes this is the smallest record in the file, ending at 6896. The
 * next record is phone_number_placeholder at 6898.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__ok: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__ok""",
            "features_supportRequests_creation__ok",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6844, 53),
                )
            )
      }

/**
 * Offset 6990 = 6898 + 91 + 1, which places this record after phone_number_placeholder in the
 * file. Its 68 bytes end at 7057.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__phone: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__phone""",
            "features_supportRequests_creation__phone",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6990, 68),
                )
            )
      }

/**
 * Starts at 6898, right after ok (6844 + 53 + 1), and ends at 6988, one byte before phone.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__phone_number_placeholder:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__phone_number_placeholder""",
            "features_supportRequests_creation__phone_number_placeholder",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 6898, 91),
                )
            )
      }

/**
 * 6990 + 68 + 1 = 7059. Size 60 spans bytes 7059 to 7118.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__photo: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__photo""",
            "features_supportRequests_creation__photo",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7059, 60),
                )
            )
      }

/**
 * Starts at 7120. Its 75 bytes end at 7194.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__position: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__position""",
            "features_supportRequests_creation__position",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7120, 75),
                )
            )
      }

/**
 * 7120 + 75 + 1 = 7196. Size 92 runs to 7287. The next record is required_fields at 7289, not
 * required_field.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__remaining_symbols: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__remaining_symbols""",
            "features_supportRequests_creation__remaining_symbols",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7196, 92),
                )
            )
      }

/**
 * Offset 7392 = 7289 + 102 + 1, so in the file this record follows required_fields even though it
 * is declared before it. It ends at 7524.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__required_field: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__required_field""",
            "features_supportRequests_creation__required_field",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7392, 133),
                )
            )
      }

/**
 * Starts at 7289, directly after remaining_symbols. Its 102 bytes end at 7390.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__required_fields: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__required_fields""",
            "features_supportRequests_creation__required_fields",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7289, 102),
                )
            )
      }

/**
 * 7392 + 133 + 1 = 7526. Size 134 ends the record at 7659.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__select_at_least_one: StringResource
      by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__select_at_least_one""",
            "features_supportRequests_creation__select_at_least_one",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7526, 134),
                )
            )
      }

/**
 * Bytes 7661 to 7745 (size 85). selected_observers follows at 7747.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__selected_count: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__selected_count""",
            "features_supportRequests_creation__selected_count",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7661, 85),
                )
            )
      }

/**
 * 7661 + 85 + 1 = 7747. Its 117 bytes run to 7863.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__selected_observers:
      StringResource by lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__selected_observers""",
            "features_supportRequests_creation__selected_observers",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7747, 117),
                )
            )
      }

/**
 * Starts at 7865 and ends at 7986 with 122 bytes. The next record, theme, starts at 7988.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__success_message: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__success_message""",
            "features_supportRequests_creation__success_message",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7865, 122),
                )
            )
      }

/**
 * 7865 + 122 + 1 = 7988. Size 60 covers bytes 7988 to 8047.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__theme: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__theme""",
            "features_supportRequests_creation__theme",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 7988, 60),
                )
            )
      }

/**
 * Offset 8049 with 63 bytes ends at 8111. The record that follows in the file is apply, at 8113.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__time: StringResource by 
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__time""",
            "features_supportRequests_creation__time",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 8049, 63),
                )
            )
      }

/**
 * 8049 + 63 + 1 = 8113. This 56-byte record ends at 8168. From here to the end of the file,
 * declaration order and offset order agree.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__apply: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__apply""",
            "features_supportRequests_creation__apply",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 8113, 56),
                )
            )
      }

/**
 * Starts at 8170 = 8113 + 56 + 1. Its 57 bytes end at 8226.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__create: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__create""",
            "features_supportRequests_creation__create",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 8170, 57),
                )
            )
      }

/**
 * 8170 + 57 + 1 = 8228. Size 169 spans bytes 8228 to 8396.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__creation_screen_search_bottom_sheet_search_field_label: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__creation_screen_search_bottom_sheet_search_field_label""",
            "features_supportRequests_creation__creation_screen_search_bottom_sheet_search_field_label",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 8228, 169),
                )
            )
      }

/**
 * Offset 8398 = 8228 + 169 + 1. Its 78 bytes end at 8475.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__initiator_phone: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__initiator_phone""",
            "features_supportRequests_creation__initiator_phone",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 8398, 78),
                )
            )
      }

/**
 * Starts at 8477 and runs 97 bytes to 8573. search_placeholder follows at 8575.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__initiator_phone_delete: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__initiator_phone_delete""",
            "features_supportRequests_creation__initiator_phone_delete",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 8477, 97),
                )
            )
      }

/**
 * 8477 + 97 + 1 = 8575. Size 85 ends the record at 8659.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__search_placeholder: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__search_placeholder""",
            "features_supportRequests_creation__search_placeholder",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 8575, 85),
                )
            )
      }

/**
 * The highest offset in this file: 8575 + 85 + 1 = 8661. With 134 bytes the record ends at byte
 * 8794.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal val Res.string.features_supportRequests_creation__support_request_description_placeholder: StringResource by
      lazy {
        org.jetbrains.compose.resources.StringResource("""string:features_supportRequests_creation__support_request_description_placeholder""",
            "features_supportRequests_creation__support_request_description_placeholder",
            setOf(
                ResourceItem(emptySet(),
                    """composeResources/evnetra.features.supportrequests.creation.presentation.generated.resources/values/strings.commonMain.cvr""", 8661, 134),
                )
            )
      }

/**
 * Stores every handle in the given map under its key, so code that holds only a key string can
 * find the handle. Reading each property here runs its lazy initializer, so after one call all
 * handles exist. put replaces any value already stored under the same key and never clears the
 * map, so a second call stores the same instances again. The InternalResourceApi marker means
 * callers must opt in to call it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each key string repeats its property's name verbatim. A key that did not match would register
  // the handle under a name no lookup uses, and no error would be raised.
  map.put("features_supportRequests_creation__add_attachments", Res.string.features_supportRequests_creation__add_attachments)
  map.put("features_supportRequests_creation__add_attachments_action", Res.string.features_supportRequests_creation__add_attachments_action)
  map.put("features_supportRequests_creation__add_phone_number", Res.string.features_supportRequests_creation__add_phone_number)
  map.put("features_supportRequests_creation__add_phone_number_action", Res.string.features_supportRequests_creation__add_phone_number_action)
  map.put("features_supportRequests_creation__all_required_fields", Res.string.features_supportRequests_creation__all_required_fields)
  map.put("features_supportRequests_creation__are_you_sure", Res.string.features_supportRequests_creation__are_you_sure)
  map.put("features_supportRequests_creation__asterisk", Res.string.features_supportRequests_creation__asterisk)
  map.put("features_supportRequests_creation__attached_file", Res.string.features_supportRequests_creation__attached_file)
  map.put("features_supportRequests_creation__attachments_description", Res.string.features_supportRequests_creation__attachments_description)
  map.put("features_supportRequests_creation__attachments_required_description", Res.string.features_supportRequests_creation__attachments_required_description)
  map.put("features_supportRequests_creation__cancel", Res.string.features_supportRequests_creation__cancel)
  map.put("features_supportRequests_creation__characters_exceeded", Res.string.features_supportRequests_creation__characters_exceeded)
  map.put("features_supportRequests_creation__choose_date", Res.string.features_supportRequests_creation__choose_date)
  map.put("features_supportRequests_creation__choose_inventory_number", Res.string.features_supportRequests_creation__choose_inventory_number)
  map.put("features_supportRequests_creation__choose_theme", Res.string.features_supportRequests_creation__choose_theme)
  map.put("features_supportRequests_creation__choose_time", Res.string.features_supportRequests_creation__choose_time)
  map.put("features_supportRequests_creation__continue", Res.string.features_supportRequests_creation__continue)
  map.put("features_supportRequests_creation__create_request", Res.string.features_supportRequests_creation__create_request)
  map.put("features_supportRequests_creation__creation_unavailable_description", Res.string.features_supportRequests_creation__creation_unavailable_description)
  map.put("features_supportRequests_creation__creation_unavailable_title", Res.string.features_supportRequests_creation__creation_unavailable_title)
  map.put("features_supportRequests_creation__date_end", Res.string.features_supportRequests_creation__date_end)
  map.put("features_supportRequests_creation__date_end_placeholder", Res.string.features_supportRequests_creation__date_end_placeholder)
  map.put("features_supportRequests_creation__date_greater_than_allowed", Res.string.features_supportRequests_creation__date_greater_than_allowed)
  map.put("features_supportRequests_creation__date_less_than_allowed", Res.string.features_supportRequests_creation__date_less_than_allowed)
  map.put("features_supportRequests_creation__date_not_fully_entered", Res.string.features_supportRequests_creation__date_not_fully_entered)
  map.put("features_supportRequests_creation__date_range_end", Res.string.features_supportRequests_creation__date_range_end)
  map.put("features_supportRequests_creation__date_range_invalid", Res.string.features_supportRequests_creation__date_range_invalid)
  map.put("features_supportRequests_creation__date_range_start", Res.string.features_supportRequests_creation__date_range_start)
  map.put("features_supportRequests_creation__date_start", Res.string.features_supportRequests_creation__date_start)
  map.put("features_supportRequests_creation__date_start_placeholder", Res.string.features_supportRequests_creation__date_start_placeholder)
  map.put("features_supportRequests_creation__delete_phone_number", Res.string.features_supportRequests_creation__delete_phone_number)
  map.put("features_supportRequests_creation__describe_your_problem", Res.string.features_supportRequests_creation__describe_your_problem)
  map.put("features_supportRequests_creation__description", Res.string.features_supportRequests_creation__description)
  map.put("features_supportRequests_creation__edit_phone_number", Res.string.features_supportRequests_creation__edit_phone_number)
  map.put("features_supportRequests_creation__empty_data", Res.string.features_supportRequests_creation__empty_data)
  map.put("features_supportRequests_creation__entered_data_will_be_erased", Res.string.features_supportRequests_creation__entered_data_will_be_erased)
  map.put("features_supportRequests_creation__error_end_after_start", Res.string.features_supportRequests_creation__error_end_after_start)
  map.put("features_supportRequests_creation__error_start_before_end", Res.string.features_supportRequests_creation__error_start_before_end)
  map.put("features_supportRequests_creation__file", Res.string.features_supportRequests_creation__file)
  map.put("features_supportRequests_creation__file_already_in_list", Res.string.features_supportRequests_creation__file_already_in_list)
  map.put("features_supportRequests_creation__file_has_not_been_added", Res.string.features_supportRequests_creation__file_has_not_been_added)
  map.put("features_supportRequests_creation__find", Res.string.features_supportRequests_creation__find)
  map.put("features_supportRequests_creation__find_employee_bottom_sheet_title", Res.string.features_supportRequests_creation__find_employee_bottom_sheet_title)
  map.put("features_supportRequests_creation__find_observers_bottom_sheet_title", Res.string.features_supportRequests_creation__find_observers_bottom_sheet_title)
  map.put("features_supportRequests_creation__initiator", Res.string.features_supportRequests_creation__initiator)
  map.put("features_supportRequests_creation__initiator_phone_required", Res.string.features_supportRequests_creation__initiator_phone_required)
  map.put("features_supportRequests_creation__invalid_date", Res.string.features_supportRequests_creation__invalid_date)
  map.put("features_supportRequests_creation__inventory_number", Res.string.features_supportRequests_creation__inventory_number)
  map.put("features_supportRequests_creation__loading_error", Res.string.features_supportRequests_creation__loading_error)
  map.put("features_supportRequests_creation__loading_error_catalog", Res.string.features_supportRequests_creation__loading_error_catalog)
  map.put("features_supportRequests_creation__loading_error_theme", Res.string.features_supportRequests_creation__loading_error_theme)
  map.put("features_supportRequests_creation__loading_template_error", Res.string.features_supportRequests_creation__loading_template_error)
  map.put("features_supportRequests_creation__max_file_size_no_more_than_20_mb", Res.string.features_supportRequests_creation__max_file_size_no_more_than_20_mb)
  map.put("features_supportRequests_creation__new_request", Res.string.features_supportRequests_creation__new_request)
  map.put("features_supportRequests_creation__not_filled_required_fields", Res.string.features_supportRequests_creation__not_filled_required_fields)
  map.put("features_supportRequests_creation__number_input_contains_nondigit", Res.string.features_supportRequests_creation__number_input_contains_nondigit)
  map.put("features_supportRequests_creation__observers", Res.string.features_supportRequests_creation__observers)
  map.put("features_supportRequests_creation__ok", Res.string.features_supportRequests_creation__ok)
  map.put("features_supportRequests_creation__phone", Res.string.features_supportRequests_creation__phone)
  map.put("features_supportRequests_creation__phone_number_placeholder", Res.string.features_supportRequests_creation__phone_number_placeholder)
  map.put("features_supportRequests_creation__photo", Res.string.features_supportRequests_creation__photo)
  map.put("features_supportRequests_creation__position", Res.string.features_supportRequests_creation__position)
  map.put("features_supportRequests_creation__remaining_symbols", Res.string.features_supportRequests_creation__remaining_symbols)
  map.put("features_supportRequests_creation__required_field", Res.string.features_supportRequests_creation__required_field)
  map.put("features_supportRequests_creation__required_fields", Res.string.features_supportRequests_creation__required_fields)
  map.put("features_supportRequests_creation__select_at_least_one", Res.string.features_supportRequests_creation__select_at_least_one)
  map.put("features_supportRequests_creation__selected_count", Res.string.features_supportRequests_creation__selected_count)
  map.put("features_supportRequests_creation__selected_observers", Res.string.features_supportRequests_creation__selected_observers)
  map.put("features_supportRequests_creation__success_message", Res.string.features_supportRequests_creation__success_message)
  map.put("features_supportRequests_creation__theme", Res.string.features_supportRequests_creation__theme)
  map.put("features_supportRequests_creation__time", Res.string.features_supportRequests_creation__time)
  // These final seven entries come after time rather than in alphabetical position. They follow
  // the declaration order of their properties and their rising offsets, from 8113 to 8661, which
  // matters only if the map keeps insertion order.
  map.put("features_supportRequests_creation__apply", Res.string.features_supportRequests_creation__apply)
  map.put("features_supportRequests_creation__create", Res.string.features_supportRequests_creation__create)
  map.put("features_supportRequests_creation__creation_screen_search_bottom_sheet_search_field_label", Res.string.features_supportRequests_creation__creation_screen_search_bottom_sheet_search_field_label)
  map.put("features_supportRequests_creation__initiator_phone", Res.string.features_supportRequests_creation__initiator_phone)
  map.put("features_supportRequests_creation__initiator_phone_delete", Res.string.features_supportRequests_creation__initiator_phone_delete)
  map.put("features_supportRequests_creation__search_placeholder", Res.string.features_supportRequests_creation__search_placeholder)
  map.put("features_supportRequests_creation__support_request_description_placeholder", Res.string.features_supportRequests_creation__support_request_description_placeholder)
}
