/*
 * Declares the poll-task texts as public string resources, plus a public collector that registers
 * all 23 of them by key. Each property lazily creates a StringResource whose single unqualified
 * item names a byte range in this package's strings.commonMain.cvr. The records are packed so that
 * each offset is the previous offset plus size plus one. Calling the collector forces every lazy
 * property, so that is where all of these objects come into being together.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.poll.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Package-specific prefix that every resource path here is appended to. It keeps this module's
 * strings file apart from the equally named file of the price-tag package.
 */
private const val MD: String = "composeResources/evmebex.unamigration.features.tasks.poll.presentation.generated.resources/"

/**
 * Bytes 10 to 72, 63 long; the next record starts at 74.
 */
public val Res.string.features_tasks_poll__add_attachment: StringResource by lazy {
  StringResource("string:features_tasks_poll__add_attachment", "features_tasks_poll__add_attachment", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 63),
  ))
}

/**
 * 74 = 10 + 63 + 1, the spacing every record here keeps. This record is 77 bytes long.
 */
public val Res.string.features_tasks_poll__answer_all_questions: StringResource by lazy {
  StringResource("string:features_tasks_poll__answer_all_questions", "features_tasks_poll__answer_all_questions", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 74, 77),
  ))
}

/**
 * Offset 152, 85 bytes, ending at 236.
 */
public val Res.string.features_tasks_poll__attachment_print_message: StringResource by lazy {
  StringResource("string:features_tasks_poll__attachment_print_message", "features_tasks_poll__attachment_print_message", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 152, 85),
  ))
}

/**
 * 238 = 152 + 85 + 1. At 43 bytes it ties the delete record.
 */
public val Res.string.features_tasks_poll__cancel: StringResource by lazy {
  StringResource("string:features_tasks_poll__cancel", "features_tasks_poll__cancel", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 238, 43),
  ))
}

/**
 * Offset 282, 49 bytes, the same size as the ellipsis, question and reassign records.
 */
public val Res.string.features_tasks_poll__comments: StringResource by lazy {
  StringResource("string:features_tasks_poll__comments", "features_tasks_poll__comments", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 282, 49),
  ))
}

/**
 * 332 = 282 + 49 + 1, with 43 bytes through 374.
 */
public val Res.string.features_tasks_poll__delete: StringResource by lazy {
  StringResource("string:features_tasks_poll__delete", "features_tasks_poll__delete", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 332, 43),
  ))
}

/**
 * Offset 376, 49 bytes, so the next record begins at 426.
 */
public val Res.string.features_tasks_poll__ellipsis: StringResource by lazy {
  StringResource("string:features_tasks_poll__ellipsis", "features_tasks_poll__ellipsis", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 376, 49),
  ))
}

/**
 * 70 bytes from 426, ending at 495.
 */
public val Res.string.features_tasks_poll__enter_your_answer: StringResource by lazy {
  StringResource("string:features_tasks_poll__enter_your_answer", "features_tasks_poll__enter_your_answer", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 426, 70),
  ))
}

/**
 * 497 = 426 + 70 + 1. Its 125 bytes make it the largest record in this file.
 */
public val Res.string.features_tasks_poll__for_complete_poll_task_need_requirements: StringResource by lazy {
  StringResource("string:features_tasks_poll__for_complete_poll_task_need_requirements", "features_tasks_poll__for_complete_poll_task_need_requirements", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 497, 125),
  ))
}

/**
 * Offset 623, 56 bytes, through byte 678.
 */
public val Res.string.features_tasks_poll__instruction: StringResource by lazy {
  StringResource("string:features_tasks_poll__instruction", "features_tasks_poll__instruction", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 623, 56),
  ))
}

/**
 * 680 = 623 + 56 + 1, with 69 bytes.
 */
public val Res.string.features_tasks_poll__no_task_comments: StringResource by lazy {
  StringResource("string:features_tasks_poll__no_task_comments", "features_tasks_poll__no_task_comments", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 680, 69),
  ))
}

/**
 * Offset 750 and 35 bytes, the shortest record here; the next starts at 786.
 */
public val Res.string.features_tasks_poll__ok: StringResource by lazy {
  StringResource("string:features_tasks_poll__ok", "features_tasks_poll__ok", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 750, 35),
  ))
}

/**
 * 786 = 750 + 35 + 1, with 78 bytes ending at 863.
 */
public val Res.string.features_tasks_poll__poll_may_be_completed: StringResource by lazy {
  StringResource("string:features_tasks_poll__poll_may_be_completed", "features_tasks_poll__poll_may_be_completed", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 786, 78),
  ))
}

/**
 * Offset 865, 49 bytes. The plural questions record right after it is one byte longer.
 */
public val Res.string.features_tasks_poll__question: StringResource by lazy {
  StringResource("string:features_tasks_poll__question", "features_tasks_poll__question", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 865, 49),
  ))
}

/**
 * 915 = 865 + 49 + 1, with 50 bytes through 964.
 */
public val Res.string.features_tasks_poll__questions: StringResource by lazy {
  StringResource("string:features_tasks_poll__questions", "features_tasks_poll__questions", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 915, 50),
  ))
}

/**
 * Offset 966, 85 bytes, as long as the attachment print message at 152.
 */
public val Res.string.features_tasks_poll__questions_answered_count: StringResource by lazy {
  StringResource("string:features_tasks_poll__questions_answered_count", "features_tasks_poll__questions_answered_count", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 966, 85),
  ))
}

/**
 * 1052 = 966 + 85 + 1, with 49 bytes.
 */
public val Res.string.features_tasks_poll__reassign: StringResource by lazy {
  StringResource("string:features_tasks_poll__reassign", "features_tasks_poll__reassign", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1052, 49),
  ))
}

/**
 * Offset 1102, 90 bytes, ending at 1191.
 */
public val Res.string.features_tasks_poll__requirement_comment_title: StringResource by lazy {
  StringResource("string:features_tasks_poll__requirement_comment_title", "features_tasks_poll__requirement_comment_title", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1102, 90),
  ))
}

/**
 * 1193 = 1102 + 90 + 1, with 57 bytes through 1249.
 */
public val Res.string.features_tasks_poll__requirements: StringResource by lazy {
  StringResource("string:features_tasks_poll__requirements", "features_tasks_poll__requirements", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1193, 57),
  ))
}

/**
 * Offset 1251, 42 bytes, the second shortest after ok.
 */
public val Res.string.features_tasks_poll__retry: StringResource by lazy {
  StringResource("string:features_tasks_poll__retry", "features_tasks_poll__retry", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1251, 42),
  ))
}

/**
 * 1294 = 1251 + 42 + 1. Its 77 bytes match the answer-all-questions record at 74.
 */
public val Res.string.features_tasks_poll__task_details_missing: StringResource by lazy {
  StringResource("string:features_tasks_poll__task_details_missing", "features_tasks_poll__task_details_missing", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1294, 77),
  ))
}

/**
 * Offset 1372, 64 bytes, ending at 1435.
 */
public val Res.string.features_tasks_poll__to_comment_poll: StringResource by lazy {
  StringResource("string:features_tasks_poll__to_comment_poll", "features_tasks_poll__to_comment_poll", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1372, 64),
  ))
}

/**
 * This is the last record: 1437 = 1372 + 64 + 1 and 106 bytes long, so the final byte read is
 * 1542.
 */
public val Res.string.features_tasks_poll__to_complete_this_task_reassign_it: StringResource by lazy {
  StringResource("string:features_tasks_poll__to_complete_this_task_reassign_it", "features_tasks_poll__to_complete_this_task_reassign_it", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1437, 106),
  ))
}

/**
 * Registers each of the 23 poll strings in the caller's map under its StringResource key, the text
 * without the string: prefix. Unlike the price-tag collector this one is public, but the
 * annotation still makes callers opt in to InternalResourceApi.
 */
@InternalResourceApi
public fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Every put triggers the lazy initializer of its property if it has not run yet. A key already
  // present in the map is overwritten.
  map.put("features_tasks_poll__add_attachment", Res.string.features_tasks_poll__add_attachment)
  map.put("features_tasks_poll__answer_all_questions", Res.string.features_tasks_poll__answer_all_questions)
  map.put("features_tasks_poll__attachment_print_message", Res.string.features_tasks_poll__attachment_print_message)
  map.put("features_tasks_poll__cancel", Res.string.features_tasks_poll__cancel)
  map.put("features_tasks_poll__comments", Res.string.features_tasks_poll__comments)
  map.put("features_tasks_poll__delete", Res.string.features_tasks_poll__delete)
  map.put("features_tasks_poll__ellipsis", Res.string.features_tasks_poll__ellipsis)
  map.put("features_tasks_poll__enter_your_answer", Res.string.features_tasks_poll__enter_your_answer)
  map.put("features_tasks_poll__for_complete_poll_task_need_requirements", Res.string.features_tasks_poll__for_complete_poll_task_need_requirements)
  map.put("features_tasks_poll__instruction", Res.string.features_tasks_poll__instruction)
  map.put("features_tasks_poll__no_task_comments", Res.string.features_tasks_poll__no_task_comments)
  map.put("features_tasks_poll__ok", Res.string.features_tasks_poll__ok)
  map.put("features_tasks_poll__poll_may_be_completed", Res.string.features_tasks_poll__poll_may_be_completed)
  map.put("features_tasks_poll__question", Res.string.features_tasks_poll__question)
  map.put("features_tasks_poll__questions", Res.string.features_tasks_poll__questions)
  map.put("features_tasks_poll__questions_answered_count", Res.string.features_tasks_poll__questions_answered_count)
  map.put("features_tasks_poll__reassign", Res.string.features_tasks_poll__reassign)
  map.put("features_tasks_poll__requirement_comment_title", Res.string.features_tasks_poll__requirement_comment_title)
  map.put("features_tasks_poll__requirements", Res.string.features_tasks_poll__requirements)
  map.put("features_tasks_poll__retry", Res.string.features_tasks_poll__retry)
  map.put("features_tasks_poll__task_details_missing", Res.string.features_tasks_poll__task_details_missing)
  map.put("features_tasks_poll__to_comment_poll", Res.string.features_tasks_poll__to_comment_poll)
  map.put("features_tasks_poll__to_complete_this_task_reassign_it", Res.string.features_tasks_poll__to_complete_this_task_reassign_it)
}
