/*
 * Maps the string codes "0", "1" and "2" to write-off types.
 */
package ru.x5.una.kmp.features.processes.writeOff.domain.model

enum class WriteOffType(val code: String) {
    USUAL("0"),
    ALCO_WITH_SCAN("1"),
    ALCO_WITHOUT_SCAN("2");
    
    companion object {
        /**
         * Only "1" and "2" are matched explicitly, so "0", null and any unknown code all yield
         * USUAL.
         */
        fun of(code: String?): WriteOffType {
            return when(code) {
                "1" -> ALCO_WITH_SCAN
                "2" -> ALCO_WITHOUT_SCAN
                else -> USUAL
            }
        }
    }
}
