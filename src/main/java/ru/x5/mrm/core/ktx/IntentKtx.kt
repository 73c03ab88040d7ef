package ru.x5.mrm.core.ktx

import android.content.Intent

/**
 * Starts the intent's activity in a fresh task, clearing the task's back stack (the app's own
 * screens before it are finished). Returns the same intent.
 */
fun Intent.clearStack(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
