/*
 * Builds a URL for one attachment's content from act and attachment ids.
 */
package ru.x5.mrm.actsDisagreement.domain

interface AttachmentUrlProvider {
    fun create(actId: Long, attachmentId: Long): String
}
