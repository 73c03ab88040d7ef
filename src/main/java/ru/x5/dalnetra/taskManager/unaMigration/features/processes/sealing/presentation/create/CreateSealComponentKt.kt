/*
 * Holds a scanner-opening delay constant and a helper that formats a person's name as surname plus
 * initials.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create

const val DELAY_FIX_FOR_OPEN_SCANNER = 300L

private const val KEY_SCAN_HARDWARE = "scanHardware"

// "Фамилия И.О.": space only before the first initial
internal fun makeLasNameWithInitials(firstName: String, lastName: String, middleName: String?) =
    "$lastName${if (firstName.isNotEmpty()) " " + firstName.getNameOrEmpty() else ""}${middleName.getNameOrEmpty()}"

private fun String?.getNameOrEmpty() = if (isNullOrEmpty()) "" else "${subSequence(0, 1)}."
