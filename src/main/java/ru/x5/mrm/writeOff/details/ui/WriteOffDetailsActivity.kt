/*
 * Shows a write-off details screen as one list and turns every user action on it into a posted
 * WriteOffDetailsUIEvent. The screen itself keeps no business state. Rendering comes from
 * handleUiData, which applies WriteOffDetailsUIState. Navigation comes from handleRouteEvent,
 * which shows dialogs, bottom sheets or finishes the activity. Two kinds of results come back from
 * bottom sheets through the fragment result API: the date picker result under a fixed key set up
 * in initViews, and the single-choice result under "result", registered anew for each Filter
 * route. The first show posts InitBundle with the intent extras so the screen can load its data.
 */
package ru.x5.mrm.writeOff.details.ui

import android.app.Activity
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.bottomSheet.ExpirationDateBottomSheet
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.core.ktx.showToast
import ru.x5.mrm.core.ktx.ofTimeStamp
import ru.x5.mrm.delegates.common.clickableItemAdapterDelegate
import ru.x5.mrm.delegates.expirationDate.expirationDateProductStackAdapterDelegate
import ru.x5.mrm.delegates.filter.filterAdapterDelegate
import ru.x5.mrm.delegates.headers.headerWithButtonDelegate
import ru.x5.mrm.delegates.nameWithValue.nameWithValueDelegate
import ru.x5.mrm.delegates.productHeaderData.productHeaderDataItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.selectors.single.SingleChoiceBottomSheetNew
import ru.x5.mrm.writeOff.databinding.WriteOffDetailsActivityBinding
import ru.x5.mrm.writeOff.details.ui.model.WriteOffDetailsRouteEvent
import ru.x5.mrm.writeOff.details.ui.model.WriteOffDetailsUIEvent
import ru.x5.mrm.writeOff.details.ui.model.WriteOffDetailsUIState

class WriteOffDetailsActivity :
    BaseActivity<WriteOffDetailsUIEvent, WriteOffDetailsUIState, WriteOffDetailsRouteEvent, WriteOffDetailsActivityBinding>() {

    private val appRouter: AppRouter by inject()

    /**
     * Each delegate callback only maps a row interaction to a UI event. For example, a quantity
     * edit in a stack row becomes QuantityStackEvent(stackId, qty). The list owns no state, so any
     * change must arrive back through handleUiData.
     */
    private val rvAdapter by mainLazy {
        DiffAdapter(
            filterAdapterDelegate {
                postEvent(
                    WriteOffDetailsUIEvent.Filter(it)
                )
            },
            productHeaderDataItem(),
            nameWithValueDelegate(),
            headerWithButtonDelegate {
                postEvent(WriteOffDetailsUIEvent.ClearEvent)
            },
            expirationDateProductStackAdapterDelegate(
                deleteClick = { postEvent(WriteOffDetailsUIEvent.DeleteStackEvent(it)) },
                quantityChange = { stackId, qty ->
                    postEvent(
                        WriteOffDetailsUIEvent.QuantityStackEvent(
                            stackId,
                            qty
                        )
                    )
                },
                dateClick = {
                    postEvent(WriteOffDetailsUIEvent.DateStackEvent(it))
                }
            ),
            separatorAdapterDelegate(),
            clickableItemAdapterDelegate {
                postEvent(WriteOffDetailsUIEvent.NewItemStack)
            }
        )
    }

    /**
     * Resolved through Koin, so the view model's dependencies come from the DI graph.
     */
    override fun setViewModel() = getViewModel<WriteOffDetailsViewModel>()

    override fun setViewBinding() = WriteOffDetailsActivityBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.listRv.adapter = rvAdapter
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Registered once with the activity as lifecycle owner, so results are delivered only
        // while it is at least started.
        supportFragmentManager.setFragmentResultListener(
            "expirationDateBottomSheetResult",
            this
        ) { _, bundle ->
            val stackId = bundle.getString("resultId")
            // Bundle.getLong returns 0L when the key is missing, so an absent date would still be
            // turned into a timestamp of 0.
            val expirationDate = bundle.getLong("resultDate")
            // A result without a stack id is dropped, because the date cannot be attached to any
            // stack.
            if (stackId != null) {
                postEvent(WriteOffDetailsUIEvent.DatePickerResult(stackId, ofTimeStamp(expirationDate)))
            }
        }
    }

    override fun onFirstShow() {
        // The extras may be null, for example when the activity is started without extras. They
        // are passed through unchanged for the view model to interpret.
        postEvent(WriteOffDetailsUIEvent.InitBundle(intent.extras))
    }

    /**
     * Each part of the state is optional, and a null part leaves the matching view as it was. For
     * example, a state carrying only items refreshes the list but keeps the title and footer.
     */
    override fun handleUiData(data: WriteOffDetailsUIState) {
        data.toolbarTitle?.let { binding.toolbar.title = it }
        data.footerData?.let { footerData ->
            binding.footerView.run {
                setup(footerData)
                // This runs on every state that has footer data, so the click listener is replaced
                // each time rather than stacked.
                setOnBtnClickListener {
                    postEvent(WriteOffDetailsUIEvent.WriteOff)
                }
            }
        }
        data.items?.let { rvAdapter.setItems(it) }
    }

    override fun handleRouteEvent(event: WriteOffDetailsRouteEvent) {
        when (event) {
            is WriteOffDetailsRouteEvent.InvalidQuantityDialog -> {
                showSimpleDialog(
                    title = event.title,
                    message = event.message
                )
            }

            is WriteOffDetailsRouteEvent.Finish -> {
                // One path opens the write-off list through AppRouter and closes this screen. The
                // other returns RESULT_OK to the caller and finishes.
                if (event.isOpenWriteOffListOnBack) {
                    appRouter.openWriteOff(this)
                    finish()
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            WriteOffDetailsRouteEvent.EmptyReasonMessage -> {
                showToast(getString(R.string.choose_write_off_reason))
            }

            is WriteOffDetailsRouteEvent.OpenExpirationDateBottomSheet -> {
                ExpirationDateBottomSheet.newInstance(
                    ExpirationDateBottomSheet.DialogData(
                        event.stackId,
                        event.productShelfLifeInDays,
                        event.expirationDate,
                        event.shelfLife?.let {
                            ExpirationDateBottomSheet.ShelfLifeData(
                                unit = it.unit,
                                value = it.value,
                            )
                        },
                    )
                ).show(supportFragmentManager)
            }

            is WriteOffDetailsRouteEvent.Filter -> {
                // Any stored "result" is cleared before the new listener is set, so a value left
                // from an earlier sheet is not delivered to this listener. The listener captures
                // this event, so its isReason flag decides how the next selection is read.
                supportFragmentManager.run {
                    clearFragmentResult("result")
                    setFragmentResultListener(
                        "result",
                        this@WriteOffDetailsActivity,
                        { _, result ->
                            onSingleChoiceBottomSheetResult(event, result)
                        })
                }
                SingleChoiceBottomSheetNew
                    .newInstance(event.pair)
                    .show(supportFragmentManager)
            }

            is WriteOffDetailsRouteEvent.DeleteStacksDialog -> {
                showConfirmationDialog(
                    title = event.title,
                    message = event.message,
                    positiveButtonText = event.positiveBtnText,
                    positiveButtonAction = {
                        postEvent(
                            event.stackId?.let { WriteOffDetailsUIEvent.DeleteStackConfirmedEvent(it) }
                                ?: WriteOffDetailsUIEvent.ClearConfirmedEvent
                        )
                    },
                    negativeButtonText = event.negativeBtnText
                )
            }
        }
    }

    private fun onSingleChoiceBottomSheetResult(
        event: WriteOffDetailsRouteEvent.Filter,
        result: Bundle
    ) {
        // A missing "selected" value arrives as an empty string, not null, in both branches.
        if (event.isReason) {
            postEvent(WriteOffDetailsUIEvent.ChosenReason(result.getString("selected", "")))
        } else {
            postEvent(WriteOffDetailsUIEvent.ChosenDefect(result.getString("selected", "")))
        }
    }

    companion object {
        const val OPEN_WRITE_OFF_LIST_KEY = "open_write_off_list_key"
        const val WRITE_OFF_PLU_KEY = "write_off_plu_key"
    }
}
