/*
 * Shows one page of disagreement acts in a RecyclerView, with the page type taken from the
 * fragment arguments that newInstance writes. On first show that type is sent to the view model as
 * Init. Each state update that carries items replaces the adapter contents. Item and delete taps
 * become UI events. Route events coming back either navigate through AppRouter or show dialogs.
 * After a successful delete, an empty fragment result is posted under RESULT_KEY so a listener can
 * react.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.actsDisagreement.databinding.FragmentActDisagreementListBinding
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.adapter.ActsDisagreementPageType
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model.ActDisagreementListRouteEvent
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model.ActDisagreementListUIEvent
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model.ActDisagreementListUIState
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.adapter.separatorAdapterDelegate
import ru.x5.mrm.core.adapter.spaceAdapterDelegate
import ru.x5.mrm.core.ktx.showConfirmationDialog
import ru.x5.mrm.core.ktx.showSimpleDialog
import ru.x5.mrm.delegates.v1.actsDisagreement.actDisagreementListAdapterDelegate
import ru.x5.mrm.delegates.v1.dummy.fullScreenDummyMessageAdapterDelegate
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

class ActDisagreementListFragment :
    BaseFragment<ActDisagreementListUIEvent, ActDisagreementListUIState, ActDisagreementListRouteEvent, FragmentActDisagreementListBinding>() {

    /**
     * Created lazily on first access; the row delegate receives both click callbacks, so row taps
     * reach the view model only through postEvent.
     */
    private val rvAdapter by mainLazy {
        DiffAdapter(
            spaceAdapterDelegate(),
            separatorAdapterDelegate(),
            fullScreenDummyMessageAdapterDelegate(),
            actDisagreementListAdapterDelegate(::onItemClick, ::onDeleteItemClick)
        )
    }

    private val router: AppRouter by inject()

    override fun setViewModel() = getViewModel<ActDisagreementListViewModel>()
    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentActDisagreementListBinding.inflate(inflater, container, attachToRoot)

    override fun initViews() {
        super.initViews()

        // Attaching here, before any state arrives, lets setItems render as soon as handleUiData
        // runs.
        binding.listRv.adapter = rvAdapter
    }

    override fun onFirstShow() {
        super.onFirstShow()

        // With no arguments, Init is never posted, so the view model gets no page type.
        arguments?.let {
            val type = ActsDisagreementPageType.of(it.getInt(ACT_DISAGREEMENT_LIST_TYPE_KEY))
            postEvent(ActDisagreementListUIEvent.Init(type))
        }
    }

    override fun handleUiData(data: ActDisagreementListUIState) {
        // A null items value keeps the current list; a non-null one, empty included, replaces it.
        data.items?.let { rvAdapter.setItems(it) }
    }

    override fun handleRouteEvent(event: ActDisagreementListRouteEvent) {
        // The delete flow takes two round trips: DeleteActClick produces ConfirmActDelete, and
        // only the positive button sends ConfirmDeleteActClick, while cancel sends nothing.
        when (event) {
            is ActDisagreementListRouteEvent.OpenDetails -> router.openActDisagreementDetails(
                requireActivity(),
                event.actId
            )
            is ActDisagreementListRouteEvent.OpenEditDetails -> router.openActDisagreementDetailsEdit(
                requireActivity(),
                event.actId,
                event.invoiceId
            )
            is ActDisagreementListRouteEvent.ConfirmActDelete -> requireActivity().showConfirmationDialog(
                message = event.message,
                positiveButtonText = getString(R.string.yes),
                positiveButtonAction = {
                    postEvent(ActDisagreementListUIEvent.ConfirmDeleteActClick(event.actId))
                },
                negativeButtonText = getString(R.string.cancel)
            )
            is ActDisagreementListRouteEvent.SuccessActDelete -> {
                requireActivity().showSimpleDialog(message = event.message)
                // The bundle is empty, so the result only signals that a deletion happened.
                setFragmentResult(RESULT_KEY, Bundle())
            }
        }
    }

    private fun onItemClick(id: Long) {
        postEvent(ActDisagreementListUIEvent.ActClick(id))
    }

    private fun onDeleteItemClick(id: Long) {
        postEvent(ActDisagreementListUIEvent.DeleteActClick(id))
    }

    companion object {
        const val RESULT_KEY = "ActDisagreementListFragmentResultKey"
        private const val ACT_DISAGREEMENT_LIST_TYPE_KEY = "act_disagreement_list_type_key"
        /**
         * The position is stored as an int and later mapped to a page type with
         * ActsDisagreementPageType.of in onFirstShow.
         */
        internal fun newInstance(position: Int): ActDisagreementListFragment {
            val fragment = ActDisagreementListFragment()
            fragment.arguments = bundleOf(
                ACT_DISAGREEMENT_LIST_TYPE_KEY to position
            )
            return fragment
        }
    }
}
