/*
 * Describes three kinds of dialog as serializable data, each with a required message and optional,
 * nullable title and button texts.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog

import kotlinx.serialization.Serializable

/**
 * A sealed serializable interface lets kotlinx.serialization encode any subclass polymorphically,
 * naming it with a type discriminator.
 */
@Serializable
sealed interface DialogConfig {
    @Serializable
    class Alert(
        val title: String? = null,
        val message: String,
        val buttonText: String? = null,
    ) : DialogConfig

    @Serializable
    class Confirmation(
        val title: String? = null,
        val message: String,
        val confirmButtonText: String? = null,
        val cancelButtonText: String? = null,
    ) : DialogConfig

    /**
     * Differs from Alert only by the optional code.
     */
    @Serializable
    class Error(
        val title: String? = null,
        val message: String,
        val code: String? = null,
        val buttonText: String? = null,
    ) : DialogConfig
}
