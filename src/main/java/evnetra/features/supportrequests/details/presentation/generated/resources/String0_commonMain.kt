/*
 * Declares typed, lazily built StringResource handles for the support request details screen's
 * strings and for two common strings, all read from one strings.commonMain.cvr file under the MD
 * prefix. A Res.string extension getter reads a lazy property of CommonMainString0. On its first
 * read, that property calls a private init_ function, which builds the StringResource from an id,
 * a key and a single ResourceItem naming a byte range of that file. The object is the only shared
 * state, so each handle is built at most once and then reused. _collectCommonMainString0Resources
 * hands the same handles, by key, to a caller-supplied map, which forces every lazy property to be
 * built. No call order is needed, because every route passes through the same lazy properties.
 */
package evnetra.features.supportrequests.details.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem in this file. Joined with the
 * "values/strings.commonMain.cvr" suffix, it gives
 * composeResources/evnetra.features.supportrequests.details.presentation.generated.resources/values/strings.commonMain.cvr.
 * Editing it moves the lookup for all 43 strings at once, so it must match the folder where that
 * .cvr file is packaged.
 */
private const val MD: String =
    "composeResources/evnetra.features.supportrequests.details.presentation.generated.resources/"

/**
 * Holds one lazy StringResource property for each of the 43 strings. Because it is private, it is
 * reached only through the Res.string getters and the collector function at the end. The object
 * itself is set up on first access, and each delegate builds its value on its own first read, so
 * touching one string builds none of the others. The default lazy mode synchronizes that first
 * build, so concurrent first reads still end with a single instance.
 */
private object CommonMainString0 {
  /**
   * The first read runs init_feature_support_requests_detailed__asterisk once and caches the
   * result. Later reads return that same instance, so two reads of one string compare equal by
   * identity.
   */
  public val feature_support_requests_detailed__asterisk: StringResource by 
      lazy { init_feature_support_requests_detailed__asterisk() }

  /**
   * Same delegate pattern as above. Renaming the property means renaming its Res.string getter and
   * its collector entry too, since both read it by name.
   */
  public val feature_support_requests_detailed__button_all_comments: StringResource by 
      lazy { init_feature_support_requests_detailed__button_all_comments() }

  public val feature_support_requests_detailed__button_new_comment: StringResource by 
      lazy { init_feature_support_requests_detailed__button_new_comment() }

  public val feature_support_requests_detailed__cancel: StringResource by 
      lazy { init_feature_support_requests_detailed__cancel() }

  public val feature_support_requests_detailed__cancel_action: StringResource by 
      lazy { init_feature_support_requests_detailed__cancel_action() }

  public val feature_support_requests_detailed__comment_reason: StringResource by 
      lazy { init_feature_support_requests_detailed__comment_reason() }

  public val feature_support_requests_detailed__complaint_return_to_work: StringResource by 
      lazy { init_feature_support_requests_detailed__complaint_return_to_work() }

  public val feature_support_requests_detailed__complaint_return_to_work_action: StringResource by 
      lazy { init_feature_support_requests_detailed__complaint_return_to_work_action() }

  public val feature_support_requests_detailed__confirm: StringResource by 
      lazy { init_feature_support_requests_detailed__confirm() }

  public val feature_support_requests_detailed__confirm_cancel_description: StringResource by 
      lazy { init_feature_support_requests_detailed__confirm_cancel_description() }

  public val feature_support_requests_detailed__confirm_cancel_title: StringResource by 
      lazy { init_feature_support_requests_detailed__confirm_cancel_title() }

  public val feature_support_requests_detailed__confirm_solve_description: StringResource by 
      lazy { init_feature_support_requests_detailed__confirm_solve_description() }

  public val feature_support_requests_detailed__confirm_solve_title: StringResource by 
      lazy { init_feature_support_requests_detailed__confirm_solve_title() }

  public val feature_support_requests_detailed__created_date: StringResource by 
      lazy { init_feature_support_requests_detailed__created_date() }

  public val feature_support_requests_detailed__file_already_in_list: StringResource by 
      lazy { init_feature_support_requests_detailed__file_already_in_list() }

  public val feature_support_requests_detailed__file_has_not_been_added: StringResource by 
      lazy { init_feature_support_requests_detailed__file_has_not_been_added() }

  public val feature_support_requests_detailed__label_client: StringResource by 
      lazy { init_feature_support_requests_detailed__label_client() }

  public val feature_support_requests_detailed__label_contacts: StringResource by 
      lazy { init_feature_support_requests_detailed__label_contacts() }

  public val feature_support_requests_detailed__label_creator: StringResource by 
      lazy { init_feature_support_requests_detailed__label_creator() }

  public val feature_support_requests_detailed__label_description: StringResource by 
      lazy { init_feature_support_requests_detailed__label_description() }

  public val feature_support_requests_detailed__label_last_comment: StringResource by 
      lazy { init_feature_support_requests_detailed__label_last_comment() }

  public val feature_support_requests_detailed__label_loading_error: StringResource by 
      lazy { init_feature_support_requests_detailed__label_loading_error() }

  public val feature_support_requests_detailed__label_resolution: StringResource by 
      lazy { init_feature_support_requests_detailed__label_resolution() }

  public val feature_support_requests_detailed__label_subscribers: StringResource by 
      lazy { init_feature_support_requests_detailed__label_subscribers() }

  public val feature_support_requests_detailed__max_file_size_no_more_than_20_mb: StringResource
      by lazy { init_feature_support_requests_detailed__max_file_size_no_more_than_20_mb() }

  public val feature_support_requests_detailed__no_comments: StringResource by 
      lazy { init_feature_support_requests_detailed__no_comments() }

  public val feature_support_requests_detailed__print_act: StringResource by 
      lazy { init_feature_support_requests_detailed__print_act() }

  public val feature_support_requests_detailed__reason_problem_not_solved: StringResource by 
      lazy { init_feature_support_requests_detailed__reason_problem_not_solved() }

  public val feature_support_requests_detailed__reason_text_is_not_clear: StringResource by 
      lazy { init_feature_support_requests_detailed__reason_text_is_not_clear() }

  public val feature_support_requests_detailed__request_status_assigned: StringResource by 
      lazy { init_feature_support_requests_detailed__request_status_assigned() }

  public val feature_support_requests_detailed__request_status_closed: StringResource by 
      lazy { init_feature_support_requests_detailed__request_status_closed() }

  public val feature_support_requests_detailed__request_status_done: StringResource by 
      lazy { init_feature_support_requests_detailed__request_status_done() }

  public val feature_support_requests_detailed__request_status_new: StringResource by 
      lazy { init_feature_support_requests_detailed__request_status_new() }

  public val feature_support_requests_detailed__request_was_reterned_to_work: StringResource by 
      lazy { init_feature_support_requests_detailed__request_was_reterned_to_work() }

  public val feature_support_requests_detailed__screen_title: StringResource by 
      lazy { init_feature_support_requests_detailed__screen_title() }

  public val feature_support_requests_detailed__select_reason: StringResource by 
      lazy { init_feature_support_requests_detailed__select_reason() }

  public val feature_support_requests_detailed__send: StringResource by 
      lazy { init_feature_support_requests_detailed__send() }

  public val feature_support_requests_detailed__sla_date: StringResource by 
      lazy { init_feature_support_requests_detailed__sla_date() }

  public val feature_support_requests_detailed__solve_action: StringResource by 
      lazy { init_feature_support_requests_detailed__solve_action() }

  public val feature_support_requests_detailed__view_act: StringResource by 
      lazy { init_feature_support_requests_detailed__view_act() }

  /**
   * The two common_ strings live in this object and in the same .cvr file as the feature strings,
   * but their keys carry no feature prefix. If a caller collects another resource set with the
   * same keys into the same map, the later put replaces the earlier value.
   */
  public val common_cancel: StringResource by
      lazy { init_common_cancel() }

  public val common_send: StringResource by
      lazy { init_common_send() }

  /**
   * Declared last here, and its span is also last in the .cvr file: it starts at 4314, one byte
   * after common_send ends at 4278 + 35 = 4313.
   */
  public val feature_support_requests_detailed__button_add_comment: StringResource by
      lazy { init_feature_support_requests_detailed__button_add_comment() }
}

/**
 * Getter used by UI code. It only forwards to the lazy property, so nothing is built until the
 * first read of this getter or the collector run.
 */
internal val Res.string.feature_support_requests_detailed__asterisk: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__asterisk

/**
 * The id is "string:" plus the key. The single ResourceItem has an empty qualifier set, which
 * makes it the default variant, used whatever the locale or configuration. Following the Compose
 * resources ResourceItem parameters, the two numbers are the byte offset and byte length inside
 * the .cvr file, so this entry covers 10 up to 10 + 55 = 65. The library reads that range when the
 * string is requested, so the offset and size must stay in step with the file.
 */
private fun init_feature_support_requests_detailed__asterisk(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__asterisk", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 55),
    ),
    key = "feature_support_requests_detailed__asterisk",
  )

internal val Res.string.feature_support_requests_detailed__button_all_comments: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__button_all_comments

/**
 * Offset 66 is one past the asterisk entry's end at 65. This span ends at 66 + 102 = 168, and the
 * next file entry begins at 169. Throughout this file, each entry ends at offset + size and the
 * following one starts one byte later.
 */
private
    fun init_feature_support_requests_detailed__button_all_comments(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__button_all_comments", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 66, 102),
    ),
    key = "feature_support_requests_detailed__button_all_comments",
  )

internal val Res.string.feature_support_requests_detailed__button_new_comment: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__button_new_comment

/**
 * 169 + 113 = 282, so the next entry in the file starts at 283. That entry belongs to
 * cancel_action, not to cancel, which is declared just below.
 */
private fun init_feature_support_requests_detailed__button_new_comment(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__button_new_comment", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 169, 113),
    ),
    key = "feature_support_requests_detailed__button_new_comment",
  )

internal val Res.string.feature_support_requests_detailed__cancel: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__cancel

private
    /**
     * Declared before cancel_action, but it sits after it in the file: cancel_action ends at 283 +
     * 80 = 363, and this entry starts at 364. Declaration order need not follow file order,
     * because each lookup goes straight to its own offset.
     */
    fun init_feature_support_requests_detailed__cancel(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__cancel", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 364, 65),
    ),
    key = "feature_support_requests_detailed__cancel",
  )

internal val Res.string.feature_support_requests_detailed__cancel_action: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__cancel_action

private
    /**
     * Keys and byte ranges are paired only inside each init function. Swapping a range between two
     * functions would swap the text shown, with no compile error.
     */
    fun init_feature_support_requests_detailed__cancel_action(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__cancel_action", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 283, 80),
    ),
    key = "feature_support_requests_detailed__cancel_action",
  )

internal val Res.string.feature_support_requests_detailed__comment_reason: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__comment_reason

private
    /**
     * Cancel ends at 364 + 65 = 429, so this entry starts at 430 and ends at 430 + 121 = 551.
     */
    fun init_feature_support_requests_detailed__comment_reason(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__comment_reason", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 430, 121),
    ),
    key = "feature_support_requests_detailed__comment_reason",
  )

internal
    val Res.string.feature_support_requests_detailed__complaint_return_to_work: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__complaint_return_to_work

private
    /**
     * Starts at 687, after the _action variant ends at 552 + 134 = 686. As with cancel, the
     * _action entry comes before its base key in the file.
     */
    fun init_feature_support_requests_detailed__complaint_return_to_work(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__complaint_return_to_work", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 687, 127),
    ),
    key = "feature_support_requests_detailed__complaint_return_to_work",
  )

internal
    val Res.string.feature_support_requests_detailed__complaint_return_to_work_action: StringResource
  get() =
      CommonMainString0.feature_support_requests_detailed__complaint_return_to_work_action

private
    /**
     * Begins at 552, one past the 551 end of comment_reason. Its 134 bytes end at 686.
     */
    fun init_feature_support_requests_detailed__complaint_return_to_work_action(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__complaint_return_to_work_action", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 552, 134),
    ),
    key = "feature_support_requests_detailed__complaint_return_to_work_action",
  )

internal val Res.string.feature_support_requests_detailed__confirm: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__confirm

private
    /**
     * The file places this after both solve entries: confirm_solve_title ends at 1290 + 98 = 1388,
     * and this entry covers 1389 to 1389 + 82 = 1471, just before created_date at 1472.
     */
    fun init_feature_support_requests_detailed__confirm(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__confirm", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1389, 82),
    ),
    key = "feature_support_requests_detailed__confirm",
  )

internal
    val Res.string.feature_support_requests_detailed__confirm_cancel_description: StringResource
  get() =
      CommonMainString0.feature_support_requests_detailed__confirm_cancel_description

private
    /**
     * 815 follows the end of complaint_return_to_work at 687 + 127 = 814. This entry then runs to
     * 815 + 169 = 984.
     */
    fun init_feature_support_requests_detailed__confirm_cancel_description(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__confirm_cancel_description", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 815, 169),
    ),
    key = "feature_support_requests_detailed__confirm_cancel_description",
  )

internal
    val Res.string.feature_support_requests_detailed__confirm_cancel_title: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__confirm_cancel_title

private
    /**
     * 985 is one past the cancel description's end at 984, so the description comes before its
     * title in the file, unlike the declaration order here.
     */
    fun init_feature_support_requests_detailed__confirm_cancel_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__confirm_cancel_title", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 985, 103),
    ),
    key = "feature_support_requests_detailed__confirm_cancel_title",
  )

internal
    val Res.string.feature_support_requests_detailed__confirm_solve_description: StringResource
  get() =
      CommonMainString0.feature_support_requests_detailed__confirm_solve_description

private
    /**
     * 1089 = 985 + 103 + 1. With 200 bytes, this is the second largest span in the file, after
     * file_has_not_been_added at 210.
     */
    fun init_feature_support_requests_detailed__confirm_solve_description(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__confirm_solve_description", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1089, 200),
    ),
    key = "feature_support_requests_detailed__confirm_solve_description",
  )

internal
    val Res.string.feature_support_requests_detailed__confirm_solve_title: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__confirm_solve_title

private
    /**
     * Starts at 1089 + 200 + 1 = 1290 and ends at 1388, directly before the plain confirm entry.
     */
    fun init_feature_support_requests_detailed__confirm_solve_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__confirm_solve_title", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1290, 98),
    ),
    key = "feature_support_requests_detailed__confirm_solve_title",
  )

internal val Res.string.feature_support_requests_detailed__created_date: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__created_date

private
    /**
     * 1472 = 1389 + 82 + 1. This entry runs to 1472 + 91 = 1563.
     */
    fun init_feature_support_requests_detailed__created_date(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__created_date", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1472, 91),
    ),
    key = "feature_support_requests_detailed__created_date",
  )

internal
    val Res.string.feature_support_requests_detailed__file_already_in_list: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__file_already_in_list

private
    /**
     * Starts at 1564, right after created_date, and its 163 bytes end at 1727.
     */
    fun init_feature_support_requests_detailed__file_already_in_list(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__file_already_in_list", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1564, 163),
    ),
    key = "feature_support_requests_detailed__file_already_in_list",
  )

internal
    val Res.string.feature_support_requests_detailed__file_has_not_been_added: StringResource
  get() =
      CommonMainString0.feature_support_requests_detailed__file_has_not_been_added

private
    /**
     * 1728 = 1564 + 163 + 1. At 210 bytes this is the largest span here, ending at 1938.
     */
    fun init_feature_support_requests_detailed__file_has_not_been_added(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__file_has_not_been_added", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1728, 210),
    ),
    key = "feature_support_requests_detailed__file_has_not_been_added",
  )

internal val Res.string.feature_support_requests_detailed__label_client: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__label_client

private
    /**
     * The label_ entries that follow are contiguous in the file, in the same order as declared
     * here: client starts at 1939, and the run ends with subscribers at 2584 + 92 = 2676.
     */
    fun init_feature_support_requests_detailed__label_client(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__label_client", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1939, 71),
    ),
    key = "feature_support_requests_detailed__label_client",
  )

internal
    val Res.string.feature_support_requests_detailed__label_contacts: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__label_contacts

private
    /**
     * 2011 = 1939 + 71 + 1, so contacts follows client directly.
     */
    fun init_feature_support_requests_detailed__label_contacts(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__label_contacts", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2011, 81),
    ),
    key = "feature_support_requests_detailed__label_contacts",
  )

internal val Res.string.feature_support_requests_detailed__label_creator: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__label_creator

/**
 * 2093 = 2011 + 81 + 1. Declared without the wrapped "private" line, but it is just as private as
 * the others.
 */
private fun init_feature_support_requests_detailed__label_creator(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__label_creator", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2093, 80),
    ),
    key = "feature_support_requests_detailed__label_creator",
  )

internal
    val Res.string.feature_support_requests_detailed__label_description: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__label_description

private
    /**
     * Starts at 2093 + 80 + 1 = 2174 and ends at 2258.
     */
    fun init_feature_support_requests_detailed__label_description(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__label_description", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2174, 84),
    ),
    key = "feature_support_requests_detailed__label_description",
  )

internal
    val Res.string.feature_support_requests_detailed__label_last_comment: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__label_last_comment

private
    /**
     * 2259 = 2174 + 84 + 1. Its 117 bytes end at 2376.
     */
    fun init_feature_support_requests_detailed__label_last_comment(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__label_last_comment", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2259, 117),
    ),
    key = "feature_support_requests_detailed__label_last_comment",
  )

internal
    val Res.string.feature_support_requests_detailed__label_loading_error: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__label_loading_error

private
    /**
     * 2377 = 2259 + 117 + 1, ending at 2479 just before label_resolution.
     */
    fun init_feature_support_requests_detailed__label_loading_error(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__label_loading_error", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2377, 102),
    ),
    key = "feature_support_requests_detailed__label_loading_error",
  )

internal
    val Res.string.feature_support_requests_detailed__label_resolution: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__label_resolution

private
    /**
     * 2480 = 2377 + 102 + 1. This entry ends at 2583.
     */
    fun init_feature_support_requests_detailed__label_resolution(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__label_resolution", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2480, 103),
    ),
    key = "feature_support_requests_detailed__label_resolution",
  )

internal
    val Res.string.feature_support_requests_detailed__label_subscribers: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__label_subscribers

private
    /**
     * Last of the label_ run: it starts at 2584 and ends at 2676.
     */
    fun init_feature_support_requests_detailed__label_subscribers(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__label_subscribers", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2584, 92),
    ),
    key = "feature_support_requests_detailed__label_subscribers",
  )

internal
    val Res.string.feature_support_requests_detailed__max_file_size_no_more_than_20_mb: StringResource
  get() =
      CommonMainString0.feature_support_requests_detailed__max_file_size_no_more_than_20_mb

private
    /**
     * The id is wrapped onto its own line, but it still follows the "string:" plus key rule. The
     * span starts at 2677, right after label_subscribers, and ends at 2677 + 171 = 2848.
     */
    fun init_feature_support_requests_detailed__max_file_size_no_more_than_20_mb(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id =
      "string:feature_support_requests_detailed__max_file_size_no_more_than_20_mb", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2677, 171),
    ),
    key = "feature_support_requests_detailed__max_file_size_no_more_than_20_mb",
  )

internal val Res.string.feature_support_requests_detailed__no_comments: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__no_comments

private
    /**
     * 2849 = 2677 + 171 + 1. This entry runs to 2947.
     */
    fun init_feature_support_requests_detailed__no_comments(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__no_comments", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2849, 98),
    ),
    key = "feature_support_requests_detailed__no_comments",
  )

internal val Res.string.feature_support_requests_detailed__print_act: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__print_act

/**
 * 2948 = 2849 + 98 + 1. Its 68 bytes end at 3016.
 */
private fun init_feature_support_requests_detailed__print_act(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__print_act", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2948, 68),
    ),
    key = "feature_support_requests_detailed__print_act",
  )

internal
    val Res.string.feature_support_requests_detailed__reason_problem_not_solved: StringResource
  get() =
      CommonMainString0.feature_support_requests_detailed__reason_problem_not_solved

private
    /**
     * The two reason_ entries follow each other in the file: this one covers 3017 to 3133, and
     * text_is_not_clear starts at 3134.
     */
    fun init_feature_support_requests_detailed__reason_problem_not_solved(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__reason_problem_not_solved", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3017, 116),
    ),
    key = "feature_support_requests_detailed__reason_problem_not_solved",
  )

internal
    val Res.string.feature_support_requests_detailed__reason_text_is_not_clear: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__reason_text_is_not_clear

private
    /**
     * 3134 = 3017 + 116 + 1. Its 127 bytes end at 3261.
     */
    fun init_feature_support_requests_detailed__reason_text_is_not_clear(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__reason_text_is_not_clear", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3134, 127),
    ),
    key = "feature_support_requests_detailed__reason_text_is_not_clear",
  )

internal
    val Res.string.feature_support_requests_detailed__request_status_assigned: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__request_status_assigned

private
    /**
     * The four request_status_ entries are contiguous but not in alphabetical order of meaning:
     * assigned 3262, closed 3353, done 3438, new 3525. Each starts one byte after the previous one
     * ends.
     */
    fun init_feature_support_requests_detailed__request_status_assigned(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__request_status_assigned", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3262, 90),
    ),
    key = "feature_support_requests_detailed__request_status_assigned",
  )

internal
    val Res.string.feature_support_requests_detailed__request_status_closed: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__request_status_closed

private
    /**
     * 3353 = 3262 + 90 + 1, ending at 3437.
     */
    fun init_feature_support_requests_detailed__request_status_closed(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__request_status_closed", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3353, 84),
    ),
    key = "feature_support_requests_detailed__request_status_closed",
  )

internal
    val Res.string.feature_support_requests_detailed__request_status_done: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__request_status_done

private
    /**
     * 3438 = 3353 + 84 + 1, ending at 3524.
     */
    fun init_feature_support_requests_detailed__request_status_done(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__request_status_done", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3438, 86),
    ),
    key = "feature_support_requests_detailed__request_status_done",
  )

internal
    val Res.string.feature_support_requests_detailed__request_status_new: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__request_status_new

private
    /**
     * 3525 = 3438 + 86 + 1. Its 77 bytes end at 3602.
     */
    fun init_feature_support_requests_detailed__request_status_new(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__request_status_new", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3525, 77),
    ),
    key = "feature_support_requests_detailed__request_status_new",
  )

internal
    val Res.string.feature_support_requests_detailed__request_was_reterned_to_work: StringResource
  get() =
      CommonMainString0.feature_support_requests_detailed__request_was_reterned_to_work

private
    /**
     * Starts at 3603, right after request_status_new, and its 139 bytes end at 3742. The id is
     * wrapped onto its own line, with the same "string:" plus key value.
     */
    fun init_feature_support_requests_detailed__request_was_reterned_to_work(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id =
      "string:feature_support_requests_detailed__request_was_reterned_to_work", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3603, 139),
    ),
    key = "feature_support_requests_detailed__request_was_reterned_to_work",
  )

internal val Res.string.feature_support_requests_detailed__screen_title: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__screen_title

private
    /**
     * 3743 = 3603 + 139 + 1, ending at 3822.
     */
    fun init_feature_support_requests_detailed__screen_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__screen_title", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3743, 79),
    ),
    key = "feature_support_requests_detailed__screen_title",
  )

internal val Res.string.feature_support_requests_detailed__select_reason: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__select_reason

private
    /**
     * 3823 = 3743 + 79 + 1. This entry runs to 3919.
     */
    fun init_feature_support_requests_detailed__select_reason(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__select_reason", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3823, 96),
    ),
    key = "feature_support_requests_detailed__select_reason",
  )

internal val Res.string.feature_support_requests_detailed__send: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__send

/**
 * Distinct from common_send below: this key has its own span at 3920 to 3991, while common_send
 * reads 4278 to 4313. The two can hold different text.
 */
private fun init_feature_support_requests_detailed__send(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__send", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3920, 71),
    ),
    key = "feature_support_requests_detailed__send",
  )

internal val Res.string.feature_support_requests_detailed__sla_date: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__sla_date

/**
 * 3992 = 3920 + 71 + 1, ending at 4075.
 */
private fun init_feature_support_requests_detailed__sla_date(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__sla_date", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3992, 83),
    ),
    key = "feature_support_requests_detailed__sla_date",
  )

internal val Res.string.feature_support_requests_detailed__solve_action: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__solve_action

private
    /**
     * 4076 = 3992 + 83 + 1, ending at 4147.
     */
    fun init_feature_support_requests_detailed__solve_action(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__solve_action", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4076, 71),
    ),
    key = "feature_support_requests_detailed__solve_action",
  )

internal val Res.string.feature_support_requests_detailed__view_act: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__view_act

/**
 * Last of the feature_ block in file order before the common_ entries. It covers 4148 to 4148 + 87
 * = 4235.
 */
private fun init_feature_support_requests_detailed__view_act(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__view_act", 
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4148, 87),
    ),
    key = "feature_support_requests_detailed__view_act",
  )

/**
 * Reached as Res.string.common_cancel, which is separate from the feature-specific cancel getters
 * above. Each resolves to its own span of the file.
 */
internal val Res.string.common_cancel: StringResource
  get() = CommonMainString0.common_cancel

/**
 * 4236 = 4148 + 87 + 1. With 41 bytes, this is among the shortest spans here; only common_send is
 * shorter.
 */
private fun init_common_cancel(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:common_cancel",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4236, 41),
    ),
    key = "common_cancel",
  )

internal val Res.string.common_send: StringResource
  get() = CommonMainString0.common_send

/**
 * 4278 = 4236 + 41 + 1. At 35 bytes, this is the shortest entry in the file.
 */
private fun init_common_send(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:common_send",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4278, 35),
    ),
    key = "common_send",
  )

internal val Res.string.feature_support_requests_detailed__button_add_comment: StringResource
  get() = CommonMainString0.feature_support_requests_detailed__button_add_comment

/**
 * Final span in the file, covering 4314 to 4314 + 85 = 4399. A string added later would start at
 * 4400 only if the .cvr file keeps the same one-byte spacing.
 */
private fun init_feature_support_requests_detailed__button_add_comment(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:feature_support_requests_detailed__button_add_comment",
    items = setOf(
      ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4314, 85),
    ),
    key = "feature_support_requests_detailed__button_add_comment",
  )

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key must equal the key passed to the matching init function; otherwise the map key
  // and the resource's own key would disagree.
  map.put("feature_support_requests_detailed__asterisk", CommonMainString0.feature_support_requests_detailed__asterisk)
  map.put("feature_support_requests_detailed__button_all_comments", CommonMainString0.feature_support_requests_detailed__button_all_comments)
  map.put("feature_support_requests_detailed__button_new_comment", CommonMainString0.feature_support_requests_detailed__button_new_comment)
  map.put("feature_support_requests_detailed__cancel", CommonMainString0.feature_support_requests_detailed__cancel)
  map.put("feature_support_requests_detailed__cancel_action", CommonMainString0.feature_support_requests_detailed__cancel_action)
  map.put("feature_support_requests_detailed__comment_reason", CommonMainString0.feature_support_requests_detailed__comment_reason)
  map.put("feature_support_requests_detailed__complaint_return_to_work", CommonMainString0.feature_support_requests_detailed__complaint_return_to_work)
  map.put("feature_support_requests_detailed__complaint_return_to_work_action", CommonMainString0.feature_support_requests_detailed__complaint_return_to_work_action)
  map.put("feature_support_requests_detailed__confirm", CommonMainString0.feature_support_requests_detailed__confirm)
  map.put("feature_support_requests_detailed__confirm_cancel_description", CommonMainString0.feature_support_requests_detailed__confirm_cancel_description)
  map.put("feature_support_requests_detailed__confirm_cancel_title", CommonMainString0.feature_support_requests_detailed__confirm_cancel_title)
  map.put("feature_support_requests_detailed__confirm_solve_description", CommonMainString0.feature_support_requests_detailed__confirm_solve_description)
  map.put("feature_support_requests_detailed__confirm_solve_title", CommonMainString0.feature_support_requests_detailed__confirm_solve_title)
  map.put("feature_support_requests_detailed__created_date", CommonMainString0.feature_support_requests_detailed__created_date)
  map.put("feature_support_requests_detailed__file_already_in_list", CommonMainString0.feature_support_requests_detailed__file_already_in_list)
  map.put("feature_support_requests_detailed__file_has_not_been_added", CommonMainString0.feature_support_requests_detailed__file_has_not_been_added)
  map.put("feature_support_requests_detailed__label_client", CommonMainString0.feature_support_requests_detailed__label_client)
  map.put("feature_support_requests_detailed__label_contacts", CommonMainString0.feature_support_requests_detailed__label_contacts)
  map.put("feature_support_requests_detailed__label_creator", CommonMainString0.feature_support_requests_detailed__label_creator)
  map.put("feature_support_requests_detailed__label_description", CommonMainString0.feature_support_requests_detailed__label_description)
  map.put("feature_support_requests_detailed__label_last_comment", CommonMainString0.feature_support_requests_detailed__label_last_comment)
  map.put("feature_support_requests_detailed__label_loading_error", CommonMainString0.feature_support_requests_detailed__label_loading_error)
  map.put("feature_support_requests_detailed__label_resolution", CommonMainString0.feature_support_requests_detailed__label_resolution)
  map.put("feature_support_requests_detailed__label_subscribers", CommonMainString0.feature_support_requests_detailed__label_subscribers)
  // The max_file_size key is put under its full name, including the digits in it. The map key text
  // must match that name character for character.
  map.put("feature_support_requests_detailed__max_file_size_no_more_than_20_mb", CommonMainString0.feature_support_requests_detailed__max_file_size_no_more_than_20_mb)
  map.put("feature_support_requests_detailed__no_comments", CommonMainString0.feature_support_requests_detailed__no_comments)
  map.put("feature_support_requests_detailed__print_act", CommonMainString0.feature_support_requests_detailed__print_act)
  map.put("feature_support_requests_detailed__reason_problem_not_solved", CommonMainString0.feature_support_requests_detailed__reason_problem_not_solved)
  map.put("feature_support_requests_detailed__reason_text_is_not_clear", CommonMainString0.feature_support_requests_detailed__reason_text_is_not_clear)
  map.put("feature_support_requests_detailed__request_status_assigned", CommonMainString0.feature_support_requests_detailed__request_status_assigned)
  map.put("feature_support_requests_detailed__request_status_closed", CommonMainString0.feature_support_requests_detailed__request_status_closed)
  map.put("feature_support_requests_detailed__request_status_done", CommonMainString0.feature_support_requests_detailed__request_status_done)
  map.put("feature_support_requests_detailed__request_status_new", CommonMainString0.feature_support_requests_detailed__request_status_new)
  // Registered under the key exactly as spelled in its init function. Correcting the spelling in
  // one place only would make the two disagree.
  map.put("feature_support_requests_detailed__request_was_reterned_to_work", CommonMainString0.feature_support_requests_detailed__request_was_reterned_to_work)
  map.put("feature_support_requests_detailed__screen_title", CommonMainString0.feature_support_requests_detailed__screen_title)
  map.put("feature_support_requests_detailed__select_reason", CommonMainString0.feature_support_requests_detailed__select_reason)
  map.put("feature_support_requests_detailed__send", CommonMainString0.feature_support_requests_detailed__send)
  map.put("feature_support_requests_detailed__sla_date", CommonMainString0.feature_support_requests_detailed__sla_date)
  map.put("feature_support_requests_detailed__solve_action", CommonMainString0.feature_support_requests_detailed__solve_action)
  map.put("feature_support_requests_detailed__view_act", CommonMainString0.feature_support_requests_detailed__view_act)
  // Keys are not checked for uniqueness here. A repeated key would keep only the value from the
  // later put.
  map.put("common_cancel", CommonMainString0.common_cancel)
  map.put("common_send", CommonMainString0.common_send)
  // Last put. Adding a string needs a lazy property, a getter, an init function and a put here;
  // without the put, the string is missing from the collected map.
  map.put("feature_support_requests_detailed__button_add_comment", CommonMainString0.feature_support_requests_detailed__button_add_comment)
}
