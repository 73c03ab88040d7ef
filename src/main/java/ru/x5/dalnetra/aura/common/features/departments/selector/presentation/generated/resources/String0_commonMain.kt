/*
 * Declares one StringResource per departments-selector string and a function that registers them
 * all by name. Each property builds its StringResource lazily on first access and points at a byte
 * range of the single strings.commonMain.cvr file. The collector reads every property, which
 * forces all six to be created, and fills the map behind allStringResources.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/"

/**
 * The arguments are the id (the key with a "string:" prefix), the key, and one ResourceItem with
 * no qualifiers, the file path, a byte offset and a byte length. Here the entry covers offsets 10
 * through 75, because 10 + 66 = 76 is the exclusive end.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.features_departments_selector__departments: StringResource  by lazy {
      StringResource("string:features_departments_selector__departments", "features_departments_selector__departments", setOf<ResourceItem>(ResourceItem(emptySet(), "composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/values/strings.commonMain.cvr", 10, 66)))
}

/**
 * Starts at 77, one byte past the previous entry's exclusive end of 76. The other entries follow
 * the same pattern without overlapping: 77 + 82 = 159, and the next entry begins at 160.
 */
@OptIn(InternalResourceApi::class)
public val Res.string.features_departments_selector__find_department: StringResource  by lazy {
      StringResource("string:features_departments_selector__find_department", "features_departments_selector__find_department", setOf<ResourceItem>(ResourceItem(emptySet(), "composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/values/strings.commonMain.cvr", 77, 82)))
}

@OptIn(InternalResourceApi::class)
public val Res.string.features_departments_selector__my_departments: StringResource  by lazy {
      StringResource("string:features_departments_selector__my_departments", "features_departments_selector__my_departments", setOf<ResourceItem>(ResourceItem(emptySet(), "composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/values/strings.commonMain.cvr", 160, 81)))
}

@OptIn(InternalResourceApi::class)
public val Res.string.features_departments_selector__other_departments: StringResource  by lazy {
      StringResource("string:features_departments_selector__other_departments", "features_departments_selector__other_departments", setOf<ResourceItem>(ResourceItem(emptySet(), "composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/values/strings.commonMain.cvr", 242, 100)))
}

@OptIn(InternalResourceApi::class)
public val Res.string.features_departments_selector__ready: StringResource  by lazy {
      StringResource("string:features_departments_selector__ready", "features_departments_selector__ready", setOf<ResourceItem>(ResourceItem(emptySet(), "composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/values/strings.commonMain.cvr", 343, 60)))
}

@OptIn(InternalResourceApi::class)
public val Res.string.features_departments_selector__select_all_my: StringResource  by lazy {
      StringResource("string:features_departments_selector__select_all_my", "features_departments_selector__select_all_my", setOf<ResourceItem>(ResourceItem(emptySet(), "composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/values/strings.commonMain.cvr", 404, 92)))
}

@InternalResourceApi
public fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("features_departments_selector__departments", Res.string.features_departments_selector__departments)
  map.put("features_departments_selector__find_department", Res.string.features_departments_selector__find_department)
  map.put("features_departments_selector__my_departments", Res.string.features_departments_selector__my_departments)
  map.put("features_departments_selector__other_departments", Res.string.features_departments_selector__other_departments)
  map.put("features_departments_selector__ready", Res.string.features_departments_selector__ready)
  map.put("features_departments_selector__select_all_my", Res.string.features_departments_selector__select_all_my)
}
