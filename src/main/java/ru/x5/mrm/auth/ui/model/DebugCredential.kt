/*
 * Enumerates the three debug role credentials, each bound to one login and password constant pair.
 */
package ru.x5.mrm.auth.ui.model

import ru.x5.mrm.auth.ui.TEMP_DEPUTY_L
import ru.x5.mrm.auth.ui.TEMP_DEPUTY_P
import ru.x5.mrm.auth.ui.TEMP_DIRECTOR_L
import ru.x5.mrm.auth.ui.TEMP_DIRECTOR_P
import ru.x5.mrm.auth.ui.TEMP_EMPLOYEE_L
import ru.x5.mrm.auth.ui.TEMP_EMPLOYEE_P

enum class DebugCredential(
    val loginEncoded: String,
    val passwordEncoded: String
) {
    DIRECTOR(TEMP_DIRECTOR_L, TEMP_DIRECTOR_P),
    EMPLOYEE(TEMP_EMPLOYEE_L, TEMP_EMPLOYEE_P),
    DEPUTY(TEMP_DEPUTY_L, TEMP_DEPUTY_P);

    companion object {
        /**
         * Maps an index back by ordinal, so entry order matters: of(1) gives EMPLOYEE; any value
         * outside 0..2 throws NoSuchElementException from first.
         */
        fun of(ordinal: Int): DebugCredential = DebugCredential.entries.first {
            it.ordinal == ordinal
        }
    }
}
