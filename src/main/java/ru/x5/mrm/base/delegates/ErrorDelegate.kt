/*
 * Declares binding an Activity for errors and showing an error built from a Throwable.
 */
package ru.x5.mrm.base.delegates

import android.app.Activity

interface ErrorDelegate {

    fun bindErrorActivity(activity: Activity)

    fun showError(throwable: Throwable)
}
