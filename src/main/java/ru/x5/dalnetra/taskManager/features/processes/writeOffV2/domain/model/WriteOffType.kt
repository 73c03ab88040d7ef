package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

/**
 * Each code matches the string that of() maps back, so of(X.code) returns X.
 */
enum class WriteOffType(val code: String) {
    USUAL("0"),
    ALCO_WITH_SCAN("1"),
    ALCO_WITHOUT_SCAN("2");

    companion object {
        // Unknown or missing codes fall back to USUAL
        fun of(code: String?) = when (code) {
            "1" -> ALCO_WITH_SCAN
            "2" -> ALCO_WITHOUT_SCAN
            else -> USUAL
        }
    }
}
