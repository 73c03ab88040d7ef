/*
 * Holds a single photo flag, isMultiPhoto, which defaults to false.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class TakePhotoParameters(
    val isMultiPhoto: Boolean = false
)
