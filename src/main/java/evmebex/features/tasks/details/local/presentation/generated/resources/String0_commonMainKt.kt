/*
 * Declares lazily built StringResource handles for the local-inventory task screens, plus a
 * function that registers them by key. Each private delegate wraps a Kotlin lazy that runs on the
 * first read of its public extension property on Res.string. That run builds a StringResource
 * whose id is "string:" plus its key, with a single ResourceItem that has no qualifiers and points
 * at a byte range of the one strings.commonMain.cvr file under the MD prefix. Later reads return
 * that same instance. _collectCommonMainString0Resources reads every property in turn, so one call
 * forces each lazy and fills the caller's map from key to resource.
 */
package evmebex.features.tasks.details.local.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Each item appends values/strings.commonMain.cvr
 * to it, so editing this one value moves all lookups at once. As a const val it is inlined into
 * the string templates, so no delegate can see it uninitialized.
 */
@OptIn(InternalResourceApi::class)
private const val MD: String = "composeResources/evmebex.features.tasks.details.local.presentation.generated.resources/"

/**
 * Holder for the added_weight resource. Like every _delegate below, it is a Kotlin lazy in the
 * default synchronized mode. The StringResource is built once, on the first read of the public
 * property, even if several threads race on that read. Strings that are never read are never
 * built.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__added_weight_delegate: Lazy<StringResource> =
    lazy {
        // The id is the key prefixed with "string:". The single ResourceItem has an empty
        // qualifier set, so it is the only candidate whatever the locale or environment. Offset 10
        // and size 100 select bytes 10 through 109 of the shared cvr file. The key must equal the
        // literal used for this entry in the registration map at the end, or a lookup by key and a
        // read of the property would disagree.
        StringResource(
            id = "string:features_tasks_details_local_inventory__added_weight",
            items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 100)),
            key = "features_tasks_details_local_inventory__added_weight"
        )
    }

/**
 * Public accessor read as Res.string.features_tasks_details_local_inventory__added_weight. The by
 * clause forwards every get to the Lazy's value, so the first read runs the block above and each
 * later read returns that same object.
 */
public val Res.string.features_tasks_details_local_inventory__added_weight: StringResource by
        features_tasks_details_local_inventory__added_weight_delegate

/**
 * Offset 111 and size 166 give bytes 111 through 276. The entry above ended at 109, so byte 110
 * belongs to neither range, and the title entry that follows starts at 278, again one byte past
 * the end.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__check_diff_calc_substatus_text_delegate:
        Lazy<StringResource> =
    lazy {
        // Only the offset and size differ from the entry above. The id, the key and the cvr path
        // follow the same pattern, with the id being "string:" plus the key.
        StringResource(
            id = "string:features_tasks_details_local_inventory__check_diff_calc_substatus_text",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    111, 166
                )
            ),
            key = "features_tasks_details_local_inventory__check_diff_calc_substatus_text"
        )
    }

/**
 * Because the delegate is private, this public extension is the only way code outside the file
 * reaches that StringResource instance.
 */
public val Res.string.features_tasks_details_local_inventory__check_diff_calc_substatus_text:
        StringResource by
features_tasks_details_local_inventory__check_diff_calc_substatus_text_delegate

/**
 * Bytes 278 through 420, that is 278 plus 143 minus one. The next stored range starts at 422.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__check_diff_calc_substatus_title_delegate:
        Lazy<StringResource> =
    lazy {
        StringResource(
            id = "string:features_tasks_details_local_inventory__check_diff_calc_substatus_title",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    278, 143
                )
            ),
            key = "features_tasks_details_local_inventory__check_diff_calc_substatus_title"
        )
    }

public val Res.string.features_tasks_details_local_inventory__check_diff_calc_substatus_title:
        StringResource by
features_tasks_details_local_inventory__check_diff_calc_substatus_title_delegate

/**
 * Reads bytes 422 through 503 (size 82). This key carries the features_tasks_details_ prefix and
 * is a separate entry from local_inventory_default_error_text further down, which points at 7847.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__default_error_text_delegate: Lazy<StringResource>
        = lazy {
    StringResource(
        id = "string:features_tasks_details_local_inventory__default_error_text",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 422, 82)),
        key = "features_tasks_details_local_inventory__default_error_text"
    )
}

public val Res.string.features_tasks_details_local_inventory__default_error_text: StringResource by
features_tasks_details_local_inventory__default_error_text_delegate

/**
 * Size 83 from offset 505 spans bytes 505 to 587. It starts two past the text entry's last byte at
 * 503, the same one-byte spacing that holds between the neighbouring entries above.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__default_error_title_delegate: Lazy<StringResource>
        = lazy {
    StringResource(
        id = "string:features_tasks_details_local_inventory__default_error_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 505, 83)),
        key = "features_tasks_details_local_inventory__default_error_title"
    )
}

public val Res.string.features_tasks_details_local_inventory__default_error_title: StringResource by
features_tasks_details_local_inventory__default_error_title_delegate

/**
 * Bytes 589 through 668. This key ends in dialog_close and is distinct from local_inventory_close,
 * whose item lies at 7238. Swapping the two properties at a call site would show a different
 * stored string.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__dialog_close_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:features_tasks_details_local_inventory__dialog_close",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 589, 80)),
        key = "features_tasks_details_local_inventory__dialog_close"
    )
}

public val Res.string.features_tasks_details_local_inventory__dialog_close: StringResource by
features_tasks_details_local_inventory__dialog_close_delegate

/**
 * Offset 670 and size 143 give bytes 670 to 812, so the next entry begins at 814.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__last_scanned_weight_delegate:
        Lazy<StringResource> =
    lazy {
        StringResource(
            id = "string:features_tasks_details_local_inventory__last_scanned_weight",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    670, 143
                )
            ),
            key = "features_tasks_details_local_inventory__last_scanned_weight"
        )
    }

public val Res.string.features_tasks_details_local_inventory__last_scanned_weight: StringResource by
features_tasks_details_local_inventory__last_scanned_weight_delegate

/**
 * Size 209 from 814 covers bytes 814 through 1022, the largest block so far. The key is long
 * enough that the id and key lines wrap, but the id is still "string:" plus the key.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text_delegate:
        Lazy<StringResource> =
    lazy {
        StringResource(
            id = "string:features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    814, 209
                )
            ),
            key =
                "features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text"
        )
    }

/**
 * Reading this on Res.string yields the one object held by the delegate. Its long name must match
 * the map key exactly for both access paths to agree.
 */
public val Res.string.features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text:
        StringResource by
features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text_delegate

/**
 * Bytes 1024 through 1161 (size 138), followed directly by the substatus_check_diff range at 1163.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title_delegate:
        Lazy<StringResource> =
    lazy {
        StringResource(
            id = "string:features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    1024, 138
                )
            ),
            key =
                "features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title"
        )
    }

public val Res.string.features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title:
        StringResource by
features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title_delegate

/**
 * Offset 1163, size 108, bytes 1163 to 1270; the next range starts at 1272.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__substatus_check_diff_delegate: Lazy<StringResource>
        = lazy {
    StringResource(
        id = "string:features_tasks_details_local_inventory__substatus_check_diff",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1163, 108)),
        key = "features_tasks_details_local_inventory__substatus_check_diff"
    )
}

public val Res.string.features_tasks_details_local_inventory__substatus_check_diff: StringResource by
features_tasks_details_local_inventory__substatus_check_diff_delegate

/**
 * Bytes 1272 to 1381. The property name, id and key all spell completion_in_gk identically, which
 * is what lets the key-based map and the property resolve to the same entry.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__substatus_completion_in_gk_delegate:
        Lazy<StringResource> = lazy {
    StringResource(
        id = "string:features_tasks_details_local_inventory__substatus_completion_in_gk",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1272, 110)),
        key = "features_tasks_details_local_inventory__substatus_completion_in_gk"
    )
}

public val Res.string.features_tasks_details_local_inventory__substatus_completion_in_gk:
        StringResource by features_tasks_details_local_inventory__substatus_completion_in_gk_delegate

/**
 * Offset 1383 with size 83 ends at byte 1465. The unknown_error_text range begins at 1467.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__substatus_count_delegate: Lazy<StringResource>
        = lazy {
    StringResource(
        id = "string:features_tasks_details_local_inventory__substatus_count",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1383, 83)),
        key = "features_tasks_details_local_inventory__substatus_count"
    )
}

public val Res.string.features_tasks_details_local_inventory__substatus_count: StringResource by
features_tasks_details_local_inventory__substatus_count_delegate

/**
 * Bytes 1467 through 1580. Like the other error strings here, it is a plain StringResource with
 * one unqualified item, so no per-locale variant exists to be chosen.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__unknown_error_text_delegate: Lazy<StringResource>
        = lazy {
    StringResource(
        id = "string:features_tasks_details_local_inventory__unknown_error_text",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1467, 114)),
        key = "features_tasks_details_local_inventory__unknown_error_text"
    )
}

public val Res.string.features_tasks_details_local_inventory__unknown_error_text: StringResource by
features_tasks_details_local_inventory__unknown_error_text_delegate

/**
 * Size 183 from 1582 covers bytes 1582 to 1764.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text_delegate:
        Lazy<StringResource> =
    lazy {
        StringResource(
            id = "string:features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    1582, 183
                )
            ),
            key =
                "features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text"
        )
    }

public val Res.string.features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text:
        StringResource by
features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text_delegate

/**
 * Bytes 1766 through 1893, the last entry in declaration order under the features_tasks_details_
 * prefix. The local_inventory__ entries continue at 1895.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title_delegate:
        Lazy<StringResource> =
    lazy {
        StringResource(
            id = "string:features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    1766, 128
                )
            ),
            key =
                "features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title"
        )
    }

public val Res.string.features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title:
        StringResource by
features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title_delegate

/**
 * Offset 1895 and size 58 give bytes 1895 to 1952. From here on, keys use the local_inventory__
 * prefix with a double underscore, which must be typed exactly when looked up by key.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__attention_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__attention",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1895, 58)),
        key = "local_inventory__attention"
    )
}

/**
 * This public property reads through to local_inventory__attention_delegate, and it is the only
 * route from outside the file to that instance.
 */
public val Res.string.local_inventory__attention: StringResource by local_inventory__attention_delegate

/**
 * Bytes 1954 through 2263, a size of 310.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__count_is_not_done_proceed_finish_sheet_admin_text_delegate:
        Lazy<StringResource> =
    lazy {
        StringResource(
            id = "string:local_inventory__count_is_not_done_proceed_finish_sheet_admin_text",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    1954, 310
                )
            ),
            key = "local_inventory__count_is_not_done_proceed_finish_sheet_admin_text"
        )
    }

public val Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_admin_text:
        StringResource by
local_inventory__count_is_not_done_proceed_finish_sheet_admin_text_delegate

/**
 * Size 336 from offset 2265 covers bytes 2265 to 2600, the largest range in this list.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__count_is_not_done_proceed_finish_sheet_text_delegate: Lazy<StringResource>
        = lazy {
    StringResource(
        id = "string:local_inventory__count_is_not_done_proceed_finish_sheet_text",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2265, 336)),
        key = "local_inventory__count_is_not_done_proceed_finish_sheet_text"
    )
}

public val Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_text: StringResource by
local_inventory__count_is_not_done_proceed_finish_sheet_text_delegate

/**
 * Bytes 2602 through 2770. The next range in the file starts at 2772, and it belongs to
 * delete_item_title below rather than delete.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__count_is_not_done_proceed_finish_sheet_title_delegate:
        Lazy<StringResource> =
    lazy {
        StringResource(
            id = "string:local_inventory__count_is_not_done_proceed_finish_sheet_title",
            items = setOf(
                ResourceItem(
                    setOf(),
                    "${MD}values/strings.commonMain.cvr",
                    2602, 169
                )
            ),
            key = "local_inventory__count_is_not_done_proceed_finish_sheet_title"
        )
    }

/**
 * The by clause sits on a wrapped line but forwards to the Lazy just as the single-line
 * declarations do.
 */
public val Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_title: StringResource
        by local_inventory__count_is_not_done_proceed_finish_sheet_title_delegate

/**
 * Offset 2891 with size 51 covers bytes 2891 through 2941. It starts just after delete_item_title
 * ends at 2889, so the cvr file holds these two in the reverse of their order here. Offsets must
 * be read per entry, not assumed to grow down the list.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__delete_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__delete",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2891, 51)),
        key = "local_inventory__delete"
    )
}

public val Res.string.local_inventory__delete: StringResource by local_inventory__delete_delegate

/**
 * Declared after delete but stored before it: offset 2772 and size 118 give bytes 2772 through
 * 2889, ending just before delete's 2891.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__delete_item_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__delete_item_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2772, 118)),
        key = "local_inventory__delete_item_title"
    )
}

public val Res.string.local_inventory__delete_item_title: StringResource by
local_inventory__delete_item_title_delegate

/**
 * Bytes 2943 through 3002, resuming right after delete ends at 2941.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__dialog_title_ok_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__dialog_title_ok",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2943, 60)),
        key = "local_inventory__dialog_title_ok"
    )
}

public val Res.string.local_inventory__dialog_title_ok: StringResource by
local_inventory__dialog_title_ok_delegate

/**
 * Offset 3004, size 80, bytes 3004 to 3083.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__difference_quantity_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__difference_quantity",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3004, 80)),
        key = "local_inventory__difference_quantity"
    )
}

public val Res.string.local_inventory__difference_quantity: StringResource by
local_inventory__difference_quantity_delegate

/**
 * Bytes 3085 through 3146 (size 62).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__filter_accept_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__filter_accept",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3085, 62)),
        key = "local_inventory__filter_accept"
    )
}

public val Res.string.local_inventory__filter_accept: StringResource by
local_inventory__filter_accept_delegate

/**
 * Size 55 from 3148 ends at 3202. The next stored range, at 3204, is filter_empty_detailed_button,
 * not filter_empty_detailed.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__filter_decline_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__filter_decline",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3148, 55)),
        key = "local_inventory__filter_decline"
    )
}

public val Res.string.local_inventory__filter_decline: StringResource by
local_inventory__filter_decline_delegate

/**
 * Offset 3302 with size 122 covers 3302 to 3423. In the file it follows the button entry's 3204 to
 * 3300, the reverse of their order here.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__filter_empty_detailed_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__filter_empty_detailed",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3302, 122)),
        key = "local_inventory__filter_empty_detailed"
    )
}

public val Res.string.local_inventory__filter_empty_detailed: StringResource by
local_inventory__filter_empty_detailed_delegate

/**
 * Bytes 3204 through 3300, placed in the file between filter_decline and filter_empty_detailed.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__filter_empty_detailed_button_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__filter_empty_detailed_button",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3204, 97)),
        key = "local_inventory__filter_empty_detailed_button"
    )
}

public val Res.string.local_inventory__filter_empty_detailed_button: StringResource by
local_inventory__filter_empty_detailed_button_delegate

/**
 * Bytes 3425 to 3537, a size of 113.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__filter_more_than_quantum_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__filter_more_than_quantum",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3425, 113)),
        key = "local_inventory__filter_more_than_quantum"
    )
}

public val Res.string.local_inventory__filter_more_than_quantum: StringResource by
local_inventory__filter_more_than_quantum_delegate

/**
 * Offset 3539 and size 76 give bytes 3539 to 3614.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__filter_reset_button_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__filter_reset_button",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3539, 76)),
        key = "local_inventory__filter_reset_button"
    )
}

public val Res.string.local_inventory__filter_reset_button: StringResource by
local_inventory__filter_reset_button_delegate

/**
 * Bytes 3616 through 3672 (size 57).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__filter_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__filter_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3616, 57)),
        key = "local_inventory__filter_title"
    )
}

public val Res.string.local_inventory__filter_title: StringResource by
local_inventory__filter_title_delegate

/**
 * Size 148 from 3674 covers bytes 3674 to 3821.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__finish_sheet_admin_text_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__finish_sheet_admin_text",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3674, 148)),
        key = "local_inventory__finish_sheet_admin_text"
    )
}

public val Res.string.local_inventory__finish_sheet_admin_text: StringResource by
local_inventory__finish_sheet_admin_text_delegate

/**
 * Bytes 3823 through 4032, 210 long.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__finish_sheet_text_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__finish_sheet_text",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3823, 210)),
        key = "local_inventory__finish_sheet_text"
    )
}

public val Res.string.local_inventory__finish_sheet_text: StringResource by
local_inventory__finish_sheet_text_delegate

/**
 * Offset 4034, size 91, ending at byte 4124.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__finish_sheet_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__finish_sheet_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4034, 91)),
        key = "local_inventory__finish_sheet_title"
    )
}

public val Res.string.local_inventory__finish_sheet_title: StringResource by
local_inventory__finish_sheet_title_delegate

/**
 * Bytes 4126 through 4231; the next range starts at 4233.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__instruction_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__instruction_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4126, 106)),
        key = "local_inventory__instruction_title"
    )
}

public val Res.string.local_inventory__instruction_title: StringResource by
local_inventory__instruction_title_delegate

/**
 * Offset 4233 and size 311 cover bytes 4233 to 4543. Its lazy block sits on its own line but
 * builds the resource the same way as its neighbours.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__inventory_release_is_not_available_delegate: Lazy<StringResource> =
lazy {
    StringResource(
        id = "string:local_inventory__inventory_release_is_not_available",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4233, 311)),
        key = "local_inventory__inventory_release_is_not_available"
    )
}

public val Res.string.local_inventory__inventory_release_is_not_available: StringResource by
local_inventory__inventory_release_is_not_available_delegate

/**
 * Bytes 4545 through 4678 (size 134).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__no_diff_found_description_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__no_diff_found_description",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4545, 134)),
        key = "local_inventory__no_diff_found_description"
    )
}

public val Res.string.local_inventory__no_diff_found_description: StringResource by
local_inventory__no_diff_found_description_delegate

/**
 * Offset 4680, size 108, bytes 4680 to 4787.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__no_diff_found_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__no_diff_found_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4680, 108)),
        key = "local_inventory__no_diff_found_title"
    )
}

public val Res.string.local_inventory__no_diff_found_title: StringResource by
local_inventory__no_diff_found_title_delegate

/**
 * Bytes 4789 through 4987, 199 long.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__no_product_description_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__no_product_description",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4789, 199)),
        key = "local_inventory__no_product_description"
    )
}

public val Res.string.local_inventory__no_product_description: StringResource by
local_inventory__no_product_description_delegate

/**
 * Size 81 from 4989 ends at 5069.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__no_product_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__no_product_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4989, 81)),
        key = "local_inventory__no_product_title"
    )
}

public val Res.string.local_inventory__no_product_title: StringResource by
local_inventory__no_product_title_delegate

/**
 * The smallest range in this list: 35 bytes from 5071 to 5105.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__ok_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__ok",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5071, 35)),
        key = "local_inventory__ok"
    )
}

/**
 * This resolves to the range at 5071. Its key differs from dialog_title_ok, so the two are
 * separate stored strings.
 */
public val Res.string.local_inventory__ok: StringResource by local_inventory__ok_delegate

/**
 * Bytes 5107 through 5204. This key differs from local_inventory__delete_item_title above, so each
 * resolves independently.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__product_delete_item_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__product_delete_item_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5107, 98)),
        key = "local_inventory__product_delete_item_title"
    )
}

public val Res.string.local_inventory__product_delete_item_title: StringResource by
local_inventory__product_delete_item_title_delegate

/**
 * Offset 5206, size 64, bytes 5206 to 5269.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__quanta_size_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__quanta_size",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5206, 64)),
        key = "local_inventory__quanta_size"
    )
}

public val Res.string.local_inventory__quanta_size: StringResource by
local_inventory__quanta_size_delegate

/**
 * Bytes 5271 through 5339; the next range starts at 5341.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__reassign_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__reassign",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5271, 69)),
        key = "local_inventory__reassign"
    )
}

public val Res.string.local_inventory__reassign: StringResource by local_inventory__reassign_delegate

/**
 * Offset 5341 and size 60 give bytes 5341 to 5400.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__sort_accept_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__sort_accept",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5341, 60)),
        key = "local_inventory__sort_accept"
    )
}

public val Res.string.local_inventory__sort_accept: StringResource by local_inventory__sort_accept_delegate

/**
 * Bytes 5402 to 5478 (size 77).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__sort_by_quantity_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__sort_by_quantity",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5402, 77)),
        key = "local_inventory__sort_by_quantity"
    )
}

public val Res.string.local_inventory__sort_by_quantity: StringResource by
local_inventory__sort_by_quantity_delegate

/**
 * Size 56 from 5480, ending at 5535.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__sort_by_sum_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__sort_by_sum",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5480, 56)),
        key = "local_inventory__sort_by_sum"
    )
}

public val Res.string.local_inventory__sort_by_sum: StringResource by local_inventory__sort_by_sum_delegate

/**
 * Bytes 5537 through 5659, size 123.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__sort_category_last_counted_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__sort_category_last_counted",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5537, 123)),
        key = "local_inventory__sort_category_last_counted"
    )
}

public val Res.string.local_inventory__sort_category_last_counted: StringResource by
local_inventory__sort_category_last_counted_delegate

/**
 * Offset 5661, size 91, bytes 5661 to 5751.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__sort_category_name_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__sort_category_name",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5661, 91)),
        key = "local_inventory__sort_category_name"
    )
}

public val Res.string.local_inventory__sort_category_name: StringResource by
local_inventory__sort_category_name_delegate

/**
 * Bytes 5753 through 5810. The ui4 suffix is part of the key and must be kept as written in
 * lookups.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__sort_category_ui4_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__sort_category_ui4",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5753, 58)),
        key = "local_inventory__sort_category_ui4"
    )
}

public val Res.string.local_inventory__sort_category_ui4: StringResource by
local_inventory__sort_category_ui4_delegate

/**
 * Offset 5812 and size 53 end at byte 5864.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__sort_decline_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__sort_decline",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5812, 53)),
        key = "local_inventory__sort_decline"
    )
}

public val Res.string.local_inventory__sort_decline: StringResource by local_inventory__sort_decline_delegate

/**
 * Bytes 5866 through 5932 (size 67).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__sort_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__sort_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5866, 67)),
        key = "local_inventory__sort_title"
    )
}

public val Res.string.local_inventory__sort_title: StringResource by local_inventory__sort_title_delegate

/**
 * Bytes 5934 to 6069, 136 long.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__task_directed_to_administration_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__task_directed_to_administration",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5934, 136)),
        key = "local_inventory__task_directed_to_administration"
    )
}

public val Res.string.local_inventory__task_directed_to_administration: StringResource by
local_inventory__task_directed_to_administration_delegate

/**
 * Offset 6071 with size 246 covers 6071 through 6316.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__to_complete_this_task_reassign_it_delegate: Lazy<StringResource> =
lazy {
    StringResource(
        id = "string:local_inventory__to_complete_this_task_reassign_it",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6071, 246)),
        key = "local_inventory__to_complete_this_task_reassign_it"
    )
}

public val Res.string.local_inventory__to_complete_this_task_reassign_it: StringResource by
local_inventory__to_complete_this_task_reassign_it_delegate

/**
 * Bytes 6318 to 6480; the next range starts at 6482.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__wait_for_previous_scan_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__wait_for_previous_scan",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6318, 163)),
        key = "local_inventory__wait_for_previous_scan"
    )
}

public val Res.string.local_inventory__wait_for_previous_scan: StringResource by
local_inventory__wait_for_previous_scan_delegate

/**
 * Size 110 from 6482 ends at 6591. This is the last of the local_inventory__ entries, and the
 * single-underscore local_inventory_ keys begin at 6593.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory__wait_for_task_loading_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory__wait_for_task_loading",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6482, 110)),
        key = "local_inventory__wait_for_task_loading"
    )
}

public val Res.string.local_inventory__wait_for_task_loading: StringResource by
local_inventory__wait_for_task_loading_delegate

/**
 * Bytes 6593 through 6651. Keys from here on use a single underscore after local_inventory, a
 * different spelling from the double-underscore group above.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_accounted_stock_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_accounted_stock",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6593, 59)),
        key = "local_inventory_accounted_stock"
    )
}

public val Res.string.local_inventory_accounted_stock: StringResource by
local_inventory_accounted_stock_delegate

/**
 * Offset 6921 and size 51 give bytes 6921 to 6971. In the file this range follows
 * add_to_calculated, which ends at 6919, and precedes calculated_stock at 6973.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_add_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_add",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6921, 51)),
        key = "local_inventory_add"
    )
}

public val Res.string.local_inventory_add: StringResource by local_inventory_add_delegate

/**
 * Bytes 6827 through 6919, stored after its description entry even though it is declared before
 * it.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_add_to_calculated_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_add_to_calculated",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6827, 93)),
        key = "local_inventory_add_to_calculated"
    )
}

public val Res.string.local_inventory_add_to_calculated: StringResource by
local_inventory_add_to_calculated_delegate

/**
 * Offset 6653 and size 173 span 6653 to 6825, directly after accounted_stock. In the file this
 * description therefore leads the two add entries declared just above it.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_add_to_calculated_description_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_add_to_calculated_description",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6653, 173)),
        key = "local_inventory_add_to_calculated_description"
    )
}

public val Res.string.local_inventory_add_to_calculated_description: StringResource by
local_inventory_add_to_calculated_description_delegate

/**
 * Bytes 7046 through 7103, stored after calculated_stock (6973 to 7044) though declared before it.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_calculated_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_calculated",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7046, 58)),
        key = "local_inventory_calculated"
    )
}

public val Res.string.local_inventory_calculated: StringResource by local_inventory_calculated_delegate

/**
 * Offset 6973 and size 72 give bytes 6973 to 7044, filling the space between add and calculated.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_calculated_stock_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_calculated_stock",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6973, 72)),
        key = "local_inventory_calculated_stock"
    )
}

public val Res.string.local_inventory_calculated_stock: StringResource by
local_inventory_calculated_stock_delegate

/**
 * Bytes 7105 to 7156, resuming the sequence after calculated ends at 7103.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_cancellation_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_cancellation",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7105, 52)),
        key = "local_inventory_cancellation"
    )
}

public val Res.string.local_inventory_cancellation: StringResource by local_inventory_cancellation_delegate

/**
 * Offset 7158, size 79, bytes 7158 to 7236.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_clear_selection_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_clear_selection",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7158, 79)),
        key = "local_inventory_clear_selection"
    )
}

public val Res.string.local_inventory_clear_selection: StringResource by
local_inventory_clear_selection_delegate

/**
 * Bytes 7238 through 7286. Next in the file is complete_li_button at 7288, with complete itself
 * much later at 7790.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_close_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_close",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7238, 49)),
        key = "local_inventory_close"
    )
}

public val Res.string.local_inventory_close: StringResource by local_inventory_close_delegate

/**
 * Offset 7790, size 56, bytes 7790 to 7845. It is stored after all the complete_li entries though
 * declared before them.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_complete_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_complete",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7790, 56)),
        key = "local_inventory_complete"
    )
}

public val Res.string.local_inventory_complete: StringResource by local_inventory_complete_delegate

/**
 * Bytes 7288 through 7353 (size 66).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_complete_li_button_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_complete_li_button",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7288, 66)),
        key = "local_inventory_complete_li_button"
    )
}

public val Res.string.local_inventory_complete_li_button: StringResource by
local_inventory_complete_li_button_delegate

/**
 * Offset 7355 with size 119 reaches byte 7473.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_complete_li_success_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_complete_li_success",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7355, 119)),
        key = "local_inventory_complete_li_success"
    )
}

public val Res.string.local_inventory_complete_li_success: StringResource by
local_inventory_complete_li_success_delegate

/**
 * Bytes 7475 through 7714, 240 long.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_complete_li_text_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_complete_li_text",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7475, 240)),
        key = "local_inventory_complete_li_text"
    )
}

public val Res.string.local_inventory_complete_li_text: StringResource by
local_inventory_complete_li_text_delegate

/**
 * Offset 7716, size 73, ending at 7788 just before complete at 7790.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_complete_li_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_complete_li_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7716, 73)),
        key = "local_inventory_complete_li_title"
    )
}

public val Res.string.local_inventory_complete_li_title: StringResource by
local_inventory_complete_li_title_delegate

/**
 * Bytes 7847 through 7964. This is distinct from
 * features_tasks_details_local_inventory__default_error_text at 422; both keys exist side by side
 * and resolve to different ranges.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_default_error_text_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_default_error_text",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7847, 118)),
        key = "local_inventory_default_error_text"
    )
}

public val Res.string.local_inventory_default_error_text: StringResource by
local_inventory_default_error_text_delegate

/**
 * Offset 7966, size 54, bytes 7966 to 8019. The file continues with empty_data_accounted at 8021.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_difference_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_difference",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7966, 54)),
        key = "local_inventory_difference"
    )
}

public val Res.string.local_inventory_difference: StringResource by local_inventory_difference_delegate

/**
 * Bytes 8287 through 8348. This range is stored after both empty_data_accounted and
 * empty_data_to_be_counted, though it is declared first of the three.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_empty_data_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_empty_data",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8287, 62)),
        key = "local_inventory_empty_data"
    )
}

public val Res.string.local_inventory_empty_data: StringResource by local_inventory_empty_data_delegate

/**
 * Offset 8021 and size 124 give bytes 8021 to 8144.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_empty_data_accounted_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_empty_data_accounted",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8021, 124)),
        key = "local_inventory_empty_data_accounted"
    )
}

public val Res.string.local_inventory_empty_data_accounted: StringResource by
local_inventory_empty_data_accounted_delegate

/**
 * Bytes 8146 to 8285, ending right before empty_data's 8287.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_empty_data_to_be_counted_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_empty_data_to_be_counted",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8146, 140)),
        key = "local_inventory_empty_data_to_be_counted"
    )
}

public val Res.string.local_inventory_empty_data_to_be_counted: StringResource by
local_inventory_empty_data_to_be_counted_delegate

/**
 * Offset 8350, size 138, bytes 8350 through 8487. From here down to the last entry, offsets grow
 * in declaration order again.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_entered_data_wont_be_taken_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_entered_data_wont_be_taken",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8350, 138)),
        key = "local_inventory_entered_data_wont_be_taken"
    )
}

public val Res.string.local_inventory_entered_data_wont_be_taken: StringResource by
local_inventory_entered_data_wont_be_taken_delegate

/**
 * Bytes 8489 through 8623 (size 135).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_executor_choose_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_executor_choose",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8489, 135)),
        key = "local_inventory_executor_choose"
    )
}

public val Res.string.local_inventory_executor_choose: StringResource by
local_inventory_executor_choose_delegate

/**
 * Offset 8625, size 67, bytes 8625 to 8691.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_executor_list_apply_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_executor_list_apply",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8625, 67)),
        key = "local_inventory_executor_list_apply"
    )
}

public val Res.string.local_inventory_executor_list_apply: StringResource by
local_inventory_executor_list_apply_delegate

/**
 * Bytes 8693 through 8750; the next range starts at 8752.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_executor_list_back_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_executor_list_back",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8693, 58)),
        key = "local_inventory_executor_list_back"
    )
}

public val Res.string.local_inventory_executor_list_back: StringResource by
local_inventory_executor_list_back_delegate

/**
 * Size 105 from 8752, ending at 8856.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_executor_list_choose_employee_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_executor_list_choose_employee",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8752, 105)),
        key = "local_inventory_executor_list_choose_employee"
    )
}

public val Res.string.local_inventory_executor_list_choose_employee: StringResource by
local_inventory_executor_list_choose_employee_delegate

/**
 * Bytes 8858 to 8953, 96 long.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_executor_list_do_by_yourself_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_executor_list_do_by_yourself",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8858, 96)),
        key = "local_inventory_executor_list_do_by_yourself"
    )
}

public val Res.string.local_inventory_executor_list_do_by_yourself: StringResource by
local_inventory_executor_list_do_by_yourself_delegate

/**
 * Offset 8955 and size 113 end at 9067.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_executor_list_enter_employee_name_delegate: Lazy<StringResource> =
lazy {
    StringResource(
        id = "string:local_inventory_executor_list_enter_employee_name",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8955, 113)),
        key = "local_inventory_executor_list_enter_employee_name"
    )
}

public val Res.string.local_inventory_executor_list_enter_employee_name: StringResource by
local_inventory_executor_list_enter_employee_name_delegate

/**
 * Bytes 9069 through 9112, a size of 44.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_exit_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_exit",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9069, 44)),
        key = "local_inventory_exit"
    )
}

public val Res.string.local_inventory_exit: StringResource by local_inventory_exit_delegate

/**
 * Offset 9114, size 56, bytes 9114 to 9169.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_filter_accounted_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_filter_accounted",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9114, 56)),
        key = "local_inventory_filter_accounted"
    )
}

public val Res.string.local_inventory_filter_accounted: StringResource by
local_inventory_filter_accounted_delegate

/**
 * Bytes 9171 through 9212, size 42.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_filter_all_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_filter_all",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9171, 42)),
        key = "local_inventory_filter_all"
    )
}

/**
 * This val has no setter, so callers can read the resource but never replace it.
 */
public val Res.string.local_inventory_filter_all: StringResource by local_inventory_filter_all_delegate

/**
 * Offset 9214 and size 72 give bytes 9214 to 9285.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_filter_to_be_counted_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_filter_to_be_counted",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9214, 72)),
        key = "local_inventory_filter_to_be_counted"
    )
}

public val Res.string.local_inventory_filter_to_be_counted: StringResource by
local_inventory_filter_to_be_counted_delegate

/**
 * Bytes 9287 through 9347; the next range starts at 9349.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_finish_li_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_finish_li",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9287, 61)),
        key = "local_inventory_finish_li"
    )
}

public val Res.string.local_inventory_finish_li: StringResource by local_inventory_finish_li_delegate

/**
 * Offset 9349, size 73, ending at 9421.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_go_to_all_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_go_to_all",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9349, 73)),
        key = "local_inventory_go_to_all"
    )
}

public val Res.string.local_inventory_go_to_all: StringResource by local_inventory_go_to_all_delegate

/**
 * Bytes 9423 to 9497 (size 75).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_no_assignee_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_no_assignee",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9423, 75)),
        key = "local_inventory_no_assignee"
    )
}

public val Res.string.local_inventory_no_assignee: StringResource by local_inventory_no_assignee_delegate

/**
 * Offset 9499 with size 67 covers 9499 through 9565.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_plu_checked_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_plu_checked",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9499, 67)),
        key = "local_inventory_plu_checked"
    )
}

public val Res.string.local_inventory_plu_checked: StringResource by local_inventory_plu_checked_delegate

/**
 * Bytes 9567 to 9611, size 45.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_plu_count_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_plu_count",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9567, 45)),
        key = "local_inventory_plu_count"
    )
}

public val Res.string.local_inventory_plu_count: StringResource by local_inventory_plu_count_delegate

/**
 * Offset 9613, size 90, bytes 9613 to 9702.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_position_not_found_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_position_not_found",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9613, 90)),
        key = "local_inventory_position_not_found"
    )
}

public val Res.string.local_inventory_position_not_found: StringResource by
local_inventory_position_not_found_delegate

/**
 * Bytes 9704 through 9756. This plural key is separate from position_not_found just above.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_positions_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_positions",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9704, 53)),
        key = "local_inventory_positions"
    )
}

public val Res.string.local_inventory_positions: StringResource by local_inventory_positions_delegate

/**
 * Offset 9758, size 83, ending at 9840.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_product_history_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_product_history",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9758, 83)),
        key = "local_inventory_product_history"
    )
}

public val Res.string.local_inventory_product_history: StringResource by
local_inventory_product_history_delegate

/**
 * Bytes 9842 through 10044, 203 long.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_recount_helper_text_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_recount_helper_text",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9842, 203)),
        key = "local_inventory_recount_helper_text"
    )
}

public val Res.string.local_inventory_recount_helper_text: StringResource by
local_inventory_recount_helper_text_delegate

/**
 * Offset 10046, size 104, bytes 10046 to 10149.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_scan_another_product_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_scan_another_product",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10046, 104)),
        key = "local_inventory_scan_another_product"
    )
}

public val Res.string.local_inventory_scan_another_product: StringResource by
local_inventory_scan_another_product_delegate

/**
 * Bytes 10151 to 10234; the next range starts at 10236.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_scan_product_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_scan_product",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10151, 84)),
        key = "local_inventory_scan_product"
    )
}

public val Res.string.local_inventory_scan_product: StringResource by local_inventory_scan_product_delegate

/**
 * Offset 10236, size 47, bytes 10236 to 10282.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_scanner_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_scanner",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10236, 47)),
        key = "local_inventory_scanner"
    )
}

public val Res.string.local_inventory_scanner: StringResource by local_inventory_scanner_delegate

/**
 * Bytes 10284 through 10335 (size 52).
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_screen_title_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_screen_title",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10284, 52)),
        key = "local_inventory_screen_title"
    )
}

public val Res.string.local_inventory_screen_title: StringResource by
local_inventory_screen_title_delegate

/**
 * Offset 10337, size 62, ending at 10398.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_select_all_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_select_all",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10337, 62)),
        key = "local_inventory_select_all"
    )
}

public val Res.string.local_inventory_select_all: StringResource by local_inventory_select_all_delegate

/**
 * Bytes 10400 through 10474, the highest range referenced here. A new string needs its own
 * delegate, public property and map entry, with an item that points at its own range in the cvr
 * file.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val local_inventory_send_product_to_recount_delegate: Lazy<StringResource> = lazy {
    StringResource(
        id = "string:local_inventory_send_product_to_recount",
        items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10400, 75)),
        key = "local_inventory_send_product_to_recount"
    )
}

public val Res.string.local_inventory_send_product_to_recount: StringResource by
local_inventory_send_product_to_recount_delegate

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
    // Each literal repeats the resource's own key field. A property added above needs a matching
    // put here; otherwise it stays reachable by property but is absent from the map.
    map.put("features_tasks_details_local_inventory__added_weight",
        Res.string.features_tasks_details_local_inventory__added_weight)
    map.put("features_tasks_details_local_inventory__check_diff_calc_substatus_text",
        Res.string.features_tasks_details_local_inventory__check_diff_calc_substatus_text)
    map.put("features_tasks_details_local_inventory__check_diff_calc_substatus_title",
        Res.string.features_tasks_details_local_inventory__check_diff_calc_substatus_title)
    // This key and local_inventory_default_error_text further down are different map keys for
    // different resources; a lookup must use the exact prefix.
    map.put("features_tasks_details_local_inventory__default_error_text",
        Res.string.features_tasks_details_local_inventory__default_error_text)
    map.put("features_tasks_details_local_inventory__default_error_title",
        Res.string.features_tasks_details_local_inventory__default_error_title)
    // This key is registered separately from local_inventory_close, so the two never overwrite
    // each other in the map.
    map.put("features_tasks_details_local_inventory__dialog_close",
        Res.string.features_tasks_details_local_inventory__dialog_close)
    map.put("features_tasks_details_local_inventory__last_scanned_weight",
        Res.string.features_tasks_details_local_inventory__last_scanned_weight)
    map.put("features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text",
        Res.string.features_tasks_details_local_inventory__requested_completion_in_gk_substatus_text)
    map.put("features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title",
        Res.string.features_tasks_details_local_inventory__requested_completion_in_gk_substatus_title)
    map.put("features_tasks_details_local_inventory__substatus_check_diff",
        Res.string.features_tasks_details_local_inventory__substatus_check_diff)
    map.put("features_tasks_details_local_inventory__substatus_completion_in_gk",
        Res.string.features_tasks_details_local_inventory__substatus_completion_in_gk)
    map.put("features_tasks_details_local_inventory__substatus_count",
        Res.string.features_tasks_details_local_inventory__substatus_count)
    map.put("features_tasks_details_local_inventory__unknown_error_text",
        Res.string.features_tasks_details_local_inventory__unknown_error_text)
    map.put("features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text",
        Res.string.features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_text)
    map.put("features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title",
        Res.string.features_tasks_details_local_inventory__waiting_completion_in_gk_substatus_title)
    // The first double-underscore local_inventory__ key. Those keys sit beside the
    // single-underscore ones without collision because the strings differ.
    map.put("local_inventory__attention", Res.string.local_inventory__attention)
    map.put("local_inventory__count_is_not_done_proceed_finish_sheet_admin_text",
        Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_admin_text)
    map.put("local_inventory__count_is_not_done_proceed_finish_sheet_text",
        Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_text)
    map.put("local_inventory__count_is_not_done_proceed_finish_sheet_title",
        Res.string.local_inventory__count_is_not_done_proceed_finish_sheet_title)
    // delete and delete_item_title are registered in declaration order, though their byte ranges
    // lie in the opposite order in the file; map order is unrelated to file order.
    map.put("local_inventory__delete", Res.string.local_inventory__delete)
    map.put("local_inventory__delete_item_title", Res.string.local_inventory__delete_item_title)
    map.put("local_inventory__dialog_title_ok", Res.string.local_inventory__dialog_title_ok)
    map.put("local_inventory__difference_quantity", Res.string.local_inventory__difference_quantity)
    map.put("local_inventory__filter_accept", Res.string.local_inventory__filter_accept)
    map.put("local_inventory__filter_decline", Res.string.local_inventory__filter_decline)
    map.put("local_inventory__filter_empty_detailed",
        Res.string.local_inventory__filter_empty_detailed)
    map.put("local_inventory__filter_empty_detailed_button",
        Res.string.local_inventory__filter_empty_detailed_button)
    map.put("local_inventory__filter_more_than_quantum",
        Res.string.local_inventory__filter_more_than_quantum)
    map.put("local_inventory__filter_reset_button", Res.string.local_inventory__filter_reset_button)
    map.put("local_inventory__filter_title", Res.string.local_inventory__filter_title)
    map.put("local_inventory__finish_sheet_admin_text",
        Res.string.local_inventory__finish_sheet_admin_text)
    map.put("local_inventory__finish_sheet_text", Res.string.local_inventory__finish_sheet_text)
    map.put("local_inventory__finish_sheet_title", Res.string.local_inventory__finish_sheet_title)
    map.put("local_inventory__instruction_title", Res.string.local_inventory__instruction_title)
    map.put("local_inventory__inventory_release_is_not_available",
        Res.string.local_inventory__inventory_release_is_not_available)
    map.put("local_inventory__no_diff_found_description",
        Res.string.local_inventory__no_diff_found_description)
    map.put("local_inventory__no_diff_found_title", Res.string.local_inventory__no_diff_found_title)
    map.put("local_inventory__no_product_description",
        Res.string.local_inventory__no_product_description)
    map.put("local_inventory__no_product_title", Res.string.local_inventory__no_product_title)
    map.put("local_inventory__ok", Res.string.local_inventory__ok)
    map.put("local_inventory__product_delete_item_title",
        Res.string.local_inventory__product_delete_item_title)
    map.put("local_inventory__quanta_size", Res.string.local_inventory__quanta_size)
    map.put("local_inventory__reassign", Res.string.local_inventory__reassign)
    map.put("local_inventory__sort_accept", Res.string.local_inventory__sort_accept)
    map.put("local_inventory__sort_by_quantity", Res.string.local_inventory__sort_by_quantity)
    map.put("local_inventory__sort_by_sum", Res.string.local_inventory__sort_by_sum)
    map.put("local_inventory__sort_category_last_counted",
        Res.string.local_inventory__sort_category_last_counted)
    map.put("local_inventory__sort_category_name", Res.string.local_inventory__sort_category_name)
    map.put("local_inventory__sort_category_ui4", Res.string.local_inventory__sort_category_ui4)
    map.put("local_inventory__sort_decline", Res.string.local_inventory__sort_decline)
    map.put("local_inventory__sort_title", Res.string.local_inventory__sort_title)
    map.put("local_inventory__task_directed_to_administration",
        Res.string.local_inventory__task_directed_to_administration)
    map.put("local_inventory__to_complete_this_task_reassign_it",
        Res.string.local_inventory__to_complete_this_task_reassign_it)
    map.put("local_inventory__wait_for_previous_scan",
        Res.string.local_inventory__wait_for_previous_scan)
    map.put("local_inventory__wait_for_task_loading",
        Res.string.local_inventory__wait_for_task_loading)
    // The first single-underscore local_inventory_ key; from here to the end the puts follow the
    // declaration order of that group.
    map.put("local_inventory_accounted_stock", Res.string.local_inventory_accounted_stock)
    map.put("local_inventory_add", Res.string.local_inventory_add)
    map.put("local_inventory_add_to_calculated", Res.string.local_inventory_add_to_calculated)
    map.put("local_inventory_add_to_calculated_description",
        Res.string.local_inventory_add_to_calculated_description)
    map.put("local_inventory_calculated", Res.string.local_inventory_calculated)
    map.put("local_inventory_calculated_stock", Res.string.local_inventory_calculated_stock)
    map.put("local_inventory_cancellation", Res.string.local_inventory_cancellation)
    map.put("local_inventory_clear_selection", Res.string.local_inventory_clear_selection)
    map.put("local_inventory_close", Res.string.local_inventory_close)
    map.put("local_inventory_complete", Res.string.local_inventory_complete)
    map.put("local_inventory_complete_li_button", Res.string.local_inventory_complete_li_button)
    map.put("local_inventory_complete_li_success", Res.string.local_inventory_complete_li_success)
    map.put("local_inventory_complete_li_text", Res.string.local_inventory_complete_li_text)
    map.put("local_inventory_complete_li_title", Res.string.local_inventory_complete_li_title)
    map.put("local_inventory_default_error_text", Res.string.local_inventory_default_error_text)
    map.put("local_inventory_difference", Res.string.local_inventory_difference)
    // empty_data is put before its two suffixed variants, matching declaration order rather than
    // byte order.
    map.put("local_inventory_empty_data", Res.string.local_inventory_empty_data)
    map.put("local_inventory_empty_data_accounted", Res.string.local_inventory_empty_data_accounted)
    map.put("local_inventory_empty_data_to_be_counted",
        Res.string.local_inventory_empty_data_to_be_counted)
    map.put("local_inventory_entered_data_wont_be_taken",
        Res.string.local_inventory_entered_data_wont_be_taken)
    map.put("local_inventory_executor_choose", Res.string.local_inventory_executor_choose)
    map.put("local_inventory_executor_list_apply", Res.string.local_inventory_executor_list_apply)
    map.put("local_inventory_executor_list_back", Res.string.local_inventory_executor_list_back)
    map.put("local_inventory_executor_list_choose_employee",
        Res.string.local_inventory_executor_list_choose_employee)
    map.put("local_inventory_executor_list_do_by_yourself",
        Res.string.local_inventory_executor_list_do_by_yourself)
    map.put("local_inventory_executor_list_enter_employee_name",
        Res.string.local_inventory_executor_list_enter_employee_name)
    map.put("local_inventory_exit", Res.string.local_inventory_exit)
    map.put("local_inventory_filter_accounted", Res.string.local_inventory_filter_accounted)
    map.put("local_inventory_filter_all", Res.string.local_inventory_filter_all)
    map.put("local_inventory_filter_to_be_counted",
        Res.string.local_inventory_filter_to_be_counted)
    map.put("local_inventory_finish_li", Res.string.local_inventory_finish_li)
    map.put("local_inventory_go_to_all", Res.string.local_inventory_go_to_all)
    map.put("local_inventory_no_assignee", Res.string.local_inventory_no_assignee)
    map.put("local_inventory_plu_checked", Res.string.local_inventory_plu_checked)
    map.put("local_inventory_plu_count", Res.string.local_inventory_plu_count)
    map.put("local_inventory_position_not_found", Res.string.local_inventory_position_not_found)
    map.put("local_inventory_positions", Res.string.local_inventory_positions)
    map.put("local_inventory_product_history", Res.string.local_inventory_product_history)
    map.put("local_inventory_recount_helper_text", Res.string.local_inventory_recount_helper_text)
    map.put("local_inventory_scan_another_product",
        Res.string.local_inventory_scan_another_product)
    map.put("local_inventory_scan_product", Res.string.local_inventory_scan_product)
    map.put("local_inventory_scanner", Res.string.local_inventory_scanner)
    map.put("local_inventory_screen_title", Res.string.local_inventory_screen_title)
    map.put("local_inventory_select_all", Res.string.local_inventory_select_all)
    // The last put. Nothing follows it, so the map gains no entries beyond those listed, and the
    // function returns with the caller's map updated in place.
    map.put("local_inventory_send_product_to_recount",
        Res.string.local_inventory_send_product_to_recount)
}
