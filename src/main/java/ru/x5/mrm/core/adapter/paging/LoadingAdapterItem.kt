package ru.x5.mrm.core.adapter.paging

import ru.x5.mrm.core.adapter.diff.AdapterItem

/**
 * A placeholder row shown in a list while its next page loads.
 */
interface LoadingAdapterItem : AdapterItem
