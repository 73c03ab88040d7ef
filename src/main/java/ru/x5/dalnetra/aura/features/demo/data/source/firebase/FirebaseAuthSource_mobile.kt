/*
 * Factory that builds a new MobileAuthSourceImpl on each call and returns it as an AuthSource.
 */
package ru.x5.dalnetra.aura.features.demo.data.source.firebase

import ru.x5.dalnetra.aura.features.demo.data.source.AuthSource

internal fun createFirebaseAuthSource(): AuthSource = MobileAuthSourceImpl()
