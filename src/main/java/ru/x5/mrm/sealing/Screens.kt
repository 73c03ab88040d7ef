/*
 * Lists the three screens of the seal control flow as enum constants.
 */
package ru.x5.mrm.sealing

internal enum class Screens {
    SEAL_ACTIONS,
    CREATE_SEAL_ACTION,
    SEAL_ACTION_DETAILS,
    ;
}
