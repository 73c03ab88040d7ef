/*
 * Public class without a serialization annotation, holding one MarkdownRequestsWrapper value.
 */
package ru.x5.mrm.configuration.data

class DictionariesWrapper(
    val markdownRequestsWrapper: MarkdownRequestsWrapper,
)
