/*
 * Shows the disconnected home layout and passes retry button clicks to a
 * RetryConnectionClickListener built with this fragment.
 */
package app.home

import android.view.View
import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R
import com.galvemex.roger.myrogermic.databinding.FragmentHomeDisconnectedBinding
import com.galvemex.roger.myrogermic.utils.FragmentBindingDelegate

class DisconnectedHomeFragment : BaseFragment(R.layout.fragment_home_disconnected) {

    private val binding by FragmentBindingDelegate(FragmentHomeDisconnectedBinding::bind)

    override fun onViewCreated(view: View) {
        // The binding is read here, after the view exists, to reach retryBtn.
        binding.retryBtn.setOnClickListener(RetryConnectionClickListener(this))
    }

    companion object
}
