/*
 * The two printer kinds: system or mobile.
 */
package ru.x5.mrm.priceCis.domain.model

enum class PrintersType {
    SYSTEM,
    MOBILE
}
