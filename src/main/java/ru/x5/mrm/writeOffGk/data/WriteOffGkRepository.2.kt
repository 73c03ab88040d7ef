package ru.x5.mrm.writeOffGk.data

/**
 * File-private cap of 1000; changing it affects only code in this file.
 */
private const val LIMIT_DOCUMENT_LOAD = 1000
