/*
 * Ties each pager index to a tab kind: index 0 is OPEN and index 1 is CLOSE.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.adapter

enum class ActsDisagreementPageType(
    private val position: Int
) {
    OPEN(0),
    CLOSE(1);

    companion object {
        fun of(position: Int): ActsDisagreementPageType {
            // first throws NoSuchElementException for any position other than 0 or 1.
            return entries.first { it.position == position }
        }
    }
}
