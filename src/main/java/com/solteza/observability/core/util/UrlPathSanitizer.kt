/*
 * Rewrites URL paths by splitting them on '/' and replacing each whole segment that is a UUID, a
 * run of two or more digits, or a hex string of 24 or more characters with a placeholder. Slashes
 * and all other segments stay as they are. Paths that are empty, "/", or contain no digit are
 * returned without scanning.
 */
package com.solteza.observability.core.util

/**
 * Заменяет динамические сегменты пути (UUID, числовые ID, хеши)
 * на плейсхолдеры.
 *
 * Примеры:
 * - /users/12345/posts -> /users/{id}/posts
 * - /api/users/550e8400-e29b-41d4-a716-446655440000/profile -> /api/users/{uuid}/profile
 * - /api/users/{uuid}/profile -> /api/users/{uuid}/profile
 * - /assets/static -> /assets/static
 */
internal object UrlPathSanitizer {
    private val UUID_PATTERN = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
    /**
     * Two or more digits are required, so "/v1/7" keeps "7" as it is.
     */
    private val NUMERIC_ID_PATTERN = Regex("^\\d{2,}$")
    /**
     * This is checked after the numeric pattern, so a segment of 24 or more decimal digits becomes
     * {id}, not {hash}.
     */
    private val HASH_PATTERN = Regex("^[0-9a-fA-F]{24,}$")

    fun sanitize(path: String): String {
        if (path.isEmpty() || path == "/") {
            return path
        }

        if (!containsDigit(path)) {
            return path
        }

        val result = StringBuilder(path.length)
        var segmentStart = 0
        var hasChanges = false

        for (i in path.indices) {
            if (path[i] == '/') {
                // This skips empty segments, so "//" and a leading slash come through unchanged.
                if (i > segmentStart) {
                    val segment = path.substring(segmentStart, i)
                    val sanitized = sanitizeSegment(segment)
                    // An identity check is enough because sanitizeSegment returns the same
                    // instance when nothing matched.
                    if (segment !== sanitized) {
                        hasChanges = true
                    }
                    result.append(sanitized)
                }
                result.append('/')
                segmentStart = i + 1
            }
        }

        // This handles the tail after the last slash, for example "posts" in "/users/12345/posts",
        // which gives "/users/{id}/posts".
        if (segmentStart < path.length) {
            val segment = path.substring(segmentStart)
            val sanitized = sanitizeSegment(segment)
            if (segment !== sanitized) {
                hasChanges = true
            }
            result.append(sanitized)
        }

        // The original instance is returned when no segment changed.
        return if (hasChanges) result.toString() else path
    }

    private fun containsDigit(text: String): Boolean {
        for (i in text.indices) {
            val char = text[i]
            if (char in '0'..'9') {
                return true
            }
        }
        return false
    }

    private fun sanitizeSegment(segment: String): String {
        if (segment.isEmpty()) return segment

        return when {
            UUID_PATTERN.matches(segment) -> "{uuid}"
            NUMERIC_ID_PATTERN.matches(segment) -> "{id}"
            HASH_PATTERN.matches(segment) -> "{hash}"
            else -> segment
        }
    }
}
