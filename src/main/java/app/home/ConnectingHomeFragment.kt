/*
 * Fragment that shows the fragment_home_connecting layout and adds no behaviour.
 */
package app.home

import app.injection.BaseFragment
import com.galvemex.roger.myrogermic.R

class ConnectingHomeFragment : BaseFragment(R.layout.fragment_home_connecting)
