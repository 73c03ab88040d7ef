/*
 * Stores a crash record as one pipe-separated text line that can be written out and read back.
 * serialize writes a "v1" version tag and then nine fields in a fixed order, and parse reads them
 * back by position, so both lists must keep the same order. parse turns blank fields into null,
 * and toCrashInfo always labels the result as an EXCEPTION crash.
 */
package com.solteza.observability.core.crash

internal data class CrashMarker(
    val timeMillis: Long?,
    val crashId: String? = null,
    val exceptionType: String? = null,
    val exceptionMessage: String? = null,
    val threadName: String? = null,
    val serviceVersion: String? = null,
    val osName: String? = null,
    val osVersion: String? = null,
    val buildId: String? = null,
) {
    fun toCrashInfo(): CrashInfo =
        CrashInfo(
            timeMillis = timeMillis,
            type = CrashType.EXCEPTION,
            crashId = crashId,
            exceptionType = exceptionType,
            exceptionMessage = exceptionMessage,
            threadName = threadName,
            serviceVersion = serviceVersion,
            osName = osName,
            osVersion = osVersion,
            buildId = buildId,
        )

    /**
     * Null fields become empty strings so positions never shift; for example, a null crashId with
     * time 123 starts the line "v1|123||".
     */
    fun serialize(): String =
        listOf(
            VERSION,
            timeMillis?.toString(),
            crashId,
            exceptionType,
            exceptionMessage,
            threadName,
            serviceVersion,
            osName,
            osVersion,
            buildId,
        ).joinToString(SEPARATOR) { sanitize(it) }

    internal companion object {
        private const val VERSION = "v1"
        private const val SEPARATOR = "|"
        private const val MIN_PARTS = 2
        private const val MAX_FIELD_LENGTH = 256

        fun parse(raw: String): CrashMarker {
            val parts = raw.trim().split(SEPARATOR)
            // A wrong version tag, empty text or a line holding only the tag yields a marker with
            // every field null instead of throwing.
            if (parts.size < MIN_PARTS || parts[0] != VERSION) {
                return CrashMarker(timeMillis = null)
            }
            return CrashMarker(
                timeMillis = parts.field(1)?.toLongOrNull(),
                crashId = parts.field(2),
                exceptionType = parts.field(3),
                exceptionMessage = parts.field(4),
                threadName = parts.field(5),
                serviceVersion = parts.field(6),
                osName = parts.field(7),
                osVersion = parts.field(8),
                buildId = parts.field(9),
            )
        }

        /**
         * Missing trailing positions and blank fields both read as null, so shorter lines still
         * parse.
         */
        private fun List<String>.field(index: Int): String? = getOrNull(index)?.takeIf { it.isNotBlank() }

        /**
         * Replacing the separator and line breaks keeps a value from splitting a field or the
         * line; each swap is one character for one, and the result is then cut to 256 characters.
         */
        private fun sanitize(value: String?): String =
            (value ?: "")
                .replace(SEPARATOR, "/")
                .replace("\n", " ")
                .replace("\r", " ")
                .take(MAX_FIELD_LENGTH)
    }
}
