/*
 * Lists licences and opens a chosen licence's URL in the browser through openUrl. The fragment is
 * both view and router for LicencesPresenter: it attaches to both in onViewCreated and releases
 * both in onDestroyView. The list arrives through showLicences, and item clicks go back through
 * presenter.router to openLicence.
 */
package com.galvemex.roger.myrogermic.ui.licence

import android.view.View
import app.analytics.AnalyticsHelpers.openUrl
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentLicencesBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import licences.LicenceListAdapter
import licences.LicenceSelectionListener
import licences.LicencesFragmentBase
import app.licence.LicencesPresenter
import licences.LicencesView
import model.Licence

class LicencesFragment : LicencesFragmentBase(R.layout.fragment_licences), LicencesView, LicenceSelectionListener {

    /**
     * Must be assigned before onViewCreated, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var presenter: LicencesPresenter

    private val bindingDelegate = FragmentBindingDelegate(FragmentLicencesBinding::bind)
    private val binding by bindingDelegate

    override fun showLicences(licences: List<Licence>) {
        // A fixed size lets RecyclerView skip re-measuring the list when the adapter's contents
        // change.
        binding.licencesList.setHasFixedSize(true)
        // The router is read through ?., so a click after onDestroyView has unset it does nothing.
        binding.licencesList.adapter = LicenceListAdapter(licences) { licence -> presenter.router?.openLicence(licence.url) }
    }

    override fun onViewCreated(view: View) {
        // Attached here and released in onDestroyView.
        presenter.setView(this)
        presenter.setRouter(this)

        mainActivity.setToolbarTitle(R.string.SETTINGS_LICENSES_SCREEN_TITLE, 1)
    }

    override fun onError(throwable: Throwable) {
        TODO("Not yet implemented")
    }

    /**
     * This is the end of the click path: adapter, then presenter.router, then this fragment.
     */
    override fun openLicence(licenceUrl: String) = openUrl(requireActivity(), licenceUrl)

    override fun onDestroyView() {
        // super runs first, then the view and router are released so the presenter holds no
        // reference to a fragment whose view is gone.
        super.onDestroyView()
        presenter.detachView(this)
        presenter.unsetRouter(this)
    }
}
