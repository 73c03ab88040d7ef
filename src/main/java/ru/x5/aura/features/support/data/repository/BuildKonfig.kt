/*
 * Keeps the support host name as a fixed, module-internal constant.
 */
package ru.x5.aura.features.support.data.repository

internal object BuildKonfig {
    val supportHost = "helpdesk-test.stage.example"
}
