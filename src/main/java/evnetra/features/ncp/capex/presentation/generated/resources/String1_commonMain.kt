/*
 * Declares lazily created string resources in the Res.string namespace and registers them by key
 * for the string lookup map. Each one points at a byte range of one shared compiled strings file.
 * Every resource has a single ResourceItem with an empty qualifier set, so that one entry serves
 * every locale and configuration. The two numbers are offset and size within the file. For
 * example, common__apply starts at byte 10634 and spans 29 bytes, leaving one byte before
 * common__cancel at 10664. The collector function reads each property as it inserts it, which runs
 * that property's lazy initializer.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.ncp.capex.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same folder prefix that Res.readBytes and Res.getUri prepend, so these item paths
 * point into the same module directory.
 */
private const val MD: String = "composeResources/evnetra.features.ncp.capex.presentation.generated.resources/"

/**
 * The id is the key prefixed with "string:"; the key is also the name used for this entry in the
 * collector map.
 */
public val Res.string.common__apply: StringResource by lazy {
    StringResource(
  id = "string:common__apply",
  key = "common__apply",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10634, 29),
    ),
)
}

public val Res.string.common__cancel: StringResource by lazy {
    StringResource(
  id = "string:common__cancel",
  key = "common__cancel",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10664, 30),
    ),
)
}

public val Res.string.features_sap_ncp_capex__approve_button: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__approve_button",
  key = "features_sap_ncp_capex__approve_button",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10695, 66),
    ),
)
}

public val Res.string.features_sap_ncp_capex__close: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__close",
  key = "features_sap_ncp_capex__close",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10762, 45),
    ),
)
}

/**
 * 10808 + 58 = 10866, one byte before the reject_button entry at 10867.
 */
public val Res.string.features_sap_ncp_capex__go_to_cart: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__go_to_cart",
  key = "features_sap_ncp_capex__go_to_cart",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10808, 58),
    ),
)
}

/**
 * This is the highest range in this chunk: 10867 + 65 ends at byte 10931.
 */
public val Res.string.features_sap_ncp_capex__reject_button: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__reject_button",
  key = "features_sap_ncp_capex__reject_button",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10867, 65),
    ),
)
}

/**
 * Callers must opt into InternalResourceApi, as the string map initializer in
 * ActualResourceCollectors does.
 */
@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Each map key is typed out separately and must equal the resource's key field, or lookup by
  // name through Res.allStringResources misses it.
  map.put("features_sap_ncp_capex__update", Res.string.features_sap_ncp_capex__update)
  map.put("features_sap_ncp_capex__update_screen_to_see_it", Res.string.features_sap_ncp_capex__update_screen_to_see_it)
  map.put("features_sap_ncp_capex__update_screen_to_see_them", Res.string.features_sap_ncp_capex__update_screen_to_see_them)
  map.put("features_sap_ncp_capex__volume_q_meters", Res.string.features_sap_ncp_capex__volume_q_meters)
  map.put("features_sap_ncp_capex__write_off_document_hint", Res.string.features_sap_ncp_capex__write_off_document_hint)
  map.put("features_sap_ncp_capex__write_off_document_number", Res.string.features_sap_ncp_capex__write_off_document_number)
  map.put("features_sap_ncp_capex__write_off_number", Res.string.features_sap_ncp_capex__write_off_number)
  map.put("features_sap_ncp_capex__write_off_value", Res.string.features_sap_ncp_capex__write_off_value)
  // The map from mutableMapOf keeps insertion order, so these six entries iterate after the eight
  // above even though they are declared earlier in the file.
  map.put("common__apply", Res.string.common__apply)
  map.put("common__cancel", Res.string.common__cancel)
  map.put("features_sap_ncp_capex__approve_button", Res.string.features_sap_ncp_capex__approve_button)
  map.put("features_sap_ncp_capex__close", Res.string.features_sap_ncp_capex__close)
  map.put("features_sap_ncp_capex__go_to_cart", Res.string.features_sap_ncp_capex__go_to_cart)
  map.put("features_sap_ncp_capex__reject_button", Res.string.features_sap_ncp_capex__reject_button)
}

/**
 * The entries from here down lie earlier in the strings file than common__apply; their offsets
 * climb from 9710 to 10562.
 */
public val Res.string.features_sap_ncp_capex__update: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__update", 
  key = "features_sap_ncp_capex__update",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10096, 62),
    ),
)
}

/**
 * 9710 + 191 = 9901, so this range ends one byte before the next entry at 9902.
 */
public val Res.string.features_sap_ncp_capex__update_screen_to_see_it: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__update_screen_to_see_it", 
  key = "features_sap_ncp_capex__update_screen_to_see_it",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9710, 191),
    ),
)
}

/**
 * 9902 + 193 = 10095, one byte before the update entry at 10096.
 */
public val Res.string.features_sap_ncp_capex__update_screen_to_see_them: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__update_screen_to_see_them", 
  key = "features_sap_ncp_capex__update_screen_to_see_them",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9902, 193),
    ),
)
}

/**
 * 10159 + 99 = 10258, one byte before write_off_document_hint at 10259.
 */
public val Res.string.features_sap_ncp_capex__volume_q_meters: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__volume_q_meters", 
  key = "features_sap_ncp_capex__volume_q_meters",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10159, 99),
    ),
)
}

public val Res.string.features_sap_ncp_capex__write_off_document_hint: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__write_off_document_hint", 
  key = "features_sap_ncp_capex__write_off_document_hint",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10259, 103),
    ),
)
}

/**
 * 10363 + 113 = 10476, one byte before write_off_number at 10477.
 */
public val Res.string.features_sap_ncp_capex__write_off_document_number: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__write_off_document_number", 
  key = "features_sap_ncp_capex__write_off_document_number",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10363, 113),
    ),
)
}

public val Res.string.features_sap_ncp_capex__write_off_number: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__write_off_number", 
  key = "features_sap_ncp_capex__write_off_number",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10477, 84),
    ),
)
}

/**
 * This range ends at 10633 (10562 + 71), one byte before common__apply at 10634. With a single
 * byte between neighbours, this run and the entries at the top of the file cover one unbroken
 * stretch from 9710 to 10931.
 */
public val Res.string.features_sap_ncp_capex__write_off_value: StringResource by lazy {
    StringResource(
  id = "string:features_sap_ncp_capex__write_off_value", 
  key = "features_sap_ncp_capex__write_off_value",
    items = setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10562, 71),
    ),
)
}
