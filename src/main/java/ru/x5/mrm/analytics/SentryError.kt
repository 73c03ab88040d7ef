/*
 * Data for one captureError call; every field but throwable is optional.
 */
package ru.x5.mrm.analytics

class SentryError(
    val throwable: Throwable,
    var message: String? = null,
    var xRequestId: String? = null,
    var request: String? = null,
    var response: String? = null
)
