/*
 * Defines the string resources for the tasks list screens as lazily built StringResource values.
 * Each one points at a byte range inside a single shared strings.commonMain.cvr file under the MD
 * prefix. Every entry pairs a private Lazy that holds the construction with a public extension
 * property on Res.string that reads it, so nothing is built until a property is first read, and
 * later reads return the same instance. The collector function at the end reads every property and
 * registers each under its plain name in a map the caller supplies, which forces every Lazy to be
 * built.
 */
package evmebex.features.tasks.taskslist.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every ResourceItem below. It ends in a slash so that
 * "values/strings.commonMain.cvr" can be appended directly, and changing it relocates every entry
 * at once because no item spells out the directory itself.
 */
private const val MD: String = "composeResources/evmebex.features.tasks.taskslist.presentation.generated.resources/"

/**
 * Kotlin's lazy with no mode argument is synchronized, so concurrent first reads build this
 * StringResource once and all callers get that one object. Every other entry in this file follows
 * the same pattern.
 */
private val allLazy: Lazy<StringResource> = lazy {
      // The first argument is an id with a "string:" prefix and the second is the bare name. The
      // collector uses the bare name as its map key. The single ResourceItem has an empty
      // qualifier set, so this definition offers one variant with no locale or other qualifier
      // attached. The two numbers are the offset and size in the .cvr file: 10 and 19 cover bytes
      // 10 through 28.
      StringResource("string:all", "all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 19),
      ))
    }

/**
 * Each get reads the Lazy. The first access anywhere in the program triggers construction, and
 * every later access returns the stored value.
 */
public val Res.string.all: StringResource
  get() = allLazy.value

private val applyLazy: Lazy<StringResource> = lazy {
      // Offsets follow where entries sit in the .cvr file, not the order of declarations here.
      // "all" ends at 10 + 19 = 29, apply_all runs from 30 to 82, and apply starts at 84. One byte
      // separates each entry from the next, so a change in one entry's size would require every
      // later offset to move.
      StringResource("string:apply", "apply", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 84, 37),
      ))
    }

/**
 * Reading this property shares no state with the other entries. Only the common MD prefix and file
 * path link them.
 */
public val Res.string.apply: StringResource
  get() = applyLazy.value

private val applyAllLazy: Lazy<StringResource> = lazy {
      // Offset 30 with size 53 places this entry right after "all" plus its one separating byte:
      // 10 + 19 + 1 = 30.
      StringResource("string:apply_all", "apply_all", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 30, 53),
      ))
    }

public val Res.string.apply_all: StringResource
  get() = applyAllLazy.value

private val archiveTitleLazy: Lazy<StringResource> = lazy {
      // Starts at 122 because apply ends at 84 + 37 = 121, and the next entry begins one byte
      // later.
      StringResource("string:archive_title", "archive_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 122, 37),
      ))
    }

public val Res.string.archive_title: StringResource
  get() = archiveTitleLazy.value

private val bakeryTaskDescriptionLazy: Lazy<StringResource> = lazy {
      // Covers bytes 160 through 250. cancel then starts at 252, following the same one-byte gap.
      StringResource("string:bakery_task_description", "bakery_task_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 160, 91),
      ))
    }

public val Res.string.bakery_task_description: StringResource
  get() = bakeryTaskDescriptionLazy.value

private val cancelLazy: Lazy<StringResource> = lazy {
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 252, 30),
      ))
    }

public val Res.string.cancel: StringResource
  get() = cancelLazy.value

private val clearFiltersLazy: Lazy<StringResource> = lazy {
      // 283 is cancel's 252 + 30 + 1.
      StringResource("string:clear_filters", "clear_filters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 283, 65),
      ))
    }

public val Res.string.clear_filters: StringResource
  get() = clearFiltersLazy.value

private val clearSearchLazy: Lazy<StringResource> = lazy {
      // 349 is clear_filters' 283 + 65 + 1, and this entry in turn ends at 404, with create at
      // 406.
      StringResource("string:clear_search", "clear_search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 349, 56),
      ))
    }

public val Res.string.clear_search: StringResource
  get() = clearSearchLazy.value

private val createLazy: Lazy<StringResource> = lazy {
      StringResource("string:create", "create", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 406, 34),
      ))
    }

public val Res.string.create: StringResource
  get() = createLazy.value

private val emptyArchiveDescriptionLazy: Lazy<StringResource> = lazy {
      // At 149 bytes this range runs from 441 to 589, and empty_archive_title picks up at 591.
      StringResource("string:empty_archive_description", "empty_archive_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 441, 149),
      ))
    }

public val Res.string.empty_archive_description: StringResource
  get() = emptyArchiveDescriptionLazy.value

private val emptyArchiveTitleLazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_archive_title", "empty_archive_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 591, 55),
      ))
    }

public val Res.string.empty_archive_title: StringResource
  get() = emptyArchiveTitleLazy.value

private val emptyTasksDescriptionLazy: Lazy<StringResource> = lazy {
      // The base description sits at 1036, after its three variants in the file. for_admin runs
      // 647 + 125 = 772, applied_filters starts at 773 and ends at 927, and for_search starts at
      // 929 and ends at 1034, leaving 1036 for this entry.
      StringResource("string:empty_tasks_description", "empty_tasks_description", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1036, 115),
      ))
    }

public val Res.string.empty_tasks_description: StringResource
  get() = emptyTasksDescriptionLazy.value

private val emptyTasksDescriptionForAdminLazy: Lazy<StringResource> = lazy {
      // Variant chosen by callers for the admin case. Its range begins at 647, right after
      // empty_archive_title's 591 + 55 + 1.
      StringResource("string:empty_tasks_description_for_admin", "empty_tasks_description_for_admin", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 647, 125),
      ))
    }

public val Res.string.empty_tasks_description_for_admin: StringResource
  get() = emptyTasksDescriptionForAdminLazy.value

private val emptyTasksDescriptionForAppliedFiltersLazy: Lazy<StringResource> = lazy {
      // Id and name are wrapped onto separate lines only for length. Both strings are still
      // identical apart from the "string:" prefix.
      StringResource("string:empty_tasks_description_for_applied_filters",
        "empty_tasks_description_for_applied_filters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 773, 155),
      ))
    }

public val Res.string.empty_tasks_description_for_applied_filters: StringResource
  get() = emptyTasksDescriptionForAppliedFiltersLazy.value

private val emptyTasksDescriptionForSearchLazy: Lazy<StringResource> = lazy {
      StringResource("string:empty_tasks_description_for_search", "empty_tasks_description_for_search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 929, 106),
      ))
    }

public val Res.string.empty_tasks_description_for_search: StringResource
  get() = emptyTasksDescriptionForSearchLazy.value

private val emptyTasksTitleLazy: Lazy<StringResource> = lazy {
      // The base title likewise follows its variants. for_search ends at 1270 + 80 = 1350, so this
      // entry starts at 1351.
      StringResource("string:empty_tasks_title", "empty_tasks_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1351, 77),
      ))
    }

public val Res.string.empty_tasks_title: StringResource
  get() = emptyTasksTitleLazy.value

private val emptyTasksTitleForAppliedFiltersLazy: Lazy<StringResource> = lazy {
      // 1152 is the base description's 1036 + 115 + 1, which keeps the title variants right after
      // the description group.
      StringResource("string:empty_tasks_title_for_applied_filters", "empty_tasks_title_for_applied_filters", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1152, 117),
      ))
    }

public val Res.string.empty_tasks_title_for_applied_filters: StringResource
  get() = emptyTasksTitleForAppliedFiltersLazy.value

private val emptyTasksTitleForSearchLazy: Lazy<StringResource> = lazy {
      // Sits between the applied-filters title, which ends at 1152 + 117 = 1269, and the base
      // title at 1351.
      StringResource("string:empty_tasks_title_for_search", "empty_tasks_title_for_search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1270, 80),
      ))
    }

public val Res.string.empty_tasks_title_for_search: StringResource
  get() = emptyTasksTitleForSearchLazy.value

private val featuresTasksListNoExecutorNameLazy: Lazy<StringResource> = lazy {
      // The double underscore in this name is part of the key and must match character for
      // character in the collector. The offset 1429 follows the base title's 1351 + 77 + 1.
      StringResource("string:features_tasks_list__no_executor_name", "features_tasks_list__no_executor_name", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1429, 85),
      ))
    }

public val Res.string.features_tasks_list__no_executor_name: StringResource
  get() = featuresTasksListNoExecutorNameLazy.value

private val featuresTasksListPriceCheckVolumeLazy: Lazy<StringResource> = lazy {
      // 1515 is the previous entry's 1429 + 85 + 1. The lone setOf( on the next line is only a
      // line break inside the call.
      StringResource("string:features_tasks_list__price_check_volume", "features_tasks_list__price_check_volume",
        setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1515, 59),
      ))
    }

public val Res.string.features_tasks_list__price_check_volume: StringResource
  get() = featuresTasksListPriceCheckVolumeLazy.value

private val featuresTasksListTaskTypeInfoCenterLazy: Lazy<StringResource> = lazy {
      // Starts at 1575, which is 1515 + 59 + 1.
      StringResource("string:features_tasks_list__task_type_info_center",
        "features_tasks_list__task_type_info_center", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1575, 74),
      ))
    }

public val Res.string.features_tasks_list__task_type_info_center: StringResource
  get() = featuresTasksListTaskTypeInfoCenterLazy.value

private val featuresTasksListTaskTypeSurveyLazy: Lazy<StringResource> = lazy {
      // Starts at 1650, which is 1575 + 74 + 1.
      StringResource("string:features_tasks_list__task_type_survey", "features_tasks_list__task_type_survey", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1650, 61),
      ))
    }

public val Res.string.features_tasks_list__task_type_survey: StringResource
  get() = featuresTasksListTaskTypeSurveyLazy.value

private val featuresTaskslistBakeryTaskFinishedLazy: Lazy<StringResource> = lazy {
      // This key uses "taskslist" with no separator, unlike the "tasks_list" keys above. Each
      // spelling is its own distinct name here. The offset 1712 equals 1650 + 61 + 1.
      StringResource("string:features_taskslist__bakery_task_finished", "features_taskslist__bakery_task_finished",
        setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1712, 92),
      ))
    }

public val Res.string.features_taskslist__bakery_task_finished: StringResource
  get() = featuresTaskslistBakeryTaskFinishedLazy.value

private val featuresTaskslistIcqSurveyRejectedLazy: Lazy<StringResource> = lazy {
      // With 159 bytes this range covers 1805 through 1963.
      StringResource("string:features_taskslist__icq_survey_rejected", "features_taskslist__icq_survey_rejected",
        setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1805, 159),
      ))
    }

public val Res.string.features_taskslist__icq_survey_rejected: StringResource
  get() = featuresTaskslistIcqSurveyRejectedLazy.value

private val featuresTaskslistIcqSurveySubmittedLazy: Lazy<StringResource> = lazy {
      // Starts at 1965, one byte after the rejected entry's end at 1963.
      StringResource("string:features_taskslist__icq_survey_submitted", "features_taskslist__icq_survey_submitted",
        setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1965, 120),
      ))
    }

public val Res.string.features_taskslist__icq_survey_submitted: StringResource
  get() = featuresTaskslistIcqSurveySubmittedLazy.value

private val featuresTaskslistOkLazy: Lazy<StringResource> = lazy {
      // 2086 follows the submitted entry's 1965 + 120 + 1.
      StringResource("string:features_taskslist__ok", "features_taskslist__ok", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2086, 38),
      ))
    }

public val Res.string.features_taskslist__ok: StringResource
  get() = featuresTaskslistOkLazy.value

private val featuresTaskslistTaskFinishedLazy: Lazy<StringResource> = lazy {
      // At 161 bytes this is the longest range in the file, covering 2125 through 2285.
      StringResource("string:features_taskslist__task_finished", "features_taskslist__task_finished", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2125, 161),
      ))
    }

public val Res.string.features_taskslist__task_finished: StringResource
  get() = featuresTaskslistTaskFinishedLazy.value

private val filterSearchItemPlaceholderLazy: Lazy<StringResource> = lazy {
      // 2287 is one byte past the end of the task-finished range.
      StringResource("string:filter_search_item_placeholder", "filter_search_item_placeholder", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2287, 94),
      ))
    }

public val Res.string.filter_search_item_placeholder: StringResource
  get() = filterSearchItemPlaceholderLazy.value

private val loadingErrorLazy: Lazy<StringResource> = lazy {
      // Starts at 2382, which is 2287 + 94 + 1.
      StringResource("string:loading_error", "loading_error", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2382, 105),
      ))
    }

public val Res.string.loading_error: StringResource
  get() = loadingErrorLazy.value

private val myTasksFilterLazy: Lazy<StringResource> = lazy {
      StringResource("string:my_tasks_filter", "my_tasks_filter", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2488, 51),
      ))
    }

public val Res.string.my_tasks_filter: StringResource
  get() = myTasksFilterLazy.value

private val noTasksLazy: Lazy<StringResource> = lazy {
      // 2540 follows my_tasks_filter's 2488 + 51 + 1.
      StringResource("string:no_tasks", "no_tasks", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2540, 40),
      ))
    }

public val Res.string.no_tasks: StringResource
  get() = noTasksLazy.value

private val overdueDayMoreLazy: Lazy<StringResource> = lazy {
      // Starts at 2581, which is 2540 + 40 + 1.
      StringResource("string:overdue_day_more", "overdue_day_more", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2581, 84),
      ))
    }

public val Res.string.overdue_day_more: StringResource
  get() = overdueDayMoreLazy.value

private val refreshLazy: Lazy<StringResource> = lazy {
      StringResource("string:refresh", "refresh", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2666, 39),
      ))
    }

public val Res.string.refresh: StringResource
  get() = refreshLazy.value

private val searchLazy: Lazy<StringResource> = lazy {
      // 2706 follows refresh's 2666 + 39 + 1.
      StringResource("string:search", "search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2706, 30),
      ))
    }

public val Res.string.search: StringResource
  get() = searchLazy.value

private val tabAdministrationLazy: Lazy<StringResource> = lazy {
      // Starts at 2737, which is search's 2706 + 30 + 1.
      StringResource("string:tab_administration", "tab_administration", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2737, 62),
      ))
    }

public val Res.string.tab_administration: StringResource
  get() = tabAdministrationLazy.value

private val tabForEmployeeLazy: Lazy<StringResource> = lazy {
      // Starts at 2800, which is 2737 + 62 + 1.
      StringResource("string:tab_for_employee", "tab_for_employee", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2800, 64),
      ))
    }

public val Res.string.tab_for_employee: StringResource
  get() = tabForEmployeeLazy.value

private val tasksBeforeLazy: Lazy<StringResource> = lazy {
      // 2865 is 2800 + 64 + 1, and this entry is among the shortest at 28 bytes.
      StringResource("string:tasks_before", "tasks_before", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2865, 28),
      ))
    }

public val Res.string.tasks_before: StringResource
  get() = tasksBeforeLazy.value

private val tasksDayLazy: Lazy<StringResource> = lazy {
      // Covers 2894 through 2914, directly after tasks_before's 2865 + 28 + 1.
      StringResource("string:tasks_day", "tasks_day", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2894, 21),
      ))
    }

public val Res.string.tasks_day: StringResource
  get() = tasksDayLazy.value

private val tasksLeftLazy: Lazy<StringResource> = lazy {
      // Starts at 2916, which is 2894 + 21 + 1.
      StringResource("string:tasks_left", "tasks_left", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2916, 42),
      ))
    }

public val Res.string.tasks_left: StringResource
  get() = tasksLeftLazy.value

private val tasksOverdueLazy: Lazy<StringResource> = lazy {
      // Starts at 2959, which is 2916 + 42 + 1.
      StringResource("string:tasks_overdue", "tasks_overdue", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2959, 57),
      ))
    }

public val Res.string.tasks_overdue: StringResource
  get() = tasksOverdueLazy.value

private val tasksTotalLazy: Lazy<StringResource> = lazy {
      // Starts at 3017, which is 2959 + 57 + 1.
      StringResource("string:tasks_total", "tasks_total", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3017, 43),
      ))
    }

public val Res.string.tasks_total: StringResource
  get() = tasksTotalLazy.value

private val titleLazy: Lazy<StringResource> = lazy {
      // 3061 follows tasks_total's 3017 + 43 + 1.
      StringResource("string:title", "title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3061, 29),
      ))
    }

public val Res.string.title: StringResource
  get() = titleLazy.value

/**
 * The private Lazy here keeps the snake_case name as it stands. Callers never see it; only the
 * public property and the two strings passed to StringResource matter outside this file.
 */
private val empty_tasks_description_for_archiveLazy: Lazy<StringResource> = lazy {
      // Continues the same layout after title: 3061 + 29 + 1 = 3091.
      StringResource("string:empty_tasks_description_for_archive", "empty_tasks_description_for_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3091, 91),
      ))
    }

public val Res.string.empty_tasks_description_for_archive: StringResource
  get() = empty_tasks_description_for_archiveLazy.value

private val empty_tasks_title_for_archiveLazy: Lazy<StringResource> = lazy {
      // Starts at 3183, which is 3091 + 91 + 1.
      StringResource("string:empty_tasks_title_for_archive", "empty_tasks_title_for_archive", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3183, 77),
      ))
    }

public val Res.string.empty_tasks_title_for_archive: StringResource
  get() = empty_tasks_title_for_archiveLazy.value

private val here_real_order_will_be_when_you_create_itLazy: Lazy<StringResource> = lazy {
      // Starts at 3261, which is 3183 + 77 + 1.
      StringResource("string:here_real_order_will_be_when_you_create_it", "here_real_order_will_be_when_you_create_it", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3261, 106),
      ))
    }

public val Res.string.here_real_order_will_be_when_you_create_it: StringResource
  get() = here_real_order_will_be_when_you_create_itLazy.value

private val you_will_be_the_first_for_adminLazy: Lazy<StringResource> = lazy {
      // This last range runs from 3368 to 3450. Nothing in this file records the total length of
      // the .cvr file.
      StringResource("string:you_will_be_the_first_for_admin", "you_will_be_the_first_for_admin", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3368, 83),
      ))
    }

public val Res.string.you_will_be_the_first_for_admin: StringResource
  get() = you_will_be_the_first_for_adminLazy.value

/**
 * Opting in to InternalResourceApi is required to call this. It adds one name-to-resource pair for
 * every property in this file, 46 in all. Because each value is read through its property, calling
 * this builds every Lazy that has not been built yet.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // map.put overwrites any value already stored under the same key. If the caller's map already
  // holds "all", this entry replaces it. No name repeats within this function.
  map.put("all", Res.string.all)
  map.put("apply", Res.string.apply)
  map.put("apply_all", Res.string.apply_all)
  map.put("archive_title", Res.string.archive_title)
  map.put("bakery_task_description", Res.string.bakery_task_description)
  // Each key here is the bare name, without the "string:" prefix that the id inside the
  // StringResource carries.
  map.put("cancel", Res.string.cancel)
  map.put("clear_filters", Res.string.clear_filters)
  map.put("clear_search", Res.string.clear_search)
  map.put("create", Res.string.create)
  map.put("empty_archive_description", Res.string.empty_archive_description)
  map.put("empty_archive_title", Res.string.empty_archive_title)
  map.put("empty_tasks_description", Res.string.empty_tasks_description)
  map.put("empty_tasks_description_for_admin", Res.string.empty_tasks_description_for_admin)
  map.put("empty_tasks_description_for_applied_filters", Res.string.empty_tasks_description_for_applied_filters)
  map.put("empty_tasks_description_for_search", Res.string.empty_tasks_description_for_search)
  map.put("empty_tasks_title", Res.string.empty_tasks_title)
  map.put("empty_tasks_title_for_applied_filters", Res.string.empty_tasks_title_for_applied_filters)
  map.put("empty_tasks_title_for_search", Res.string.empty_tasks_title_for_search)
  // Both "tasks_list" and "taskslist" spellings are registered exactly as declared, so a lookup
  // must use the precise spelling.
  map.put("features_tasks_list__no_executor_name", Res.string.features_tasks_list__no_executor_name)
  map.put("features_tasks_list__price_check_volume", Res.string.features_tasks_list__price_check_volume)
  map.put("features_tasks_list__task_type_info_center", Res.string.features_tasks_list__task_type_info_center)
  map.put("features_tasks_list__task_type_survey", Res.string.features_tasks_list__task_type_survey)
  map.put("features_taskslist__bakery_task_finished", Res.string.features_taskslist__bakery_task_finished)
  map.put("features_taskslist__icq_survey_rejected", Res.string.features_taskslist__icq_survey_rejected)
  map.put("features_taskslist__icq_survey_submitted", Res.string.features_taskslist__icq_survey_submitted)
  map.put("features_taskslist__ok", Res.string.features_taskslist__ok)
  map.put("features_taskslist__task_finished", Res.string.features_taskslist__task_finished)
  map.put("filter_search_item_placeholder", Res.string.filter_search_item_placeholder)
  map.put("loading_error", Res.string.loading_error)
  map.put("my_tasks_filter", Res.string.my_tasks_filter)
  // Insertion order only matters for a key that already existed in the map, since later puts win.
  map.put("no_tasks", Res.string.no_tasks)
  map.put("overdue_day_more", Res.string.overdue_day_more)
  map.put("refresh", Res.string.refresh)
  map.put("search", Res.string.search)
  map.put("tab_administration", Res.string.tab_administration)
  map.put("tab_for_employee", Res.string.tab_for_employee)
  map.put("tasks_before", Res.string.tasks_before)
  map.put("tasks_day", Res.string.tasks_day)
  map.put("tasks_left", Res.string.tasks_left)
  map.put("tasks_overdue", Res.string.tasks_overdue)
  map.put("tasks_total", Res.string.tasks_total)
  map.put("title", Res.string.title)
  // The archive entries and the final two are added after "title", matching the order in which
  // they are declared above.
  map.put("empty_tasks_description_for_archive", Res.string.empty_tasks_description_for_archive)
  map.put("empty_tasks_title_for_archive", Res.string.empty_tasks_title_for_archive)
  map.put("here_real_order_will_be_when_you_create_it", Res.string.here_real_order_will_be_when_you_create_it)
  // After this line the map holds all 46 entries, and every Lazy in the file has been built.
  map.put("you_will_be_the_first_for_admin", Res.string.you_will_be_the_first_for_admin)
}
