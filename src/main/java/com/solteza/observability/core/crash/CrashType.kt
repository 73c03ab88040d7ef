package com.solteza.observability.core.crash

/**
 * Crash category carried in [CrashInfo].
 *
 * [value] is the string form of the category.
 */
enum class CrashType(val value: String) {
    /** An uncaught exception. */
    EXCEPTION("exception"),

    /** A native crash. */
    NATIVE("native"),

    /** Memory-related death. */
    MEMORY("memory"),

    /** The type is not known. */
    UNKNOWN("unknown"),
}
