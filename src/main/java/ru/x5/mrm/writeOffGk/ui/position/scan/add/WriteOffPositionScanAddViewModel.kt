package ru.x5.mrm.writeOffGk.ui.position.scan.add

/**
 * Private to this file, so only code in this file can use it.
 */
private const val EXPIRATION_REASON_CODE = "963"
