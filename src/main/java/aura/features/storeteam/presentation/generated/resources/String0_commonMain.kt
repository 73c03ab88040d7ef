/*
 * Declares the store-team strings as lazily built StringResource values and offers a function that
 * registers all of them in a caller-supplied map under their short keys. Each value points at one
 * byte range of a single strings.commonMain.cvr file. Each property is created on first read and
 * then reused. The collector reads every property, so calling it forces all eleven to be built.
 */
package aura.features.storeteam.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/aura.features.storeteam.presentation.generated.resources/"

/**
 * The id puts a "string:" prefix ahead of the key, while the second argument is the bare key. The
 * empty qualifier set means this one item is used whatever the locale or other environment
 * settings. The two numbers are the byte offset and length inside the .cvr file, here bytes 10
 * through 59.
 */
internal val Res.string.features_employees_store_team__all: StringResource by lazy {
      StringResource("string:features_employees_store_team__all", "features_employees_store_team__all",
    setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 10, 50),
    )
)
}

/**
 * Ranges are packed in key order with one byte between them. The previous entry ends at 10 + 50 =
 * 60, so this one starts at 61 and spans 89 bytes, up to byte 149. Editing the .cvr file shifts
 * every later offset, so these numbers must stay in step with it.
 */
internal val Res.string.features_employees_store_team__load_error: StringResource by lazy {
      StringResource("string:features_employees_store_team__load_error", "features_employees_store_team__load_error",
    setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 61, 89),
    )
)
}

/**
 * Starts at 61 + 89 + 1 = 151, following the same one-byte spacing.
 */
internal val Res.string.features_employees_store_team__no_departments_assigned: StringResource by lazy {
      StringResource("string:features_employees_store_team__no_departments_assigned",
      "features_employees_store_team__no_departments_assigned", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 151, 110),
    )
)
}

internal val Res.string.features_employees_store_team__no_employees: StringResource by lazy {
      StringResource("string:features_employees_store_team__no_employees",
      "features_employees_store_team__no_employees", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 262, 91),
    )
)
}

/**
 * A wrong offset or length here would yield a slice of a neighbouring entry rather than this text.
 */
internal val Res.string.features_employees_store_team__not_found_employees: StringResource by lazy {
      StringResource("string:features_employees_store_team__not_found_employees",
      "features_employees_store_team__not_found_employees", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 354, 114),
    )
)
}

internal val Res.string.features_employees_store_team__not_on_shift: StringResource by lazy {
      StringResource("string:features_employees_store_team__not_on_shift",
      "features_employees_store_team__not_on_shift", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 469, 79),
    )
)
}

internal val Res.string.features_employees_store_team__on_shift: StringResource by lazy {
      StringResource("string:features_employees_store_team__on_shift",
      "features_employees_store_team__on_shift", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 549, 67),
    )
)
}

internal val Res.string.features_employees_store_team__retry: StringResource by lazy {
      StringResource("string:features_employees_store_team__retry",
      "features_employees_store_team__retry", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 617, 68),
    )
)
}

internal val Res.string.features_employees_store_team__search_placeholder: StringResource by lazy {
      StringResource("string:features_employees_store_team__search_placeholder",
      "features_employees_store_team__search_placeholder", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 686, 109),
    )
)
}

internal val Res.string.features_employees_store_team__store_team: StringResource by lazy {
      StringResource("string:features_employees_store_team__store_team",
      "features_employees_store_team__store_team", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 796, 93),
    )
)
}

internal val Res.string.features_employees_store_team__temporary_member: StringResource by lazy {
      StringResource("string:features_employees_store_team__temporary_member",
      "features_employees_store_team__temporary_member", setOf(
      ResourceItem(setOf(),
          "composeResources/aura.features.storeteam.presentation.generated.resources/values/strings.commonMain.cvr", 890, 115),
    )
)
}

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_employees_store_team__all", Res.string.features_employees_store_team__all)
  map.put("features_employees_store_team__load_error",
      Res.string.features_employees_store_team__load_error)
  map.put("features_employees_store_team__no_departments_assigned",
      Res.string.features_employees_store_team__no_departments_assigned)
  map.put("features_employees_store_team__no_employees",
      Res.string.features_employees_store_team__no_employees)
  map.put("features_employees_store_team__not_found_employees",
      Res.string.features_employees_store_team__not_found_employees)
  map.put("features_employees_store_team__not_on_shift",
      Res.string.features_employees_store_team__not_on_shift)
  map.put("features_employees_store_team__on_shift", Res.string.features_employees_store_team__on_shift)
  map.put("features_employees_store_team__retry", Res.string.features_employees_store_team__retry)
  map.put("features_employees_store_team__search_placeholder",
      Res.string.features_employees_store_team__search_placeholder)
  map.put("features_employees_store_team__store_team", Res.string.features_employees_store_team__store_team)
  // This is the last range: 890 + 115 = 1005, so the .cvr file must hold at least 1005 bytes.
  map.put("features_employees_store_team__temporary_member",
      Res.string.features_employees_store_team__temporary_member)
}
