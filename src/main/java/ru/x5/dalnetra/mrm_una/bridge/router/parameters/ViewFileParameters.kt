/*
 * Holds a file path and its MIME type for viewing that file.
 */
package ru.x5.dalnetra.mrm_una.bridge.router.parameters

class ViewFileParameters(val path: String, val mimeType: String)
