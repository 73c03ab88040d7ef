/*
 * Lists the two ways a code can be removed.
 */
package ru.x5.mrm.markdown.domain

enum class CisRemovalType {
    REMOVE_SELECTED_DM,
    REMOVE_ANY_DM
}
