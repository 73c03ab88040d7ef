/*
 * Declares one lazily built StringResource accessor per string on Res.string, plus a collector
 * that registers them all by name. Every accessor points into the same strings.commonMain.cvr file
 * under the values directory and has an empty qualifier set, so each string has a single variant.
 * The collector is what fills Res.allStringResources. A string added here without a matching put
 * would still resolve through its accessor but would be missing from the name map.
 */
package evnetra.features.supportrequests.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same composeResources prefix that Res.readBytes and Res.getUri use, so the item
 * paths below resolve inside the same directory.
 */
private const val MD: String = "composeResources/evnetra.features.supportrequests.common.presentation.generated.resources/"

/**
 * The first StringResource argument is an id with a string: prefix, and the second is the key the
 * string is looked up by. The set holds one ResourceItem with no qualifiers, which names the file
 * plus the byte offset and length of this entry: 87 bytes starting at byte 10.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__add_number: StringResource by lazy {
      StringResource("string:features_supportRequests_common__add_number",
      "features_supportRequests_common__add_number",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10,
      87)))
    }

/**
 * Offsets run on from one another: the previous entry ends at 10 + 87 = 97, and this one starts
 * one byte later at 98 and runs 90 bytes. Changing one entry's length therefore shifts every
 * offset after it.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__additional_number: StringResource by lazy {
      StringResource("string:features_supportRequests_common__additional_number",
      "features_supportRequests_common__additional_number",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 98,
      90)))
    }

/**
 * Starts at 98 + 90 + 1 = 189 and is 128 bytes long, the largest entry in the file.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__answer_required: StringResource by lazy {
      StringResource("string:features_supportRequests_common__answer_required",
      "features_supportRequests_common__answer_required",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 189,
      128)))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__asterisk: StringResource by lazy {
      StringResource("string:features_supportRequests_common__asterisk",
      "features_supportRequests_common__asterisk",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 318, 53)))
    }

/**
 * With by lazy, the StringResource object is created on first access and reused afterwards, so
 * repeated reads return the same instance.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__email: StringResource by lazy {
      StringResource("string:features_supportRequests_common__email",
      "features_supportRequests_common__email",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 372, 54)))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__login: StringResource by lazy {
      StringResource("string:features_supportRequests_common__login",
      "features_supportRequests_common__login",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 427, 62)))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__phone_number: StringResource by lazy {
      StringResource("string:features_supportRequests_common__phone_number",
      "features_supportRequests_common__phone_number",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 490, 73)))
    }

/**
 * The request_status_ group starts here and runs without gaps through work_in_progress, each item
 * beginning one byte past the end of the one before, for example 564 + 67 + 1 = 632 for assigned.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__request_status_all: StringResource by lazy {
      StringResource("string:features_supportRequests_common__request_status_all",
      "features_supportRequests_common__request_status_all",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 564, 67)))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__request_status_assigned: StringResource by lazy {
      StringResource("string:features_supportRequests_common__request_status_assigned",
      "features_supportRequests_common__request_status_assigned",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 632, 88)))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__request_status_closed: StringResource by lazy {
      StringResource("string:features_supportRequests_common__request_status_closed",
      "features_supportRequests_common__request_status_closed",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 721, 82)))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__request_status_done: StringResource by lazy {
      StringResource("string:features_supportRequests_common__request_status_done",
      "features_supportRequests_common__request_status_done",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 804, 84)))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__request_status_new: StringResource by lazy {
      StringResource("string:features_supportRequests_common__request_status_new",
      "features_supportRequests_common__request_status_new",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 889, 75)))
    }

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__request_status_waiting: StringResource by lazy {
      StringResource("string:features_supportRequests_common__request_status_waiting",
      "features_supportRequests_common__request_status_waiting",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 965, 87)))
    }

/**
 * This is the last entry: it covers bytes 1053 to 1144, so under the same one-byte spacing a
 * further string would start at 1146.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public val Res.string.features_supportRequests_common__request_status_work_in_progress: StringResource by lazy {
      StringResource("string:features_supportRequests_common__request_status_work_in_progress",
      "features_supportRequests_common__request_status_work_in_progress",
          setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1053,
      92)))
    }

/**
 * Puts all fourteen strings into the caller's map, keyed by the same name each StringResource
 * takes as its second argument. Because put overwrites, a duplicate key would keep the later
 * entry. Reading each Res.string property here also forces its lazy initialisation, so building
 * the map creates every StringResource at once. The InternalResourceApi marker is why the
 * string-map delegate in the collectors file carries an OptIn.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_supportRequests_common__add_number",
      Res.string.features_supportRequests_common__add_number)
  map.put("features_supportRequests_common__additional_number",
      Res.string.features_supportRequests_common__additional_number)
  map.put("features_supportRequests_common__answer_required",
      Res.string.features_supportRequests_common__answer_required)
  map.put("features_supportRequests_common__asterisk",
      Res.string.features_supportRequests_common__asterisk)
  map.put("features_supportRequests_common__email", Res.string.features_supportRequests_common__email)
  map.put("features_supportRequests_common__login", Res.string.features_supportRequests_common__login)
  map.put("features_supportRequests_common__phone_number",
      Res.string.features_supportRequests_common__phone_number)
  map.put("features_supportRequests_common__request_status_all",
      Res.string.features_supportRequests_common__request_status_all)
  map.put("features_supportRequests_common__request_status_assigned",
      Res.string.features_supportRequests_common__request_status_assigned)
  map.put("features_supportRequests_common__request_status_closed",
      Res.string.features_supportRequests_common__request_status_closed)
  map.put("features_supportRequests_common__request_status_done",
      Res.string.features_supportRequests_common__request_status_done)
  map.put("features_supportRequests_common__request_status_new",
      Res.string.features_supportRequests_common__request_status_new)
  map.put("features_supportRequests_common__request_status_waiting",
      Res.string.features_supportRequests_common__request_status_waiting)
  map.put("features_supportRequests_common__request_status_work_in_progress",
      Res.string.features_supportRequests_common__request_status_work_in_progress)
}
