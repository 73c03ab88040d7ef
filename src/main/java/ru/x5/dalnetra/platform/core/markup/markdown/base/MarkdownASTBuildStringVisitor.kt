/*
 * Walks a markdown syntax tree and replays it into an AbstractTextBuilder as a flat series of
 * pushStyle, append, appendLink and pop calls, cutting each node's text out of allFileText by its
 * offsets. Style names are node type names, and each push is matched by a pop of the same name
 * around the node's content, so styles nest as the tree does. Containers are recursed into, tokens
 * are appended as text, and some tokens are replaced by marker strings or dropped; nodes of
 * unlisted types are not descended into.
 */
package ru.x5.dalnetra.platform.core.markup.markdown.base

import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.acceptChildren
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.ast.visitors.RecursiveVisitor
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.intellij.markdown.flavours.gfm.GFMTokenTypes

/**
 * allFileText must be the text the tree was parsed from, since all node content is read from it by
 * start and end offsets.
 */
internal class MarkdownASTBuildStringVisitor(
    private val allFileText: String,
    private val textBuilder: AbstractTextBuilder
) : RecursiveVisitor() {

    /**
     * Marker strings appended as text in place of list bullet characters and of line ends inside a
     * paragraph.
     */
    companion object {
        const val LISTBULLET = "ListBullet"
        const val LINEBREAK = "LineBreak"
    }

    override fun visitNode(node: ASTNode) {
        when (node.type) {
            MarkdownElementTypes.MARKDOWN_FILE -> {
                node.acceptChildren(this)
            }
            MarkdownElementTypes.PARAGRAPH -> {
                // параграф, начинающийся с картинки, здесь не обрабатывается
                if (node.children.firstOrNull()?.type != MarkdownElementTypes.IMAGE) {
                    // Inside a list item the style is the list item type name, a space and the
                    // paragraph type name, so list paragraphs get a style name of their own.
                    val style = if (node.parent?.type == MarkdownElementTypes.LIST_ITEM) {
                        MarkdownElementTypes.LIST_ITEM.name + " " + node.type.name
                    } else {
                        node.type.name
                    }

                    textBuilder.pushStyle(style)
                    node.acceptChildren(this)
                    textBuilder.pop(style)
                }
            }
            MarkdownElementTypes.EMPH, MarkdownElementTypes.STRONG,
            MarkdownElementTypes.UNORDERED_LIST, MarkdownElementTypes.ORDERED_LIST,
            MarkdownElementTypes.LIST_ITEM,
            MarkdownElementTypes.CODE_FENCE,
            MarkdownElementTypes.BLOCK_QUOTE -> {
                // A leaf of one of these types pushes no style and emits nothing.
                if (!node.isleaf()) {
                    pushStyleAndProcessChildrens(node)
                }
            }
            MarkdownElementTypes.ATX_1, MarkdownElementTypes.ATX_2,
            MarkdownElementTypes.ATX_3, MarkdownElementTypes.ATX_4,
            MarkdownElementTypes.ATX_5, MarkdownElementTypes.ATX_6,
            MarkdownElementTypes.SETEXT_1, MarkdownElementTypes.SETEXT_2 -> {
                textBuilder.pushStyle(node.type.name)
                // Only the first ATX_CONTENT or SETEXT_CONTENT found depth-first is written; other
                // children of the heading are not visited.
                traverseTo(node) {
                    it.type.name == MarkdownTokenTypes.ATX_CONTENT.name ||
                        it.type.name == MarkdownTokenTypes.SETEXT_CONTENT.name
                }?.let {
                    appendNodeContent(it)
                }
                textBuilder.pop(node.type.name)
            }
            // parseLink emits the whole link as one appendLink call and the link's children are
            // not visited separately.
            MarkdownElementTypes.INLINE_LINK -> {
                textBuilder.pushStyle(node.type.name)
                parseLink(node)
                textBuilder.pop(node.type.name)
            }
            MarkdownElementTypes.SHORT_REFERENCE_LINK,
            MarkdownElementTypes.LINK_TEXT,
            MarkdownElementTypes.LINK_DESTINATION -> {
                // LINK_TEXT and LINK_DESTINATION reach this branch only when a parent such as a
                // short reference link is descended into, because parseLink never recurses.
                if (!node.isleaf()) {
                    pushStyleAndProcessChildrens(node)
                }
            }
            MarkdownElementTypes.IMAGE -> {
                // картинки здесь не обрабатываются
            }
            else -> {
                processTagByName(node)
            }
        }
    }

    private fun processTagByName(node: ASTNode) {
        when {
            // The autolink's source text serves as both the visible label and the URL.
            node.type.name == GFMTokenTypes.GFM_AUTOLINK.name -> {
                textBuilder.pushStyle(node.type.name)

                textBuilder.appendLink(
                    node.getTextInNode(allFileText).toString(),
                    node.getTextInNode(allFileText).toString()
                )

                textBuilder.pop(node.type.name)
            }
            node.type.name in listOf(
                MarkdownTokenTypes.TEXT.name,
                MarkdownTokenTypes.SETEXT_CONTENT.name,
                MarkdownTokenTypes.ATX_CONTENT.name,
                MarkdownTokenTypes.WHITE_SPACE.name
            ) -> {
                // Text and whitespace tokens are appended as they are, with no style pushed for
                // them.
                appendNodeContent(node)
            }
            node.type.name in listOf(
                MarkdownTokenTypes.CODE_FENCE_START.name,
                MarkdownTokenTypes.CODE_FENCE_END.name,
                MarkdownTokenTypes.ATX_HEADER.name
            ) -> {
                // ignore tags
            }
            node.type.name in listOf(
                MarkdownTokenTypes.CODE_FENCE_CONTENT.name,
                MarkdownTokenTypes.LIST_NUMBER.name
            ) -> {
                // Fence content and ordered list numbers keep their source text, each wrapped in a
                // style named after its token type.
                textBuilder.pushStyle(node.type.name)
                textBuilder.append(node.getTextInNode(allFileText).toString())
                textBuilder.pop(node.type.name)
            }
            node.type.name == GFMElementTypes.STRIKETHROUGH.name -> {
                pushStyleAndProcessChildrens(node)
            }
            node.type.name == MarkdownTokenTypes.LIST_BULLET.name -> {
                // The source bullet character is not kept, so -, * and + all yield the same
                // LISTBULLET marker.
                textBuilder.pushStyle(node.type.name)
                textBuilder.append(LISTBULLET)
                textBuilder.pop(node.type.name)
            }
            node.type.name == MarkdownTokenTypes.EOL.name -> {
                // Line ends between blocks or inside other containers are dropped.
                if (node.parent?.type == MarkdownElementTypes.PARAGRAPH) {
                    textBuilder.append(LINEBREAK)
                }
            }

            node.type.name == MarkdownTokenTypes.HORIZONTAL_RULE.name -> {
                // A rule has no text, so one space is appended to give its style a character of
                // content.
                textBuilder.pushStyle(node.type.name)
                textBuilder.append(" ")
                textBuilder.pop(node.type.name)
            }
            else -> {
                // Any other token is also logged with its offsets and text.
                processUnknowSymbol(node)
                node.logNode(allFileText)
            }
        }
    }

    private fun processUnknowSymbol(node: ASTNode) {
        // The node's text is appended only when it equals one of the listed token type names; any
        // other text is dropped.
        val symbol = node.getTextInNode(allFileText).toString()
        if (
            symbol == MarkdownTokenTypes.SINGLE_QUOTE.name ||
            symbol == MarkdownTokenTypes.DOUBLE_QUOTE.name ||
            symbol == MarkdownTokenTypes.LPAREN.name ||
            symbol == MarkdownTokenTypes.RPAREN.name ||
            symbol == MarkdownTokenTypes.LBRACKET.name ||
            symbol == MarkdownTokenTypes.RBRACKET.name ||
            symbol == MarkdownTokenTypes.LT.name ||
            symbol == MarkdownTokenTypes.GT.name ||
            symbol == MarkdownTokenTypes.COLON.name ||
            symbol == MarkdownTokenTypes.EXCLAMATION_MARK.name
        ) {
            textBuilder.append(symbol)
        }
    }

    private fun pushStyleAndProcessChildrens(node: ASTNode) {
        textBuilder.pushStyle(node.type.name)
        node.acceptChildren(this)
        textBuilder.pop(node.type.name)
    }

    private fun appendNodeContent(node: ASTNode) {
        textBuilder.append(node.getTextInNode(allFileText).toString())
    }

    private fun parseLink(node: ASTNode) {
        // Text is the first TEXT node and the URL the first GFM_AUTOLINK node, or else the first
        // LINK_DESTINATION node, all found depth-first.
        if (node.type == MarkdownElementTypes.INLINE_LINK) {
            val linkText =
                traverseTo(node) { it.type.name == MarkdownTokenTypes.TEXT.name }
            val linkSrc =
                traverseTo(node) { it.type.name == GFMTokenTypes.GFM_AUTOLINK.name }
                    ?: traverseTo(node) { it.type == MarkdownElementTypes.LINK_DESTINATION }
            val text = linkText?.getTextInNode(allFileText).toString()
            // With no destination found the URL is empty.
            val url = linkSrc?.getTextInNode(allFileText)?.toString().orEmpty()

            textBuilder.appendLink(text, url)
        }
    }

    private fun traverseTo(node: ASTNode, condition: (ASTNode) -> Boolean): ASTNode? {
        // Pre-order depth-first search: the node itself is tested first, then each child before
        // its own subtree, returning the first match or null.
        if (condition(node)) {
            return node
        }
        if (node.isleaf()) {
            return null
        }

        for (child in node.children) {
            if (condition(child)) {
                return child
            }
            val result = traverseTo(child, condition)
            if (result != null) {
                return result
            }
        }
        return null
    }
}
