/*
 * Declares one lazily built StringResource for each profile-screen text key, exposes each through
 * a public extension property on Res.string, and ends with an internal function that puts all of
 * them into a caller-supplied map by key. Each resource points at a single byte region of one
 * shared file, values/strings.commonMain.cvr under the MD prefix, given as an offset and a length.
 * The regions follow one another in the file with a one-byte gap between neighbours. Declarations
 * here are in alphabetical key order, which is not always the order of the regions in the file. No
 * file content is read here; only the regions are recorded, for the resource library to load
 * later.
 */
package aura.features.profile.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The prefix ends in a slash so that appending "values/strings.commonMain.cvr" yields one path,
 * and every ResourceItem below builds its path from it; moving the directory means editing only
 * this constant.
 */
private const val MD =
    "composeResources/aura.features.profile.presentation.generated.resources/"

/**
 * Built on the first read of the property below and cached after that; Kotlin's default lazy mode
 * synchronizes that first build, so concurrent first reads still share one instance.
 */
private val featuresProfileAccount: StringResource by lazy {
      // The first argument is the key with a "string:" prefix and the second is the bare key. The
      // set holds one ResourceItem with an empty qualifier set, so this key has just this one
      // variant. Its region occupies bytes 10 through 78 (offset 10, length 69); no entry in this
      // file covers bytes 0 through 9.
      StringResource("string:features_profile__account", "features_profile__account", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 69),
      ))
    }

/**
 * Each read returns the instance cached by the lazy field above, so every caller receives the same
 * object rather than a fresh StringResource.
 */
public val Res.string.features_profile__account: StringResource
  get() = featuresProfileAccount

private val featuresProfileCompanyName: StringResource by lazy {
      // Starts at 80 because the account region ends at byte 78 and byte 79 is the one-byte gap
      // (10 + 69 = 79); this gap repeats between every pair of neighbouring regions in this file.
      StringResource("string:features_profile__company_name", "features_profile__company_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 80, 62),
      ))
    }

public val Res.string.features_profile__company_name: StringResource
  get() = featuresProfileCompanyName

private val featuresProfileDepartments: StringResource by lazy {
      // Covers bytes 143 through 195; byte 196 is the gap, and the dummy region begins at 197.
      StringResource("string:features_profile__departments", "features_profile__departments", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 143, 53),
      ))
    }

public val Res.string.features_profile__departments: StringResource
  get() = featuresProfileDepartments

private val featuresProfileDummy: StringResource by lazy {
      StringResource("string:features_profile__dummy", "features_profile__dummy", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 197, 35),
      ))
    }

public val Res.string.features_profile__dummy: StringResource
  get() = featuresProfileDummy

private val featuresProfileFromTo: StringResource by lazy {
      // Covers bytes 233 through 289 (233 + 57 = 290 is the gap byte), directly after dummy, which
      // ends at 231 (197 + 35 = 232).
      StringResource("string:features_profile__from_to", "features_profile__from_to", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 233, 57),
      ))
    }

public val Res.string.features_profile__from_to: StringResource
  get() = featuresProfileFromTo

private val featuresProfileIdeasSubtitle: StringResource by lazy {
      // The id and key are split over two lines only because the call is long; the id is still
      // "string:" plus the key. This region, bytes 291 through 410, is 120 bytes long, which ties
      // it with question_about_leaving as the longest region in this file.
      StringResource("string:features_profile__ideas_subtitle",
      "features_profile__ideas_subtitle", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 291, 120),
      ))
    }

public val Res.string.features_profile__ideas_subtitle: StringResource
  get() = featuresProfileIdeasSubtitle

private val featuresProfileIdeasTitle: StringResource by lazy {
      // Covers bytes 412 through 484; the next region in the file, at 486, belongs to the overflow
      // key rather than to info_channel.
      StringResource("string:features_profile__ideas_title", "features_profile__ideas_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 412, 73),
      ))
    }

public val Res.string.features_profile__ideas_title: StringResource
  get() = featuresProfileIdeasTitle

private val featuresProfileInfoChannel: StringResource by lazy {
      // Declared before the overflow entry but stored after it: 597 is the first byte after the
      // overflow region (486 + 110 = 596 is the gap byte).
      StringResource("string:features_profile__info_channel", "features_profile__info_channel", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 597, 62),
      ))
    }

public val Res.string.features_profile__info_channel: StringResource
  get() = featuresProfileInfoChannel

private val featuresProfileInfoChannelNewEventsOverflow: StringResource by lazy {
      // This region, bytes 486 through 595, follows ideas_title directly (412 + 73 = 485 is the
      // gap byte), so in the file it comes before info_channel even though it is declared after
      // it. An offset can therefore not be inferred from where an entry sits in this list.
      StringResource("string:features_profile__info_channel_new_events_overflow",
      "features_profile__info_channel_new_events_overflow", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 486, 110),
      ))
    }

public val Res.string.features_profile__info_channel_new_events_overflow: StringResource
  get() = featuresProfileInfoChannelNewEventsOverflow

private val featuresProfileMarkPresence: StringResource by lazy {
      // Starts at 660, right after info_channel's last byte, 658 (597 + 62 = 659 is the gap byte).
      StringResource("string:features_profile__mark_presence", "features_profile__mark_presence", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 660, 91),
      ))
    }

public val Res.string.features_profile__mark_presence: StringResource
  get() = featuresProfileMarkPresence

private val featuresProfileMyProfile: StringResource by lazy {
      StringResource("string:features_profile__my_profile", "features_profile__my_profile", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 752, 64),
      ))
    }

public val Res.string.features_profile__my_profile: StringResource
  get() = featuresProfileMyProfile

private val featuresProfileNo: StringResource by lazy {
      // Same length, 36 bytes, as the ok region that follows: no covers 817 through 852 and ok
      // starts at 854.
      StringResource("string:features_profile__no", "features_profile__no", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 817, 36),
      ))
    }

public val Res.string.features_profile__no: StringResource
  get() = featuresProfileNo

private val featuresProfileOk: StringResource by lazy {
      StringResource("string:features_profile__ok", "features_profile__ok", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 854, 36),
      ))
    }

public val Res.string.features_profile__ok: StringResource
  get() = featuresProfileOk

private val featuresProfilePersonalTitle: StringResource by lazy {
      // Covers bytes 891 through 966; ok ended at 889 (854 + 36 = 890 is the gap byte).
      StringResource("string:features_profile__personal_title", "features_profile__personal_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 891, 76),
      ))
    }

public val Res.string.features_profile__personal_title: StringResource
  get() = featuresProfilePersonalTitle

private val featuresProfilePersonnelNumberShort: StringResource by lazy {
      // Covers bytes 968 through 1039, so the phone_number_short region begins at 1041 and sits
      // before phone in the file.
      StringResource("string:features_profile__personnel_number_short",
      "features_profile__personnel_number_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 968, 72),
      ))
    }

public val Res.string.features_profile__personnel_number_short: StringResource
  get() = featuresProfilePersonnelNumberShort

private val featuresProfilePhone: StringResource by lazy {
      // Like info_channel, stored after its longer-named sibling: phone_number_short covers 1041
      // through 1108, and 1110 follows the gap byte 1109.
      StringResource("string:features_profile__phone", "features_profile__phone", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1110, 51),
      ))
    }

public val Res.string.features_profile__phone: StringResource
  get() = featuresProfilePhone

private val featuresProfilePhoneNumberShort: StringResource by lazy {
      // Covers bytes 1041 through 1108; declared after phone but placed before it in the file.
      StringResource("string:features_profile__phone_number_short",
      "features_profile__phone_number_short", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1041, 68),
      ))
    }

public val Res.string.features_profile__phone_number_short: StringResource
  get() = featuresProfilePhoneNumberShort

private val featuresProfilePosition: StringResource by lazy {
      // Starts at 1162, the first byte after phone's region and its gap (1110 + 51 = 1161).
      StringResource("string:features_profile__position", "features_profile__position", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1162, 58),
      ))
    }

public val Res.string.features_profile__position: StringResource
  get() = featuresProfilePosition

private val featuresProfilePost: StringResource by lazy {
      StringResource("string:features_profile__post", "features_profile__post", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1221, 46),
      ))
    }

public val Res.string.features_profile__post: StringResource
  get() = featuresProfilePost

private val featuresProfilePresentationSent: StringResource by lazy {
      // Covers bytes 1268 through 1386, 119 bytes, one byte short of the longest regions here.
      StringResource("string:features_profile__presentation_sent",
      "features_profile__presentation_sent", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1268, 119),
      ))
    }

public val Res.string.features_profile__presentation_sent: StringResource
  get() = featuresProfilePresentationSent

private val featuresProfilePrintQr: StringResource by lazy {
      StringResource("string:features_profile__print_qr", "features_profile__print_qr", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1388, 78),
      ))
    }

public val Res.string.features_profile__print_qr: StringResource
  get() = featuresProfilePrintQr

private val featuresProfileQuestionAboutLeaving: StringResource by lazy {
      // Covers bytes 1467 through 1586, 120 bytes, matching ideas_subtitle as the longest region
      // in the file.
      StringResource("string:features_profile__question_about_leaving",
      "features_profile__question_about_leaving", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1467, 120),
      ))
    }

public val Res.string.features_profile__question_about_leaving: StringResource
  get() = featuresProfileQuestionAboutLeaving

private val featuresProfileRetry: StringResource by lazy {
      StringResource("string:features_profile__retry", "features_profile__retry", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1588, 75),
      ))
    }

public val Res.string.features_profile__retry: StringResource
  get() = featuresProfileRetry

private val featuresProfileSapCode: StringResource by lazy {
      // Covers bytes 1664 through 1709 and is 46 bytes long, the same length as the post region.
      StringResource("string:features_profile__sap_code", "features_profile__sap_code", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1664, 46),
      ))
    }

public val Res.string.features_profile__sap_code: StringResource
  get() = featuresProfileSapCode

private val featuresProfileSettings: StringResource by lazy {
      StringResource("string:features_profile__settings", "features_profile__settings", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1711, 58),
      ))
    }

public val Res.string.features_profile__settings: StringResource
  get() = featuresProfileSettings

private val featuresProfileShift: StringResource by lazy {
      StringResource("string:features_profile__shift", "features_profile__shift", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1770, 47),
      ))
    }

public val Res.string.features_profile__shift: StringResource
  get() = featuresProfileShift

private val featuresProfileSupermarketSm: StringResource by lazy {
      // Covers bytes 1818 through 1897; shift ended at 1816 (1770 + 47 = 1817 is the gap byte).
      StringResource("string:features_profile__supermarket_sm",
      "features_profile__supermarket_sm", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1818, 80),
      ))
    }

public val Res.string.features_profile__supermarket_sm: StringResource
  get() = featuresProfileSupermarketSm

private val featuresProfileUnavailableClose: StringResource by lazy {
      // Covers bytes 1899 through 1961; the region that follows at 1963 belongs to vacation_mask,
      // not vacation.
      StringResource("string:features_profile__unavailable_close",
      "features_profile__unavailable_close", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1899, 63),
      ))
    }

public val Res.string.features_profile__unavailable_close: StringResource
  get() = featuresProfileUnavailableClose

private val featuresProfileVacation: StringResource by lazy {
      // Third case where a shorter key is stored after its longer sibling: vacation_mask covers
      // 1963 through 2025, so vacation starts at 2027 after the gap byte 2026.
      StringResource("string:features_profile__vacation", "features_profile__vacation", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2027, 50),
      ))
    }

public val Res.string.features_profile__vacation: StringResource
  get() = featuresProfileVacation

private val featuresProfileVacationMask: StringResource by lazy {
      // Covers bytes 1963 through 2025; it is declared after vacation but comes first in the file.
      StringResource("string:features_profile__vacation_mask",
      "features_profile__vacation_mask", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1963, 63),
      ))
    }

public val Res.string.features_profile__vacation_mask: StringResource
  get() = featuresProfileVacationMask

private val featuresProfileVersion: StringResource by lazy {
      // Starts at 2078, just past vacation's last byte, 2076 (2027 + 50 = 2077 is the gap byte).
      StringResource("string:features_profile__version", "features_profile__version", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2078, 65),
      ))
    }

public val Res.string.features_profile__version: StringResource
  get() = featuresProfileVersion

private val featuresProfileWeekend: StringResource by lazy {
      StringResource("string:features_profile__weekend", "features_profile__weekend", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2144, 57),
      ))
    }

public val Res.string.features_profile__weekend: StringResource
  get() = featuresProfileWeekend

private val featuresProfileWorkSchedule: StringResource by lazy {
      // Covers bytes 2202 through 2276; weekend ended at 2200 (2144 + 57 = 2201 is the gap byte).
      StringResource("string:features_profile__work_schedule",
      "features_profile__work_schedule", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2202, 75),
      ))
    }

public val Res.string.features_profile__work_schedule: StringResource
  get() = featuresProfileWorkSchedule

private val featuresProfileYes: StringResource by lazy {
      StringResource("string:features_profile__yes", "features_profile__yes", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2278, 37),
      ))
    }

public val Res.string.features_profile__yes: StringResource
  get() = featuresProfileYes

private val featuresProfileYourShift: StringResource by lazy {
      // The last region in the file order, bytes 2316 through 2379, so a file that matches these
      // regions holds at least 2380 bytes.
      StringResource("string:features_profile__your_shift", "features_profile__your_shift", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2316, 64),
      ))
    }

public val Res.string.features_profile__your_shift: StringResource
  get() = featuresProfileYourShift

// Registers every string resource of this file under its key.
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the extension property, which forces that entry's lazy value to be built, so
  // after this call all 35 resources exist. The map keys are bare keys, without the "string:"
  // prefix used in each id.
  map.put("features_profile__account", Res.string.features_profile__account)
  map.put("features_profile__company_name", Res.string.features_profile__company_name)
  map.put("features_profile__departments", Res.string.features_profile__departments)
  map.put("features_profile__dummy", Res.string.features_profile__dummy)
  map.put("features_profile__from_to", Res.string.features_profile__from_to)
  map.put("features_profile__ideas_subtitle", Res.string.features_profile__ideas_subtitle)
  map.put("features_profile__ideas_title", Res.string.features_profile__ideas_title)
  map.put("features_profile__info_channel", Res.string.features_profile__info_channel)
  // The long key wraps onto two lines, but the map key and the property name still match exactly,
  // as they do for every other put here.
  map.put("features_profile__info_channel_new_events_overflow",
      Res.string.features_profile__info_channel_new_events_overflow)
  map.put("features_profile__mark_presence", Res.string.features_profile__mark_presence)
  map.put("features_profile__my_profile", Res.string.features_profile__my_profile)
  map.put("features_profile__no", Res.string.features_profile__no)
  map.put("features_profile__ok", Res.string.features_profile__ok)
  map.put("features_profile__personal_title", Res.string.features_profile__personal_title)
  map.put("features_profile__personnel_number_short",
      Res.string.features_profile__personnel_number_short)
  map.put("features_profile__phone", Res.string.features_profile__phone)
  map.put("features_profile__phone_number_short",
      Res.string.features_profile__phone_number_short)
  map.put("features_profile__position", Res.string.features_profile__position)
  map.put("features_profile__post", Res.string.features_profile__post)
  map.put("features_profile__presentation_sent",
      Res.string.features_profile__presentation_sent)
  map.put("features_profile__print_qr", Res.string.features_profile__print_qr)
  map.put("features_profile__question_about_leaving",
      Res.string.features_profile__question_about_leaving)
  map.put("features_profile__retry", Res.string.features_profile__retry)
  map.put("features_profile__sap_code", Res.string.features_profile__sap_code)
  map.put("features_profile__settings", Res.string.features_profile__settings)
  map.put("features_profile__shift", Res.string.features_profile__shift)
  map.put("features_profile__supermarket_sm", Res.string.features_profile__supermarket_sm)
  map.put("features_profile__unavailable_close",
      Res.string.features_profile__unavailable_close)
  map.put("features_profile__vacation", Res.string.features_profile__vacation)
  map.put("features_profile__vacation_mask", Res.string.features_profile__vacation_mask)
  map.put("features_profile__version", Res.string.features_profile__version)
  map.put("features_profile__weekend", Res.string.features_profile__weekend)
  map.put("features_profile__work_schedule", Res.string.features_profile__work_schedule)
  map.put("features_profile__yes", Res.string.features_profile__yes)
  // All 35 keys in this function differ, so no put here overwrites an earlier one; a key already
  // in the caller's map is replaced.
  map.put("features_profile__your_shift", Res.string.features_profile__your_shift)
}
