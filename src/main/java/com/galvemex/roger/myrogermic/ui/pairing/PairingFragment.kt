/*
 * Pairs with the device passed in as a navigation argument and shows the progress, success or
 * error state of that attempt. onViewCreated registers the fragment with the presenter as both
 * router and view, and shows the pairing state. It then starts the presenter's pairing flow in the
 * presenter's scope, sending each emission to onPairingProgress and using it to update a rate in
 * presenter.stopwatch. The other overrides are the view and router callbacks this registration
 * makes available. onDestroyView removes both registrations.
 */
package com.galvemex.roger.myrogermic.ui.pairing

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentPairingBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import app.analytics.AnalyticsHelpers
import app.analytics.AnalyticsHelpers.getColor as getColorForFragment
import app.analytics.AnalyticsHelpers.logFragmentEvent
import app.dialog.DialogHelper
import app.dialog.ui.launchCollect
import javax.inject.Inject
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.pairing.HiltPairingFragmentBase
import app.pairing.PairingBackCallback
import app.pairing.PairingFragmentArgs
import app.pairing.PairingPresenter
import app.pairing.PairingPresenterView
import app.pairing.PairingRetryClickListener
import app.pairing.PairingStartClickListener
import app.pairing.PairingStatusView
import app.pairing.ToStartSearchAction

class PairingFragment : HiltPairingFragmentBase(R.layout.fragment_pairing), PairingPresenterView,
    PairingStatusView {

    @Inject
    lateinit var presenter: PairingPresenter

    private val binding: FragmentPairingBinding by FragmentBindingDelegate(FragmentPairingBinding::bind)

    private val args: PairingFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainActivity.hideToolbar()
        with(binding) {
            tryAgainBtn.setOnClickListener(PairingStartClickListener(this@PairingFragment))
            okBtn.setOnClickListener(PairingRetryClickListener(this@PairingFragment))
        }
        // These run before presenter.view is read two lines down, and that read uses a safe call.
        // If the presenter has no view at that moment, the first showPairing is skipped.
        presenter.setRouter(this)
        presenter.setView(this)
        // The device must be set here, because the next lines and the pairing call read
        // presenter.device.
        presenter.device = args.device
        presenter.view?.showPairing(presenter.device.name)
        // The start time feeds the rate below and is also passed to onPaired.
        val startTime = System.currentTimeMillis()

        val scope = presenter.scope
        // With no presenter scope, no pairing flow is started and pairingJob is left as it was,
        // though the screen still shows the pairing state.
        if (scope != null) {
            presenter.pairingJob = presenter.pairWithDevice(presenter.device)
                .onEach { presenter.onPairingProgress(it) }
                .onEach {
                    val deltaTime = System.currentTimeMillis() - startTime
                    // This is percent per elapsed second: 50 percent after 2500 ms gives 50 / 2.5
                    // = 20. If an emission arrives in the same millisecond, the divisor is 0.0 and
                    // the result is Infinity, or NaN when percent is 0.
                    presenter.stopwatch = it.percent / (deltaTime / 1000.0)
                }
                .onCompletion {
                    // A null cause means the flow completed normally; a failure or cancellation
                    // passes a non-null cause and is not logged.
                    if (it == null) {
                        Logger.debug("Pairing CMP done!")
                    }
                }
                .launchCollect(scope) { presenter.onPaired(it, startTime) }
        }
        // Because the callback is bound to this fragment's lifecycle, it only handles back presses
        // while the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressed = PairingBackCallback(this))
    }

    override fun showPairing(deviceName: String) {
        // This resets everything onError changes, including the red text colour, so the screen can
        // go back to the pairing state after a failure.
        binding.errorGroup.visibility = View.GONE
        binding.devicePairedGroup.visibility = View.GONE
        binding.progressGroup.visibility = View.VISIBLE
        binding.pairingStatusMessage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_text_color
            )
        )
        binding.pairingStatusMessage.text =
            getString(R.string.PAIR_DEVICE_PAIRING_FORMAT, deviceName)
        binding.statusView.setLoading(true)
    }

    override fun onPairingSuccess() {
        binding.statusView.showSuccess()
        // The one-second delay keeps the success state on screen before leaving for home.
        binding.statusView.postDelayed({ navigateToHome() }, 1000L)
    }

    override fun onDevicePaired(name: String) {
        binding.statusView.showSuccess()
        binding.pairingStatusMessage.text =
            getString(R.string.PAIR_DEVICE_PAIRED_FORMAT, name)
        // The progress group is swapped for the paired group only after the success state has been
        // visible for one second.
        binding.statusView.postDelayed({
            binding.progressGroup.visibility = View.GONE
            binding.devicePairedGroup.visibility = View.VISIBLE
        }, 1000L)
        logFragmentEvent(R.string.pairing_success, this)
    }

    override fun onError(throwable: Throwable) {
        binding.devicePairedGroup.visibility = View.GONE
        binding.progressGroup.visibility = View.GONE
        binding.errorGroup.visibility = View.VISIBLE
        binding.pairingStatusMessage.setTextColor(
            getColorForFragment(
                R.color.alert_red,
                this@PairingFragment
            )
        )
        binding.pairingStatusMessage.setText(R.string.PAIR_DEVICE_PAIRING_FAILED)
        binding.statusView.setLoading(false)
        (binding.statusView.binding.thirdView as ImageView).setImageResource(R.drawable.ic_status_error)
        logFragmentEvent(R.string.pairing_fail, this)
    }

    override fun onMultibeamSupport(supported: Boolean) {
        AnalyticsHelpers.logMultibeamSupport(this, supported)
    }


    override fun finishPairing() {
        // This closes this activity and every activity below it in the task that shares its
        // affinity.
        requireActivity().finishAffinity()
    }

    override fun navigateToSearch() {
        DialogHelper.navigate(this, ToStartSearchAction(false))
    }

    override fun navigateToHome() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toHome))
    }

    override fun navigateToMultipleDevicePaired() {
        DialogHelper.navigate(this, ActionOnlyNavDirections(R.id.toMultipleDevicePaired))
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }

    override fun logConnectionEvent(eventname: Int, argsAndStringList: Map<Int, String?>) {
        // Each key is a string resource id whose text becomes the parameter name. A null value is
        // stored as null. Two ids that resolve to the same text keep only the last value.
        val params = Bundle().apply {
            argsAndStringList.forEach {
                putString(getString(it.key), it.value)
            }
        }
        Logger.debug("Logged connection event PairingFragment: ${getString(eventname)} $params")
        AnalyticsHelpers.logFragmentEventWithBundle(this, eventname, params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unsetRouter(this)
        presenter.detachView(this)
    }
}
