package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model

/**
 * Creates a key by joining the values, each prefixed with its length.
 * Nullable values are encoded separately from the empty string.
 */
fun stableKeyOf(vararg values: String?): String {
    // Length prefixes keep ("ab", "c") and ("a", "bc") apart: "2:ab1:c" versus "1:a2:bc".
    return values.joinToString(separator = "") { value ->
        if (value == null) "-1:" else "${value.length}:$value"
    }
}
