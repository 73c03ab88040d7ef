/*
 * Maps each task counter entity kind to the integer stored for it locally, and decodes it back
 * through of.
 */
package ru.x5.mrm.database.entities.enum_

private const val PROFILE_LOCAL_ID = 0

private const val STORE_LOCAL_ID = 1

enum class TaskCounterEntityType(val localDbId: Int) {
    PROFILE(PROFILE_LOCAL_ID),
    STORE(STORE_LOCAL_ID)
    ;

    companion object {
        /**
         * An id matching no entry, such as 2, throws NoSuchElementException.
         */
        fun of(localDbId: Int) = entries.first { it.localDbId == localDbId }
    }
}
