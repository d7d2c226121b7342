package belvetor

import android.view.View
import app.analytics.AnalyticsHelpers
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import databinding.FragmentMultiTalkerMicMutedTableBinding
import model.Beam

class MicMutedTableFragment : BaseFragment(R.layout.fragment_multi_talker_mic_muted_table) {

    override fun exitRalravioMode() {
        AnalyticsHelpers.logFragmentEvent(R.string.exit_ralravio_mode, this)
        dialog = true
    }

    /**
     * Beam indices come from List's index, 0 to 5, each created with false.
     */
    override fun onViewCreated(view: View) {
        // Fill the table view with six beams
        binding.tableModeView.beams = List(6) { Beam(it, false) }
    }

    /**
     * This must bind the same layout given to BaseFragment; renaming either breaks binding.
     */
    private val binding by FragmentBindingDelegate(FragmentMultiTalkerMicMutedTableBinding::bind)

    companion object
}
