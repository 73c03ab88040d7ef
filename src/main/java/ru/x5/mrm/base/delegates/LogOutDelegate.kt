/*
 * Declares a single logout call with no arguments and no result.
 */
package ru.x5.mrm.base.delegates

interface LogOutDelegate {

    fun logout()
}
