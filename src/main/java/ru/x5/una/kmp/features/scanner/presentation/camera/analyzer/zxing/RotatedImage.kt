/*
 * Bundles a luminance byte array with its mutable width and height.
 */
package ru.x5.una.kmp.features.scanner.presentation.camera.analyzer.zxing

private class RotatedImage(var byteArray: ByteArray, var width: Int, var height: Int)
