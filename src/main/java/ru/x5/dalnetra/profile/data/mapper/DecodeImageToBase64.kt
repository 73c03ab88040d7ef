/*
 * Shared limits used when turning a photo into Base64 text.
 */
package ru.x5.dalnetra.profile.data.mapper

const val MAX_LENGTH = 6_000_000
const val QUALITY = 100
