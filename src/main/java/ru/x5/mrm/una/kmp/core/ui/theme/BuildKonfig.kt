package ru.x5.mrm.una.kmp.core.ui.theme

/**
 * Build constants of the core UI theme module, as its siblings' BuildKonfig objects hold them.
 */
internal object BuildKonfig {
    val IS_AURA: Boolean = false
}
