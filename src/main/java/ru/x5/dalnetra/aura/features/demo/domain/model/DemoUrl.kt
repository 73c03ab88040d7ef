/*
 * Value holder that pairs a URL string with a domain string and compares by value.
 */
package ru.x5.dalnetra.aura.features.demo.domain.model

internal data class DemoUrl(
    val url: String,
    val domain: String,
)
