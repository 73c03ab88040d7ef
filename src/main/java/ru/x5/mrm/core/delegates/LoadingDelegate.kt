/*
 * Binds a loader to a view group or activity, then toggles its visibility.
 */
package ru.x5.mrm.core.delegates

import android.app.Activity
import android.view.ViewGroup

interface LoadingDelegate {

    fun bindLoaderViewGroup(parent: ViewGroup?)

    fun bindLoaderActivity(activity: Activity)

    fun showLoading(isShow: Boolean)
}
