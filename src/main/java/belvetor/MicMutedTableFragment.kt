/*
 * Shows the muted table-microphone layout with a beam table filled on view creation; an exit
 * request logs an analytics event, then sets exitHandled.
 */
package belvetor

import android.view.View
import app.analytics.AnalyticsHelpers
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate
import app.binding.TableModeBinding as FragmentMultiTalkerMicMutedTableBinding
import device.model.Beam

class MicMutedTableFragment : BaseFragment(R.layout.fragment_multi_talker_mic_muted_table) {

    override fun onExitRequested() {
        AnalyticsHelpers.logFragmentEvent(R.string.exit_ralravio_mode, this)
        exitHandled = true
    }

    /**
     * List(6) passes indices 0 to 5, giving Beam(0, false) through Beam(5, false).
     */
    override fun onViewCreated(view: View) {
        // Fill the table view with six beams
        binding.tableModeView.setBeams(List(6) { Beam(it, false) })
    }

    /**
     * TableModeBinding under an alias; onViewCreated reads its tableModeView, so binding must
     * resolve by then.
     */
    private val binding by FragmentBindingDelegate(FragmentMultiTalkerMicMutedTableBinding::bind)

    companion object
}
