/*
 * Turns a support push Intent into a relative Uri of the form support/<appeal_id>; any other type,
 * a missing appeal_id or any thrown error gives null.
 */
package ru.x5.una.providers.pushNotifications.mappers

import android.content.Intent
import android.net.Uri

object FirebasePushSupportIntentMapper : (Intent) -> Uri? {
    override fun invoke(intent: Intent): Uri? {
        return runCatching {
            // The type is lowercased first, so "Support" or "SUPPORT" also match.
            val type = intent.extras?.getString("type")?.lowercase()
            if (type == "support") {
                val supportRequestId =
                    intent.extras?.getString("appeal_id") ?: return null
                return Uri.Builder()
                    .appendPath("support")
                    .appendPath(supportRequestId)
                    .build()
            }
            return null
        }.getOrElse { null }
    }
}
