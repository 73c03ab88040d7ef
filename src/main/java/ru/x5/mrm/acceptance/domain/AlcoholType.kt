/*
 * Declares a shared text constant naming the alcohol product type.
 */
package ru.x5.mrm.acceptance.domain

const val ALCOHOL_TYPE = "ALCOHOL"
