/*
 * Shows an audio mode screen whose UI is driven by RalravioModePresenter through the
 * AudioModePresenter callbacks. The presenter is injected in onAttach, attached in onStart, and
 * detached in onStop and again in onDetach. onViewCreated copies the MTN_MODE argument into the
 * presenter and wires the mic button to it. The presenter then pushes status, lock and title
 * updates back into the bound views.
 */
package app.ralravio

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsHelpers
import app.binding.FragmentPresenterModeBinding
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import dagger.hilt.android.internal.managers.FragmentComponentManager

class RalravioModeFragment : BaseFragment(R.layout.fragment_presenter_mode), AudioModePresenter {

    private val binding by FragmentBindingDelegate(FragmentPresenterModeBinding::bind)
    lateinit var presenter: RalravioModePresenter


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as RalraVioFragmentInjector).injectRalraVioFragment(this)
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onStop() {
        presenter.detach(this)
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing key yields false, so the screen falls back to
        // the non-MTN layout with the dots hidden.
        presenter.isMtnMode = arguments?.getBoolean("MTN_MODE") ?: false
        binding.dotsGroup.visibility =
            if (presenter.isMtnMode) View.VISIBLE else View.GONE
        binding.micBtn.setOnClickListener { presenter.onMicClicked() }
    }

    override fun setDialogTitle() {
        binding.textView.text = getString(R.string.MTN_DIALOG_TITLE)
    }

    override fun setLockVisible(isTablet: Boolean) {
        binding.lockBtn.visibility = if (isTablet) View.VISIBLE else View.GONE
    }

    override fun showExitToast(micMode: Int) {
        AnalyticsHelpers.logFragmentEvent(R.string.exit_ralravio_mode, this)
    }

    override fun updateStatus(status: StatusUiModel) {
        // Tint and alpha both come from status.colorState; requireContext throws if the fragment
        // is no longer attached to a context.
        binding.run {
            rogerDirectionImage.imageTintList =
                ColorStateList.valueOf(
                    status.colorState.tintColor.getColor(
                        ctx = requireContext()
                    )
                )
            rogerDirectionImage.alpha = status.colorState.alphaValue
            micBtn.setImageResource(status.micIcon)
            statusTopBtn.setImageResource(status.statusIcon)
        }
    }

    override fun setLockIcon(resId: Int) {
        binding.lockBtn.setImageResource(resId)
    }

    override fun onError(throwable: Throwable) {
        // Errors are ignored on this screen.
    }


    override fun onDetach() {
        presenter.detach(this)
        super.onDetach()
    }


    companion object
}
