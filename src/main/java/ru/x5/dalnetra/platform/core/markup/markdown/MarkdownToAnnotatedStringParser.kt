/*
 * Turns Markdown text into a Compose AnnotatedString. It parses the text with the GitHub-flavoured
 * grammar into a syntax tree, then a visitor walks the tree and feeds text and style pushes into
 * an AnnotatesStringBuilderWrapper, which produces the result. Each call creates its own builder
 * and parser, so calls share no state.
 */
package ru.x5.dalnetra.platform.core.markup.markdown

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener

import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

import ru.x5.dalnetra.platform.core.markup.markdown.annotatedStrings.AnnotatedStringMarkdownStyleMapper
import ru.x5.dalnetra.platform.core.markup.markdown.annotatedStrings.AnnotatesStringBuilderWrapper
import ru.x5.dalnetra.platform.core.markup.markdown.base.MarkdownASTBuildStringVisitor

class MarkdownToAnnotatedStringParser() {

    fun parse(markdownText: String, linkInteractionListener: LinkInteractionListener? = null) : AnnotatedString {

        // The listener, which may be null, is attached to every link annotation the wrapper
        // creates.
        val builder = AnnotatesStringBuilderWrapper(AnnotatedStringMarkdownStyleMapper(),
            linkInteractionListener)
        val flavour = GFMFlavourDescriptor(absolutizeAnchorLinks = true)
        val parsedTree = MarkdownParser(flavour).buildMarkdownTreeFromString(markdownText)

        // The visitor needs the source text because intellij-markdown tree nodes hold offsets into
        // it rather than the text itself.
        val builderVisitor = MarkdownASTBuildStringVisitor(markdownText, builder)
        builderVisitor.visitNode(parsedTree)

        return builder.build()
    }


}
