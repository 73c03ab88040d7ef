package ru.x5.mrm.writeOffGk.domain

/**
 * File-private origin string; only code in this file can refer to it.
 */
private const val ORIGIN_MRM = "MRM"
