/*
 * Names the local inventory screens; each name qualifies a Koin scope.
 */
package ru.x5.mrm.inventory.local.v2.ui

enum class Screens {
    LIST,
    DETAIL,
    POSITION,
    PARTICIPANTS
}
