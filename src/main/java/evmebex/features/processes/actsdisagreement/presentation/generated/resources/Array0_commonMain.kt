/*
 * Declares this module's string array resources, each built lazily and reached through an
 * extension property on Res.array. A collector function registers them in the string array
 * registry. Both arrays read from the same compiled strings file and differ only in their byte
 * window within it. Reading a property forces its delegate once, and later reads return the same
 * instance.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringArrayResource

/**
 * Prefix shared by every path in this file; it matches the root that Res.readBytes puts in front
 * of paths.
 */
private const val MD: String =
    "composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/"

private val
    features_acts_disagreement__create_defect_requirements_delegate:
        Lazy<StringArrayResource> = lazy {
    // Reads 573 bytes starting at offset 927, which is bytes 927 through 1499 of the shared file.
    StringArrayResource(
        id = "string-array:features_acts_disagreement__create_defect_requirements",
        key = "features_acts_disagreement__create_defect_requirements",
        items = setOf(ResourceItem(qualifiers = setOf(),
    path =
            "${MD}values/strings.commonMain.cvr",
    offset = 927, size = 573))
    )
}

public val Res.array.features_acts_disagreement__create_defect_requirements: StringArrayResource
    get() = features_acts_disagreement__create_defect_requirements_delegate.value
private val
    features_acts_disagreement__create_defect_requirements_v2_delegate:
        Lazy<StringArrayResource> = lazy {
    // Offset 10 with size 916 covers bytes 10 through 925, so this window ends before the base
    // array's window at 927.
    StringArrayResource(
        id = "string-array:features_acts_disagreement__create_defect_requirements_v2",
        key = "features_acts_disagreement__create_defect_requirements_v2",
        items = setOf(ResourceItem(qualifiers = setOf(),
    path =
            "${MD}values/strings.commonMain.cvr",
    offset = 10, size = 916))
    )
}

public val Res.array.features_acts_disagreement__create_defect_requirements_v2:
    StringArrayResource
    get() = features_acts_disagreement__create_defect_requirements_v2_delegate.value

/**
 * Each put reads the property getter, so one call forces both lazy delegates.
 */
@InternalResourceApi
internal fun _collectCommonMainArray0Resources(map:
        MutableMap<String, StringArrayResource>) {
  map.put("features_acts_disagreement__create_defect_requirements",
      Res.array.features_acts_disagreement__create_defect_requirements)
  map.put("features_acts_disagreement__create_defect_requirements_v2",
      Res.array.features_acts_disagreement__create_defect_requirements_v2)
}
