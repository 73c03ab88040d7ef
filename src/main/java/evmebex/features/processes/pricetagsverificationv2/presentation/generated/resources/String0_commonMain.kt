/*
 * Declares lazily built StringResource handles for the price tag verification screens and
 * registers all of them by key in a map the caller supplies. Each extension property on Res.string
 * builds one StringResource the first time it is read and returns that same object afterwards. Its
 * id is its key with a "string:" prefix, and its single ResourceItem has no qualifiers and points
 * at a byte range inside one shared values/string.commonMain.cvr file. The collector at the end
 * reads every property, so calling it creates all 66 handles at once. The byte ranges sit end to
 * end with one byte left between neighbours, but in several places their order in the file differs
 * from the order of declaration.
 */
package evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix for every path in this file. It must keep its trailing slash, because each path
 * appends "values/string.commonMain.cvr" directly. The result is
 * "composeResources/evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources/values/string.commonMain.cvr".
 * Changing this directory name moves the lookup for every string below at once.
 */
private const val MD: String =
    "composeResources/evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources/"

/**
 * Opting in is required because the StringResource and ResourceItem constructors belong to the
 * InternalResourceApi surface, and the file does not compile without it. The property extends
 * Res.string, so callers reach it as Res.string followed by this name.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__added_to_print_queue: StringResource by
    lazy {
        // The lazy block runs once, on first read, and later reads return the cached instance.
        // Offset 0x0a is byte 10 and size 0x90 is 144 bytes, so the read spans bytes 10 to 153. No
        // entry in this file claims the first ten bytes.
        StringResource(
            id = "string:features_price_tag_verification_v2__added_to_print_queue",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x0000000a,
                        size = 0x00000090,
                    )
                ),
            key = "features_price_tag_verification_v2__added_to_print_queue",
        )
    }

/**
 * Every entry has the same shape: one id, one ResourceItem and one key. The id is the key with a
 * "string:" prefix, and the map.put at the end of the file must repeat the same key text.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__all: StringResource by lazy {
    // Offset 0x9b is byte 155 and size 0x37 is 55 bytes, so this entry covers bytes 155 to 209.
    // The entry above ends at 153, which leaves byte 154 outside both ranges.
    StringResource(
        id = "string:features_price_tag_verification_v2__all",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000009b,
                    size = 0x00000037,
                )
            ),
        key = "features_price_tag_verification_v2__all",
    )
}

/**
 * Renaming this property also means editing its id, its key and its map.put call, because only
 * matching text ties them together.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__article_missing: StringResource by
    lazy {
        // 0xd3 is 211 and 0x5b is 91, which gives bytes 211 to 301. An offset or size off by one
        // would reach into the neighbouring string's bytes.
        StringResource(
            id = "string:features_price_tag_verification_v2__article_missing",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x000000d3,
                        size = 0x0000005b,
                    )
                ),
            key = "features_price_tag_verification_v2__article_missing",
        )
    }

/**
 * A lazy delegate with no mode argument uses synchronized initialization, so two threads that read
 * it first at the same moment still share one instance.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__cancel: StringResource by lazy {
    // Offset 0x12f is 303 and size 0x42 is 66, so the range ends at byte 368, and the next entry
    // starts at 370.
    StringResource(
        id = "string:features_price_tag_verification_v2__cancel",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000012f,
                    size = 0x00000042,
                )
            ),
        key = "features_price_tag_verification_v2__cancel",
    )
}

/**
 * The qualifiers set is empty, so no language, region or theme condition narrows this item; it is
 * the only candidate for every lookup.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__checking_price_tags: StringResource by
    lazy {
        // 0x172 is 370 and 0x6b is 107, so the string occupies bytes 370 to 476.
        StringResource(
            id = "string:features_price_tag_verification_v2__checking_price_tags",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x00000172,
                        size = 0x0000006b,
                    )
                ),
            key = "features_price_tag_verification_v2__checking_price_tags",
        )
    }

/**
 * Only one ResourceItem is listed, so every lookup of this string resolves to the same byte range.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__clear_selection: StringResource by
    lazy {
        // 0x1de is 478 and 0x63 is 99, covering bytes 478 to 576.
        StringResource(
            id = "string:features_price_tag_verification_v2__clear_selection",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x000001de,
                        size = 0x00000063,
                    )
                ),
            key = "features_price_tag_verification_v2__clear_selection",
        )
    }

/**
 * The id and the key differ only by the "string:" prefix. New entries should keep that pairing so
 * they match the rest.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__close: StringResource by lazy {
    // 0x242 is 578 and 0x45 is 69, giving bytes 578 to 646.
    StringResource(
        id = "string:features_price_tag_verification_v2__close",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000242,
                    size = 0x00000045,
                )
            ),
        key = "features_price_tag_verification_v2__close",
    )
}

/**
 * The property is internal, so only code in the same module can see it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__complete: StringResource by lazy {
    // 0x288 is 648 and 0x4c is 76, spanning bytes 648 to 723.
    StringResource(
        id = "string:features_price_tag_verification_v2__complete",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000288,
                    size = 0x0000004c,
                )
            ),
        key = "features_price_tag_verification_v2__complete",
    )
}

/**
 * Reading this property before the collector runs creates the instance early. The collector then
 * stores that same cached instance rather than building a new one.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__correct: StringResource by lazy {
    // 0x2d5 is 725 and 0x43 is 67, so bytes 725 to 791.
    StringResource(
        id = "string:features_price_tag_verification_v2__correct",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000002d5,
                    size = 0x00000043,
                )
            ),
        key = "features_price_tag_verification_v2__correct",
    )
}

/**
 * As in every entry, the path is MD followed by the same relative file name, so all of these reads
 * target one file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__count_plu: StringResource by lazy {
    // 0x319 is 793 and 0x41 is 65, giving bytes 793 to 857.
    StringResource(
        id = "string:features_price_tag_verification_v2__count_plu",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000319,
                    size = 0x00000041,
                )
            ),
        key = "features_price_tag_verification_v2__count_plu",
    )
}

/**
 * Changing this key without also changing the collector would leave the property and its map entry
 * under different names.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__create_document: StringResource by
    lazy {
        // 0x35b is 859 and 0x67 is 103, so bytes 859 to 961.
        StringResource(
            id = "string:features_price_tag_verification_v2__create_document",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x0000035b,
                        size = 0x00000067,
                    )
                ),
            key = "features_price_tag_verification_v2__create_document",
        )
    }

/**
 * The long name pushes the type onto the next line. The declaration is still an ordinary lazy
 * extension property.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__create_price_tag_verification_document:
    StringResource by lazy {
    // 0x3c3 is 963 and 0xae is 174, covering bytes 963 to 1136.
    StringResource(
        id = "string:features_price_tag_verification_v2__create_price_tag_verification_document",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000003c3,
                    size = 0x000000ae,
                )
            ),
        key = "features_price_tag_verification_v2__create_price_tag_verification_document",
    )
}

/**
 * This singular entry is declared before the plural "documents" entry, but its bytes come after
 * that entry's bytes in the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__document: StringResource by lazy {
    // 0x4c0 is 1216 and 0x4c is 76, so bytes 1216 to 1291. The "documents" range, 1138 to 1214,
    // lies just before it.
    StringResource(
        id = "string:features_price_tag_verification_v2__document",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000004c0,
                    size = 0x0000004c,
                )
            ),
        key = "features_price_tag_verification_v2__document",
    )
}

/**
 * This entry is declared after "document", yet its range comes earlier in the file, so the order
 * of declaration cannot be used to predict offsets.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__documents: StringResource by lazy {
    // 0x472 is 1138 and 0x4d is 77, spanning bytes 1138 to 1214, directly after the range that
    // ends at 1136 above.
    StringResource(
        id = "string:features_price_tag_verification_v2__documents",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000472,
                    size = 0x0000004d,
                )
            ),
        key = "features_price_tag_verification_v2__documents",
    )
}

/**
 * Its bytes come after both exit_scanner entries, even though those are declared after it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__exit: StringResource by lazy {
    // 0x65d is 1629 and 0x40 is 64, so bytes 1629 to 1692, following the title range that ends at
    // 1627.
    StringResource(
        id = "string:features_price_tag_verification_v2__exit",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000065d,
                    size = 0x00000040,
                )
            ),
        key = "features_price_tag_verification_v2__exit",
    )
}

/**
 * The split around "by" only affects layout; the delegate is the same lazy call as in the other
 * entries.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__exit_scanner_message: StringResource
        by
    lazy {
        // 0x50d is 1293 and 0xe4 is 228, covering bytes 1293 to 1520. This range comes right after
        // the "document" range, which ends at 1291.
        StringResource(
            id = "string:features_price_tag_verification_v2__exit_scanner_message",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x0000050d,
                        size = 0x000000e4,
                    )
                ),
            key = "features_price_tag_verification_v2__exit_scanner_message",
        )
    }

/**
 * In byte order this entry sits between the message above and the plain exit entry.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__exit_scanner_title: StringResource by
    lazy {
        // 0x5f2 is 1522 and 0x6a is 106, giving bytes 1522 to 1627.
        StringResource(
            id = "string:features_price_tag_verification_v2__exit_scanner_title",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x000005f2,
                        size = 0x0000006a,
                    )
                ),
            key = "features_price_tag_verification_v2__exit_scanner_title",
        )
    }

/**
 * The property name sits on its own line only because of its length.
 */
@OptIn(InternalResourceApi::class)
internal val
    Res.string.features_price_tag_verification_v2__hover_over_price_tag_or_barcode_product:
    StringResource by lazy {
        // 0x69e is 1694 and 0xb3 is 179, spanning bytes 1694 to 1872, after the exit range that
        // ends at 1692.
        StringResource(
            id = "string:features_price_tag_verification_v2__hover_over_price_tag_or_barcode_product",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x0000069e,
                        size = 0x000000b3,
                    )
                ),
            key = "features_price_tag_verification_v2__hover_over_price_tag_or_barcode_product",
        )
    }

/**
 * From the hover_over entry down to plu, the order of declaration matches the order of the byte
 * ranges.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__incorrect: StringResource by lazy {
    // 0x752 is 1874 and 0x4d is 77, so bytes 1874 to 1950.
    StringResource(
        id = "string:features_price_tag_verification_v2__incorrect",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000752,
                    size = 0x0000004d,
                )
            ),
        key = "features_price_tag_verification_v2__incorrect",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__info: StringResource by lazy {
    // 0x7a0 is 1952 and 0x3c is 60, covering bytes 1952 to 2011.
    StringResource(
        id = "string:features_price_tag_verification_v2__info",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000007a0,
                    size = 0x0000003c,
                )
            ),
        key = "features_price_tag_verification_v2__info",
    )
}

/**
 * The key text here is also the string passed to map.put, so the two must change together.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__into_queue: StringResource by lazy {
    // 0x7dd is 2013 and 0x4e is 78, giving bytes 2013 to 2090.
    StringResource(
        id = "string:features_price_tag_verification_v2__into_queue",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000007dd,
                    size = 0x0000004e,
                )
            ),
        key = "features_price_tag_verification_v2__into_queue",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__layout_name: StringResource by lazy {
    // 0x82c is 2092 and 0x4f is 79, so bytes 2092 to 2170.
    StringResource(
        id = "string:features_price_tag_verification_v2__layout_name",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000082c,
                    size = 0x0000004f,
                )
            ),
        key = "features_price_tag_verification_v2__layout_name",
    )
}

/**
 * The property, id and key all end in "pricetags" with no underscore, and the collector uses the
 * same spelling.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__limit_reached_pricetags: StringResource
        by
    lazy {
        // 0x87c is 2172 and 0x133 is 307, spanning bytes 2172 to 2478. This is the longest range
        // declared here.
        StringResource(
            id = "string:features_price_tag_verification_v2__limit_reached_pricetags",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x0000087c,
                        size = 0x00000133,
                    )
                ),
            key = "features_price_tag_verification_v2__limit_reached_pricetags",
        )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__mobile_printer_off: StringResource by
    lazy {
        // 0x9b0 is 2480 and 0x5a is 90, covering bytes 2480 to 2569.
        StringResource(
            id = "string:features_price_tag_verification_v2__mobile_printer_off",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x000009b0,
                        size = 0x0000005a,
                    )
                ),
            key = "features_price_tag_verification_v2__mobile_printer_off",
        )
    }

/**
 * The size field alone tells the reader how many bytes to take, so a short string needs no other
 * marker.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__next: StringResource by lazy {
    // 0xa0b is 2571 and 0x40 is 64, so bytes 2571 to 2634.
    StringResource(
        id = "string:features_price_tag_verification_v2__next",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000a0b,
                    size = 0x00000040,
                )
            ),
        key = "features_price_tag_verification_v2__next",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__no_photo: StringResource by lazy {
    // 0xa4c is 2636 and 0x48 is 72, giving bytes 2636 to 2707.
    StringResource(
        id = "string:features_price_tag_verification_v2__no_photo",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000a4c,
                    size = 0x00000048,
                )
            ),
        key = "features_price_tag_verification_v2__no_photo",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__no_product: StringResource by lazy {
    // 0xa95 is 2709 and 0x52 is 82, spanning bytes 2709 to 2790.
    StringResource(
        id = "string:features_price_tag_verification_v2__no_product",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000a95,
                    size = 0x00000052,
                )
            ),
        key = "features_price_tag_verification_v2__no_product",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__not_verified: StringResource by lazy {
    // 0xae8 is 2792 and 0x58 is 88, covering bytes 2792 to 2879.
    StringResource(
        id = "string:features_price_tag_verification_v2__not_verified",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000ae8,
                    size = 0x00000058,
                )
            ),
        key = "features_price_tag_verification_v2__not_verified",
    )
}

/**
 * Short keys such as this one fit the collector's put on a single line, but the key text must
 * still match exactly.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__ok: StringResource by lazy {
    // 0xb41 is 2881 and 0x36 is 54, so bytes 2881 to 2934.
    StringResource(
        id = "string:features_price_tag_verification_v2__ok",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000b41,
                    size = 0x00000036,
                )
            ),
        key = "features_price_tag_verification_v2__ok",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__on_print: StringResource by lazy {
    // 0xb78 is 2936 and 0x4c is 76, giving bytes 2936 to 3011.
    StringResource(
        id = "string:features_price_tag_verification_v2__on_print",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000b78,
                    size = 0x0000004c,
                )
            ),
        key = "features_price_tag_verification_v2__on_print",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__paper_not_selected: StringResource by
    lazy {
        // 0xbc5 is 3013 and 0x6a is 106, spanning bytes 3013 to 3118.
        StringResource(
            id = "string:features_price_tag_verification_v2__paper_not_selected",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x00000bc5,
                        size = 0x0000006a,
                    )
                ),
            key = "features_price_tag_verification_v2__paper_not_selected",
        )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__paper_white: StringResource by lazy {
    // 0xc30 is 3120 and 0x5f is 95, covering bytes 3120 to 3214.
    StringResource(
        id = "string:features_price_tag_verification_v2__paper_white",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000c30,
                    size = 0x0000005f,
                )
            ),
        key = "features_price_tag_verification_v2__paper_white",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__paper_yellow: StringResource by lazy {
    // 0xc90 is 3216 and 0x60 is 96, so bytes 3216 to 3311.
    StringResource(
        id = "string:features_price_tag_verification_v2__paper_yellow",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000c90,
                    size = 0x00000060,
                )
            ),
        key = "features_price_tag_verification_v2__paper_yellow",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__plu: StringResource by lazy {
    // 0xcf1 is 3313 and 0x3b is 59, giving bytes 3313 to 3371.
    StringResource(
        id = "string:features_price_tag_verification_v2__plu",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000cf1,
                    size = 0x0000003b,
                )
            ),
        key = "features_price_tag_verification_v2__plu",
    )
}

/**
 * This entry is declared before the two price_tag entries, but its bytes come after both of them.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__price: StringResource by lazy {
    // 0xe05 is 3589 and 0x3d is 61, spanning bytes 3589 to 3649, after the price_tag_missing range
    // that ends at 3587.
    StringResource(
        id = "string:features_price_tag_verification_v2__price",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000e05,
                    size = 0x0000003d,
                )
            ),
        key = "features_price_tag_verification_v2__price",
    )
}

/**
 * In byte order this entry directly follows plu and comes ahead of the plain price entry above.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__price_tag_document_number:
    StringResource by lazy {
    // 0xd2d is 3373 and 0x7d is 125, covering bytes 3373 to 3497, right after plu's range ends at
    // 3371.
    StringResource(
        id = "string:features_price_tag_verification_v2__price_tag_document_number",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000d2d,
                    size = 0x0000007d,
                )
            ),
        key = "features_price_tag_verification_v2__price_tag_document_number",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__price_tag_missing: StringResource by
    lazy {
        // 0xdab is 3499 and 0x59 is 89, so bytes 3499 to 3587.
        StringResource(
            id = "string:features_price_tag_verification_v2__price_tag_missing",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x00000dab,
                        size = 0x00000059,
                    )
                ),
            key = "features_price_tag_verification_v2__price_tag_missing",
        )
    }

/**
 * This entry is declared before print_and_replace and printed, but its bytes come after both of
 * them.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__print: StringResource by lazy {
    // 0xf05 is 3845 and 0x51 is 81, giving bytes 3845 to 3925, after the printed range that ends
    // at 3843.
    StringResource(
        id = "string:features_price_tag_verification_v2__print",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000f05,
                    size = 0x00000051,
                )
            ),
        key = "features_price_tag_verification_v2__print",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__print_and_replace: StringResource by
    lazy {
        // 0xe43 is 3651 and 0x75 is 117, spanning bytes 3651 to 3767, directly after the price
        // range.
        StringResource(
            id = "string:features_price_tag_verification_v2__print_and_replace",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x00000e43,
                        size = 0x00000075,
                    )
                ),
            key = "features_price_tag_verification_v2__print_and_replace",
        )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__printed: StringResource by lazy {
    // 0xeb9 is 3769 and 0x4b is 75, covering bytes 3769 to 3843.
    StringResource(
        id = "string:features_price_tag_verification_v2__printed",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000eb9,
                    size = 0x0000004b,
                )
            ),
        key = "features_price_tag_verification_v2__printed",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__product_not: StringResource by lazy {
    // 0xf57 is 3927 and 0x53 is 83, so bytes 3927 to 4009.
    StringResource(
        id = "string:features_price_tag_verification_v2__product_not",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00000f57,
                    size = 0x00000053,
                )
            ),
        key = "features_price_tag_verification_v2__product_not",
    )
}

/**
 * Its bytes come after the _incorrect variant declared below it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__product_zero_balance: StringResource by
    lazy {
        // 0x105e is 4190 and 0x7c is 124, giving bytes 4190 to 4313, after the _incorrect range
        // that ends at 4188.
        StringResource(
            id = "string:features_price_tag_verification_v2__product_zero_balance",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x0000105e,
                        size = 0x0000007c,
                    )
                ),
            key = "features_price_tag_verification_v2__product_zero_balance",
        )
    }

@OptIn(InternalResourceApi::class)
internal val
    Res.string.features_price_tag_verification_v2__product_zero_balance_incorrect:
    StringResource by lazy {
        // 0xfab is 4011 and 0xb2 is 178, spanning bytes 4011 to 4188, directly after product_not.
        StringResource(
            id = "string:features_price_tag_verification_v2__product_zero_balance_incorrect",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x00000fab,
                        size = 0x000000b2,
                    )
                ),
            key = "features_price_tag_verification_v2__product_zero_balance_incorrect",
        )
    }

/**
 * The _or_print variant declared below comes first in the file, and this range follows it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__remove_price_tag: StringResource by
    lazy {
        // 0x1181 is 4481 and 0x60 is 96, covering bytes 4481 to 4576.
        StringResource(
            id = "string:features_price_tag_verification_v2__remove_price_tag",
            items =
                setOf(
                    ResourceItem(
                        qualifiers = setOf(),
                        path =
                            "${MD}values/string.commonMain.cvr",
                        offset = 0x00001181,
                        size = 0x00000060,
                    )
                ),
            key = "features_price_tag_verification_v2__remove_price_tag",
        )
    }

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__remove_price_tag_or_print:
    StringResource by lazy {
    // 0x10db is 4315 and 0xa5 is 165, so bytes 4315 to 4479, after product_zero_balance ends at
    // 4313.
    StringResource(
        id = "string:features_price_tag_verification_v2__remove_price_tag_or_print",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000010db,
                    size = 0x000000a5,
                )
            ),
        key = "features_price_tag_verification_v2__remove_price_tag_or_print",
    )
}

/**
 * The scanned_product entry declared below comes before this one in byte order.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__scanned: StringResource by lazy {
    // 0x124e is 4686 and 0x57 is 87, giving bytes 4686 to 4772.
    StringResource(
        id = "string:features_price_tag_verification_v2__scanned",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000124e,
                    size = 0x00000057,
                )
            ),
        key = "features_price_tag_verification_v2__scanned",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__scanned_product: StringResource by lazy {
    // 0x11e2 is 4578 and 0x6b is 107, spanning bytes 4578 to 4684, right after remove_price_tag
    // ends at 4576.
    StringResource(
        id = "string:features_price_tag_verification_v2__scanned_product",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000011e2,
                    size = 0x0000006b,
                )
            ),
        key = "features_price_tag_verification_v2__scanned_product",
    )
}

/**
 * As with scanned above, the longer scanner_error entry declared next comes first in the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__scanner: StringResource by lazy {
    // 0x1304 is 4868 and 0x43 is 67, covering bytes 4868 to 4934, after scanner_error ends at
    // 4866.
    StringResource(
        id = "string:features_price_tag_verification_v2__scanner",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00001304,
                    size = 0x00000043,
                )
            ),
        key = "features_price_tag_verification_v2__scanner",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__scanner_error: StringResource by lazy {
    // 0x12a6 is 4774 and 0x5d is 93, so bytes 4774 to 4866, directly after the scanned range.
    StringResource(
        id = "string:features_price_tag_verification_v2__scanner_error",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000012a6,
                    size = 0x0000005d,
                )
            ),
        key = "features_price_tag_verification_v2__scanner_error",
    )
}

/**
 * From this entry to the end of the declarations, the byte order again matches the order of
 * declaration.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__select_all: StringResource by lazy {
    // 0x1348 is 4936 and 0x52 is 82, giving bytes 4936 to 5017.
    StringResource(
        id = "string:features_price_tag_verification_v2__select_all",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00001348,
                    size = 0x00000052,
                )
            ),
        key = "features_price_tag_verification_v2__select_all",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__select_layout_title:
    StringResource by lazy {
    // 0x139b is 5019 and 0x73 is 115, spanning bytes 5019 to 5133.
    StringResource(
        id = "string:features_price_tag_verification_v2__select_layout_title",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000139b,
                    size = 0x00000073,
                )
            ),
        key = "features_price_tag_verification_v2__select_layout_title",
    )
}

@OptIn(InternalResourceApi::class)
internal val
    Res.string.features_price_tag_verification_v2__select_price_tag_send_print:
    StringResource by lazy {
    // 0x140f is 5135 and 0xaf is 175, covering bytes 5135 to 5309.
    StringResource(
        id = "string:features_price_tag_verification_v2__select_price_tag_send_print",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000140f,
                    size = 0x000000af,
                )
            ),
        key = "features_price_tag_verification_v2__select_price_tag_send_print",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__sent_to_mobile_printer:
    StringResource by lazy {
    // 0x14bf is 5311 and 0xfe is 254, so bytes 5311 to 5564, the second longest range here after
    // limit_reached_pricetags.
    StringResource(
        id = "string:features_price_tag_verification_v2__sent_to_mobile_printer",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000014bf,
                    size = 0x000000fe,
                )
            ),
        key = "features_price_tag_verification_v2__sent_to_mobile_printer",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__still_empty: StringResource by lazy {
    // 0x15be is 5566 and 0x53 is 83, giving bytes 5566 to 5648.
    StringResource(
        id = "string:features_price_tag_verification_v2__still_empty",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000015be,
                    size = 0x00000053,
                )
            ),
        key = "features_price_tag_verification_v2__still_empty",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__stock_fallback: StringResource by lazy {
    // 0x1612 is 5650 and 0x42 is 66, spanning bytes 5650 to 5715.
    StringResource(
        id = "string:features_price_tag_verification_v2__stock_fallback",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00001612,
                    size = 0x00000042,
                )
            ),
        key = "features_price_tag_verification_v2__stock_fallback",
    )
}

/**
 * This entry and the two stock entries after it share the stock_ prefix but have separate byte
 * ranges.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__stock_kg: StringResource by lazy {
    // 0x1655 is 5717 and 0x40 is 64, covering bytes 5717 to 5780.
    StringResource(
        id = "string:features_price_tag_verification_v2__stock_kg",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00001655,
                    size = 0x00000040,
                )
            ),
        key = "features_price_tag_verification_v2__stock_kg",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__stock_st: StringResource by lazy {
    // 0x1696 is 5782 and 0x44 is 68, so bytes 5782 to 5849.
    StringResource(
        id = "string:features_price_tag_verification_v2__stock_st",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00001696,
                    size = 0x00000044,
                )
            ),
        key = "features_price_tag_verification_v2__stock_st",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__stock_up: StringResource by lazy {
    // 0x16db is 5851 and 0x44 is 68, giving bytes 5851 to 5918; this size matches the entry above.
    StringResource(
        id = "string:features_price_tag_verification_v2__stock_up",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000016db,
                    size = 0x00000044,
                )
            ),
        key = "features_price_tag_verification_v2__stock_up",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__zero: StringResource by lazy {
    // 0x1720 is 5920 and 0x34 is 52, spanning bytes 5920 to 5971.
    StringResource(
        id = "string:features_price_tag_verification_v2__zero",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00001720,
                    size = 0x00000034,
                )
            ),
        key = "features_price_tag_verification_v2__zero",
    )
}

/**
 * The entries from here on sit on longer single lines but are built exactly like the ones above.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__add: StringResource by lazy {
    // 0x1755 is 5973 and 0x33 is 51, covering bytes 5973 to 6023. This is the shortest range
    // declared here.
    StringResource(
        id = "string:features_price_tag_verification_v2__add",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00001755,
                    size = 0x00000033,
                )
            ),
        key = "features_price_tag_verification_v2__add",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__carts_not_found_description: StringResource by lazy {
    // 0x1789 is 6025 and 0x6b is 107, so bytes 6025 to 6131.
    StringResource(
        id = "string:features_price_tag_verification_v2__carts_not_found_description",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x00001789,
                    size = 0x0000006b,
                )
            ),
        key = "features_price_tag_verification_v2__carts_not_found_description",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__clear: StringResource by lazy {
    // 0x17f5 is 6133 and 0x39 is 57, giving bytes 6133 to 6189.
    StringResource(
        id = "string:features_price_tag_verification_v2__clear",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000017f5,
                    size = 0x00000039,
                )
            ),
        key = "features_price_tag_verification_v2__clear",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__create_assignment_btn_text: StringResource by lazy {
    // 0x182f is 6191 and 0x6a is 106, spanning bytes 6191 to 6296.
    StringResource(
        id = "string:features_price_tag_verification_v2__create_assignment_btn_text",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000182f,
                    size = 0x0000006a,
                )
            ),
        key = "features_price_tag_verification_v2__create_assignment_btn_text",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__scan: StringResource by lazy {
    // 0x189a is 6298 and 0x38 is 56, covering bytes 6298 to 6353.
    StringResource(
        id = "string:features_price_tag_verification_v2__scan",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000189a,
                    size = 0x00000038,
                )
            ),
        key = "features_price_tag_verification_v2__scan",
    )
}

/**
 * This entry and the one below have the same size, 0x6a, as create_assignment_btn_text; only their
 * offsets set them apart.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__select_layout_action_close: StringResource by lazy {
    // 0x18d3 is 6355 and 0x6a is 106, so bytes 6355 to 6460.
    StringResource(
        id = "string:features_price_tag_verification_v2__select_layout_action_close",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x000018d3,
                    size = 0x0000006a,
                )
            ),
        key = "features_price_tag_verification_v2__select_layout_action_close",
    )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.features_price_tag_verification_v2__select_layout_action_print: StringResource by lazy {
    // 0x193e is 6462 and 0x6a is 106, giving bytes 6462 to 6567, the highest byte any entry here
    // refers to.
    StringResource(
        id = "string:features_price_tag_verification_v2__select_layout_action_print",
        items =
            setOf(
                ResourceItem(
                    qualifiers = setOf(),
                    path =
                        "${MD}values/string.commonMain.cvr",
                    offset = 0x0000193e,
                    size = 0x0000006a,
                )
            ),
        key = "features_price_tag_verification_v2__select_layout_action_print",
    )
}

/**
 * Carries InternalResourceApi itself rather than opting in, so any caller must opt in or be marked
 * the same way. It writes 66 entries into the caller's map, keyed by each resource's key, and
 * returns nothing. It never clears the map, and put replaces an existing value under the same key.
 * Every put reads a property, so each lazy block runs here if it has not run already. No key
 * repeats within this function.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
    // The map key and the resource's own key field must be the same text, or a lookup by key would
    // find a handle whose key says otherwise.
    map.put(
        "features_price_tag_verification_v2__added_to_print_queue",
        Res.string.features_price_tag_verification_v2__added_to_print_queue,
    )
    map.put(
        "features_price_tag_verification_v2__all",
        Res.string.features_price_tag_verification_v2__all,
    )
    map.put(
        "features_price_tag_verification_v2__article_missing",
        Res.string.features_price_tag_verification_v2__article_missing,
    )
    map.put(
        "features_price_tag_verification_v2__cancel",
        Res.string.features_price_tag_verification_v2__cancel,
    )
    map.put(
        "features_price_tag_verification_v2__checking_price_tags",
        Res.string.features_price_tag_verification_v2__checking_price_tags,
    )
    map.put(
        "features_price_tag_verification_v2__clear_selection",
        Res.string.features_price_tag_verification_v2__clear_selection,
    )
    map.put(
        "features_price_tag_verification_v2__close",
        Res.string.features_price_tag_verification_v2__close,
    )
    map.put(
        "features_price_tag_verification_v2__complete",
        Res.string.features_price_tag_verification_v2__complete,
    )
    map.put(
        "features_price_tag_verification_v2__correct",
        Res.string.features_price_tag_verification_v2__correct,
    )
    map.put(
        "features_price_tag_verification_v2__count_plu",
        Res.string.features_price_tag_verification_v2__count_plu,
    )
    map.put(
        "features_price_tag_verification_v2__create_document",
        Res.string.features_price_tag_verification_v2__create_document,
    )
    // This key is 74 characters long but is stored as is; nothing shortens or normalizes the keys
    // before they are inserted.
    map.put(
        "features_price_tag_verification_v2__create_price_tag_verification_document",
        Res.string.features_price_tag_verification_v2__create_price_tag_verification_document,
    )
    map.put(
        "features_price_tag_verification_v2__document",
        Res.string.features_price_tag_verification_v2__document,
    )
    map.put(
        "features_price_tag_verification_v2__documents",
        Res.string.features_price_tag_verification_v2__documents,
    )
    map.put(
        "features_price_tag_verification_v2__exit",
        Res.string.features_price_tag_verification_v2__exit,
    )
    map.put(
        "features_price_tag_verification_v2__exit_scanner_message",
        Res.string.features_price_tag_verification_v2__exit_scanner_message,
    )
    map.put(
        "features_price_tag_verification_v2__exit_scanner_title",
        Res.string.features_price_tag_verification_v2__exit_scanner_title,
    )
    map.put(
        "features_price_tag_verification_v2__hover_over_price_tag_or_barcode_product",
        Res.string.features_price_tag_verification_v2__hover_over_price_tag_or_barcode_product,
    )
    map.put(
        "features_price_tag_verification_v2__incorrect",
        Res.string.features_price_tag_verification_v2__incorrect,
    )
    map.put(
        "features_price_tag_verification_v2__info",
        Res.string.features_price_tag_verification_v2__info,
    )
    map.put(
        "features_price_tag_verification_v2__into_queue",
        Res.string.features_price_tag_verification_v2__into_queue,
    )
    map.put(
        "features_price_tag_verification_v2__layout_name",
        Res.string.features_price_tag_verification_v2__layout_name,
    )
    map.put(
        "features_price_tag_verification_v2__limit_reached_pricetags",
        Res.string.features_price_tag_verification_v2__limit_reached_pricetags,
    )
    map.put(
        "features_price_tag_verification_v2__mobile_printer_off",
        Res.string.features_price_tag_verification_v2__mobile_printer_off,
    )
    map.put(
        "features_price_tag_verification_v2__next",
        Res.string.features_price_tag_verification_v2__next,
    )
    map.put(
        "features_price_tag_verification_v2__no_photo",
        Res.string.features_price_tag_verification_v2__no_photo,
    )
    map.put(
        "features_price_tag_verification_v2__no_product",
        Res.string.features_price_tag_verification_v2__no_product,
    )
    map.put(
        "features_price_tag_verification_v2__not_verified",
        Res.string.features_price_tag_verification_v2__not_verified,
    )
    // Short pairs share one line, but they behave exactly like the wrapped calls above.
    map.put("features_price_tag_verification_v2__ok", Res.string.features_price_tag_verification_v2__ok)
    map.put("features_price_tag_verification_v2__on_print", Res.string.features_price_tag_verification_v2__on_print)
    map.put(
        "features_price_tag_verification_v2__paper_not_selected",
        Res.string.features_price_tag_verification_v2__paper_not_selected,
    )
    map.put(
        "features_price_tag_verification_v2__paper_white",
        Res.string.features_price_tag_verification_v2__paper_white,
    )
    map.put(
        "features_price_tag_verification_v2__paper_yellow",
        Res.string.features_price_tag_verification_v2__paper_yellow,
    )
    // The order of these calls follows the order of declaration, not the byte order in the file,
    // so it has no effect on offsets.
    map.put("features_price_tag_verification_v2__plu", Res.string.features_price_tag_verification_v2__plu)
    map.put("features_price_tag_verification_v2__price", Res.string.features_price_tag_verification_v2__price)
    map.put(
        "features_price_tag_verification_v2__price_tag_document_number",
        Res.string.features_price_tag_verification_v2__price_tag_document_number,
    )
    map.put(
        "features_price_tag_verification_v2__price_tag_missing",
        Res.string.features_price_tag_verification_v2__price_tag_missing,
    )
    map.put("features_price_tag_verification_v2__print", Res.string.features_price_tag_verification_v2__print)
    map.put(
        "features_price_tag_verification_v2__print_and_replace",
        Res.string.features_price_tag_verification_v2__print_and_replace,
    )
    map.put("features_price_tag_verification_v2__printed", Res.string.features_price_tag_verification_v2__printed)
    map.put("features_price_tag_verification_v2__product_not", Res.string.features_price_tag_verification_v2__product_not)
    // The plain key and the _incorrect key are distinct strings, so both entries land in the map.
    map.put(
        "features_price_tag_verification_v2__product_zero_balance",
        Res.string.features_price_tag_verification_v2__product_zero_balance,
    )
    map.put(
        "features_price_tag_verification_v2__product_zero_balance_incorrect",
        Res.string.features_price_tag_verification_v2__product_zero_balance_incorrect,
    )
    map.put(
        "features_price_tag_verification_v2__remove_price_tag",
        Res.string.features_price_tag_verification_v2__remove_price_tag,
    )
    map.put(
        "features_price_tag_verification_v2__remove_price_tag_or_print",
        Res.string.features_price_tag_verification_v2__remove_price_tag_or_print,
    )
    // The scanned and scanned_product keys differ only by a suffix, and each maps to its own
    // instance.
    map.put("features_price_tag_verification_v2__scanned", Res.string.features_price_tag_verification_v2__scanned)
    map.put(
        "features_price_tag_verification_v2__scanned_product",
        Res.string.features_price_tag_verification_v2__scanned_product,
    )
    map.put("features_price_tag_verification_v2__scanner", Res.string.features_price_tag_verification_v2__scanner)
    map.put(
        "features_price_tag_verification_v2__scanner_error",
        Res.string.features_price_tag_verification_v2__scanner_error,
    )
    map.put("features_price_tag_verification_v2__select_all", Res.string.features_price_tag_verification_v2__select_all)
    map.put(
        "features_price_tag_verification_v2__select_layout_title",
        Res.string.features_price_tag_verification_v2__select_layout_title,
    )
    map.put(
        "features_price_tag_verification_v2__select_price_tag_send_print",
        Res.string.features_price_tag_verification_v2__select_price_tag_send_print,
    )
    map.put(
        "features_price_tag_verification_v2__sent_to_mobile_printer",
        Res.string.features_price_tag_verification_v2__sent_to_mobile_printer,
    )
    map.put(
        "features_price_tag_verification_v2__still_empty",
        Res.string.features_price_tag_verification_v2__still_empty,
    )
    map.put(
        "features_price_tag_verification_v2__stock_fallback",
        Res.string.features_price_tag_verification_v2__stock_fallback,
    )
    // The stock keys end in different suffixes and each points at its own property.
    map.put("features_price_tag_verification_v2__stock_kg", Res.string.features_price_tag_verification_v2__stock_kg)
    map.put("features_price_tag_verification_v2__stock_st", Res.string.features_price_tag_verification_v2__stock_st)
    map.put("features_price_tag_verification_v2__stock_up", Res.string.features_price_tag_verification_v2__stock_up)
    map.put("features_price_tag_verification_v2__zero", Res.string.features_price_tag_verification_v2__zero)
    // From here on, the puts cover the entries declared last in the file, in the same order.
    map.put("features_price_tag_verification_v2__add", Res.string.features_price_tag_verification_v2__add)
    map.put("features_price_tag_verification_v2__carts_not_found_description", Res.string.features_price_tag_verification_v2__carts_not_found_description)
    map.put("features_price_tag_verification_v2__clear", Res.string.features_price_tag_verification_v2__clear)
    map.put("features_price_tag_verification_v2__create_assignment_btn_text", Res.string.features_price_tag_verification_v2__create_assignment_btn_text)
    map.put("features_price_tag_verification_v2__scan", Res.string.features_price_tag_verification_v2__scan)
    map.put("features_price_tag_verification_v2__select_layout_action_close", Res.string.features_price_tag_verification_v2__select_layout_action_close)
    // The last put. After it, the map holds all 66 handles, and each one's lazy block has run.
    map.put("features_price_tag_verification_v2__select_layout_action_print", Res.string.features_price_tag_verification_v2__select_layout_action_print)
}
