/*
 * Makes UserProfileShortened another name for Profile, marked deprecated with an empty message.
 */
package ru.x5.dalnetra.profile.domain.model

import ru.x5.dalnetra.profile.domain.Profile

@Deprecated("")
typealias UserProfileShortened = Profile
