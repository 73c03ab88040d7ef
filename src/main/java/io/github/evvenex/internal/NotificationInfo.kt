package io.github.evvenex.internal

import android.content.Context
import android.content.Intent
import io.github.evvenex.AxerActivity

internal object NotificationInfo {
    fun getLaunchIntent(context: Context): Intent =
        Intent(context, AxerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
