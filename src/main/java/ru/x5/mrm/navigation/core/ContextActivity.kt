package ru.x5.mrm.navigation.core

import android.app.Activity
import android.content.Context

/**
 * The Activity this context belongs to, as [getActivity] finds it (the Una screens read it under this name); throws
 * IllegalStateException when the wrapper chain holds none.
 */
val Context.activity: Activity
    get() = getActivity()
