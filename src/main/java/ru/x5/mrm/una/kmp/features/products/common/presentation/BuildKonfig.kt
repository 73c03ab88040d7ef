/*
 * Module-internal version code, version name and a boolean flag for this package.
 */
package ru.x5.mrm.una.kmp.features.products.common.presentation

internal object BuildKonfig {
    const val VERSION_CODE = 239
    const val VERSION_NAME = "2.17.11"
    val IS_AURA: Boolean = false
}
