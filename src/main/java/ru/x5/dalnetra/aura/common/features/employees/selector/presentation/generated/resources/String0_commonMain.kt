/*
 * Declares five string resources, each a lazily built StringResource exposed as an extension
 * property on Res.string. All five point into one shared strings.commonMain.cvr file under MD.
 * Each has a single ResourceItem with an empty qualifier set, so that one variant is used in every
 * environment. _collectCommonMainString0Resources copies them into the key-indexed map behind
 * Res.allStringResources.
 */
package ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The prefix ends in a slash, so the relative file path appended after it joins cleanly. It
 * matches the folder that Res.readBytes and Res.getUri use.
 */
private const val MD: String =
    "composeResources/ru.x5.dalnetra.aura.common.features.employees.selector.presentation.generated.resources/"

/**
 * The first argument is the "string:"-prefixed id, and the second is the plain key used in the
 * lookup map.
 */
private val employeesDelegate = lazy {
    // The item's two numbers are a byte offset and a length in the shared file. This string spans
    // bytes 132 through 205 (132 + 74 - 1), and none of the five ranges overlap.
    StringResource(
        "string:features_employees_selector__employees",
        "features_employees_selector__employees",
        setOf(
            ResourceItem(
                setOf(),
                "${MD}values/strings.commonMain.cvr",
                132,
                74,
            ),
        ),
    )
}

public val Res.string.features_employees_selector__employees: StringResource
    get() = employeesDelegate.value

private val employeesWithoutDepartmentDelegate = lazy {
    // This entry has the lowest offset, covering bytes 10 to 130, so its place in the file differs
    // from its place in this list.
    StringResource(
        "string:features_employees_selector__employees_without_department",
        "features_employees_selector__employees_without_department",
        setOf(
            ResourceItem(
                setOf(),
                "${MD}values/strings.commonMain.cvr",
                10,
                121,
            ),
        ),
    )
}

public val Res.string.features_employees_selector__employees_without_department: StringResource
    get() = employeesWithoutDepartmentDelegate.value

private val findByFioDelegate = lazy {
    StringResource(
        "string:features_employees_selector__find_by_fio",
        "features_employees_selector__find_by_fio",
        setOf(
            ResourceItem(
                setOf(),
                "${MD}values/strings.commonMain.cvr",
                207,
                80,
            ),
        ),
    )
}

public val Res.string.features_employees_selector__find_by_fio: StringResource
    get() = findByFioDelegate.value

private val readyDelegate = lazy {
    StringResource(
        "string:features_employees_selector__ready",
        "features_employees_selector__ready",
        setOf(
            ResourceItem(
                setOf(),
                "${MD}values/strings.commonMain.cvr",
                288,
                58,
            ),
        ),
    )
}

public val Res.string.features_employees_selector__ready: StringResource
    get() = readyDelegate.value

private val selectedEmployeesDelegate = lazy {
    StringResource(
        "string:features_employees_selector__selected_employees",
        "features_employees_selector__selected_employees",
        setOf(
            ResourceItem(
                setOf(),
                "${MD}values/strings.commonMain.cvr",
                347,
                107,
            ),
        ),
    )
}

public val Res.string.features_employees_selector__selected_employees: StringResource
    get() = selectedEmployeesDelegate.value

/**
 * Each key written here must equal the second StringResource argument of its entry. A repeated key
 * would silently replace the earlier value. Reading each Res.string property here triggers that
 * resource's own lazy build; allStringResourcesDelegate is the caller.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
    map["features_employees_selector__employees"] = Res.string.features_employees_selector__employees
    map["features_employees_selector__employees_without_department"] = Res.string.features_employees_selector__employees_without_department
    map["features_employees_selector__find_by_fio"] = Res.string.features_employees_selector__find_by_fio
    map["features_employees_selector__ready"] = Res.string.features_employees_selector__ready
    map["features_employees_selector__selected_employees"] = Res.string.features_employees_selector__selected_employees
}
