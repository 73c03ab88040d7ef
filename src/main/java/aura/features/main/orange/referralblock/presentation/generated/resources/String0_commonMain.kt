/*
 * Declares one lazily created StringResource handle per string key and a collector that registers
 * them by key name for the string lookup map. Every handle points at a slice of the same packed
 * strings file and has no locale qualifiers. Building a handle reads nothing from the file: it
 * only records where the text lies, and reading happens later through the resources library.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.main.orange.referralblock.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Root of this module's packed resources
private const val MD: String = "composeResources/aura.features.main.orange.referralblock.presentation.generated.resources/"

/**
 * The id carries the string: kind prefix, while the key is the bare name. The empty qualifier set
 * means this single entry serves every configuration. The two numbers are the offset and size
 * within the file, so back covers bytes 10 up to 38.
 */
internal val Res.string.back: StringResource by lazy {
    StringResource("string:back", "back",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 28)))
}

/**
 * Entries follow file order, each starting one byte past the previous end. For example, back ends
 * at 38, banner_description starts at 39 and runs 358 bytes to 397, and banner_title starts at
 * 398.
 */
internal val Res.string.banner_description: StringResource by lazy {
    StringResource("string:banner_description", "banner_description",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 39, 358)))
}

internal val Res.string.banner_title: StringResource by lazy {
    StringResource("string:banner_title", "banner_title",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 398, 60)))
}

internal val Res.string.copied: StringResource by lazy {
    StringResource("string:copied", "copied",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 459, 46)))
}

internal val Res.string.copy: StringResource by lazy {
    StringResource("string:copy", "copy",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 506, 40)))
}

internal val Res.string.could_not_generate_your_qr_code: StringResource by lazy {
    StringResource("string:could_not_generate_your_qr_code", "could_not_generate_your_qr_code",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 547, 123)))
}

internal val Res.string.open_statistics: StringResource by lazy {
    StringResource("string:open_statistics", "open_statistics",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 671, 71)))
}

internal val Res.string.orange_card_shopping_with_benefits: StringResource by lazy {
    StringResource("string:orange_card_shopping_with_benefits", "orange_card_shopping_with_benefits",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 743, 130)))
}

internal val Res.string.referral_link_copied: StringResource by lazy {
    StringResource("string:referral_link_copied", "referral_link_copied",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 874, 108)))
}

internal val Res.string.referral_qr: StringResource by lazy {
    StringResource("string:referral_qr", "referral_qr",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 983, 55)))
}

internal val Res.string.show_client_and_earn: StringResource by lazy {
    StringResource("string:show_client_and_earn", "show_client_and_earn",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1039, 120)))
}

/**
 * This offset continues from show_client_and_earn: 1039 + 120 = 1159, so this entry starts at
 * 1160. Position in the file, not declaration or name order, sets these numbers.
 */
internal val Res.string.discount_statistics: StringResource by lazy {
    StringResource("string:discount_statistics", "discount_statistics",
        setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1160, 55)))
}

/**
 * The map keys are the bare key names of the handles. put replaces any earlier entry under the
 * same key, and reading each property here triggers its lazy creation.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
    map.put("back", Res.string.back)
    map.put("banner_description", Res.string.banner_description)
    map.put("banner_title", Res.string.banner_title)
    map.put("copied", Res.string.copied)
    map.put("copy", Res.string.copy)
    map.put("could_not_generate_your_qr_code", Res.string.could_not_generate_your_qr_code)
    map.put("open_statistics", Res.string.open_statistics)
    map.put("orange_card_shopping_with_benefits", Res.string.orange_card_shopping_with_benefits)
    map.put("referral_link_copied", Res.string.referral_link_copied)
    map.put("referral_qr", Res.string.referral_qr)
    map.put("show_client_and_earn", Res.string.show_client_and_earn)
    map.put("discount_statistics", Res.string.discount_statistics)
}
