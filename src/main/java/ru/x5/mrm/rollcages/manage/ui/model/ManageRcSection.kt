/*
 * Enumerates the two manage sections, CHANGE and JOIN, used by the UI model.
 */
package ru.x5.mrm.rollcages.manage.ui.model

enum class ManageRcSection {
    CHANGE,
    JOIN
}
