package ru.x5.dalnetra.aura.common.debugInspector

import co.touchlab.kermit.Severity

// Logs at or above the minimum severity are always recorded; lower ones only for tags with a recorded prefix.
fun isRecordedToInspector(
    severity: Severity,
    tag: String,
    otherTagsMinSeverity: Severity = OTHER_TAGS_MIN_SEVERITY,
    recordedTagPrefixes: Set<String> = RECORDED_TAG_PREFIXES,
): Boolean = severity >= otherTagsMinSeverity || recordedTagPrefixes.any { tag.startsWith(it) }

const val PUSH_LOG_TAG_PREFIX = "Push"
const val UCP_LOG_TAG_PREFIX = "UCP"

/**
 * With Debug as the floor, only Verbose depends on the tag prefix: Verbose "PushToken" is
 * recorded, Verbose "Auth" is not.
 */
val OTHER_TAGS_MIN_SEVERITY: Severity = Severity.Debug

val RECORDED_TAG_PREFIXES: Set<String> = setOf(
    PUSH_LOG_TAG_PREFIX,
    UCP_LOG_TAG_PREFIX,
)
