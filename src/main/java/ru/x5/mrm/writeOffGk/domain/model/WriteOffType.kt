/*
 * Lists the write-off kinds with their codes and maps a code back to its kind.
 */
package ru.x5.mrm.writeOffGk.domain.model

enum class WriteOffType(val code: String) {
    /** Обычное   */
    USUAL("0"),
    /** Алко со сканом   */
    ALCO_WITH_SCAN("1"),
    /** Алко без скана   */
    ALCO_WITHOUT_SCAN("2");

    companion object {
        /**
         * Null and any code other than "1" or "2" fall back to USUAL, so no code is rejected.
         */
        fun of(code: String?): WriteOffType =
            when (code) {
                "1" -> ALCO_WITH_SCAN
                "2" -> ALCO_WITHOUT_SCAN
                else -> USUAL
            }

    }

}
