/*
 * Declares two constants, RELEASE_COMPLETE and PASSWORD_WRONG, with no fields or behaviour.
 */
package ru.x5.mrm.acceptance.data.palletsOverview

enum class ReleaseStatus { RELEASE_COMPLETE, PASSWORD_WRONG }
