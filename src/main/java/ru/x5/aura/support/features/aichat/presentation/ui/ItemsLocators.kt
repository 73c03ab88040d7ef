/*
 * Builds UI test tags by joining naming parts into one string and attaching it to a Compose
 * modifier. The extension passes its arguments to makeLocatorTag, so the tag set on a node matches
 * the string that function returns for the same arguments.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

fun Modifier.testTag(
    parentContentName: String,
    currentContentType: String,
    prefix: String? = null,
    comment1: String? = null,
    comment2: String? = null,
): Modifier = testTag(makeLocatorTag(parentContentName, currentContentType, prefix, comment1, comment2))

// Joins the trimmed, non-empty parts with "_", skipping null ones.
fun makeLocatorTag(
    parentContentName: String,
    currentContentType: String,
    prefix: String? = null,
    comment1: String? = null,
    comment2: String? = null,
): String {
    // The prefix comes first even though it is the third parameter: prefix " list ", "Chat",
    // "Item", comment1 "" and comment2 null give "list_Chat_Item". If every part is blank, the
    // result is an empty string.
    return listOf(prefix, parentContentName, currentContentType, comment1, comment2)
        .mapNotNull { it?.trim() }
        .filter { it.isNotEmpty() }
        .joinToString(separator = "_")
}
