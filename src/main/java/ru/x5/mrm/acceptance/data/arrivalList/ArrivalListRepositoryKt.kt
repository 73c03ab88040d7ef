/*
 * Declares a private file-level arrivals limit constant equal to 100.
 */
package ru.x5.mrm.acceptance.data.arrivalList

private const val ARRIVALS_LIMIT = 100
