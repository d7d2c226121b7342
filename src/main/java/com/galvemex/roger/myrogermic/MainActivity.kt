/*
 * Hosts the app's navigation graph, toolbar and side drawer, and sends the user to the Bluetooth
 * permission screen whenever the adapter is found off. onCreate must run first, because it
 * inflates the binding that every toolbar, drawer and menu method uses. Bluetooth state reaches
 * the activity in two ways: onResume checks the adapter directly, and a broadcast receiver is
 * registered in onResume and removed in onPause, with a flag keeping the two calls paired. The
 * injected presenter is both notified when Bluetooth turns off and given this activity as its
 * state callback, so its onResult and onCancel land here as analytics logging and a renewed
 * permission prompt.
 */
package com.galvemex.roger.myrogermic

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration

import app.injection.BaseActivity
import app.injection.DestinationChangedListener
import app.injection.DrawerClickListener
import app.injection.NavigationListener
import onboarding.flow.ToOnboardingAction

import app.binding.MainLayoutBinding

import app.analytics.AnalyticsHelpers.logActivityEvent
import app.analytics.AnalyticsHelpers.logEventIfEnabled
import app.dialog.callbacks.DialogResultCallback
import app.dialog.callbacks.DialogStateCallback
import app.dialog.ui.ScopeHolder
import app.dialog.ui.ScopesKt.createScope
import app.eventloop.FlowBuilder
import app.preferences.PreferenceContract
import app.tracking.TrackingService

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

import java.util.concurrent.CancellationException
import javax.inject.Inject

class MainActivity : BaseActivity(), DialogStateCallback {

    /**
     * Set in onCreate and cancelled through FlowBuilder in onDestroy; it stays null until onCreate
     * has run.
     */
    @JvmField
    var job: ScopeHolder? = null
    /**
     * Inflated in onCreate; reading it earlier, for example from hideToolbar or setToolbar, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainLayoutBinding

    /**
     * Looked up again on each read rather than cached; the non-null cast fails unless a
     * NavHostFragment is attached under navHostFragment, so it is only usable after
     * setContentView.
     */
    val navController: NavController
        get() {
            val navHost = supportFragmentManager
                .findFragmentById(R.id.navHostFragment) as NavHostFragment
            return navHost.navController
        }

    @Inject
    lateinit var prefs: PreferenceContract

    @Inject
    lateinit var bluetoothAdapter: BluetoothAdapter

    @Inject
    lateinit var tracker: TrackingService

    /**
     * Receives this activity as its state callback in onCreate and is told to dismiss when the
     * receiver sees Bluetooth turn off.
     */
    @Inject
    lateinit var presenter: DialogResultCallback

    /**
     * Reacts only to ACTION_STATE_CHANGED with EXTRA_STATE equal to STATE_OFF; STATE_TURNING_OFF,
     * STATE_ON and a missing extra, which defaults to ERROR, are all ignored.
     */
    @JvmField
    val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                val state =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                if (state == BluetoothAdapter.STATE_OFF) {
                    presenter.onDismiss()
                }
            }
        }
    }

    /**
     * Created disabled, so back presses keep their normal navigation behaviour; drawerListener
     * enables it only while the drawer is open, so that a back press then closes the drawer
     * instead of leaving the screen.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.drawerLayout.closeDrawers()
        }
    }

    /**
     * True only between a registerReceiver in onResume and the matching unregisterReceiver in
     * onPause.
     */
    @JvmField
    var bluetoothReceiverRegistered = false

    /**
     * Only the open and closed events matter, keeping backPressCallback enabled exactly while the
     * drawer is open.
     */
    private val drawerListener = object : DrawerLayout.DrawerListener {
        override fun onDrawerStateChanged(newState: Int) {
            // no-op
        }

        override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            // no-op
        }

        override fun onDrawerOpened(drawerView: View) {
            backPressCallback.isEnabled = true
        }

        override fun onDrawerClosed(drawerView: View) {
            backPressCallback.isEnabled = false
        }
    }

    companion object {

        const val INITIAL_STATE = 0
    }

    /**
     * Also locks the drawer closed so it cannot be swiped open while the toolbar is hidden; a
     * later setToolbar call makes the toolbar visible again and sets the lock for its icon type.
     */
    fun hideToolbar() {
        binding.toolbar.visibility = View.GONE
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Does nothing unless the privacy notice has been agreed; otherwise it navigates with
     * isFromBoarding set to false and logs a bt_disabled event. It is called from onResume when
     * the adapter is off and from onCancel.
     */
    fun showBluetoothPermissionPrompt() {
        val isPrivacyNoticeAgreed = prefs.isPrivacyNoticeAgreed()
        if (isPrivacyNoticeAgreed) {
            val navController = this.navController
            val bundle = Bundle().apply {
                putBoolean("isFromBoarding",false)
            }
            navController.navigate(R.id.toBluetoothPermission, bundle,null)
            logActivityEvent(this,R.string.bt_disabled)
        }

    }

    /** The icon type as its number: 1 LEFT, 2 RIGHT, 3 NONE. */
    fun setToolbarTitle(title: Int, toolbarIconType: Int) {
        // The number is turned into an index by subtracting one, so 2 selects values()[1]; 0, or
        // anything above the enum's size, throws ArrayIndexOutOfBoundsException.
        setToolbarTitle(title, ToolbarIconType.values()[toolbarIconType - 1])
    }

    fun setToolbarTitle(title: Int, toolbarIconType: ToolbarIconType) {
        setToolbar(getString(title), toolbarIconType)
    }

    /**
     * The when both chooses the navigation icon and sets the drawer lock: LEFT unlocks the drawer
     * and opens it from the toolbar button, RIGHT locks it and routes the button to the back
     * dispatcher, and any other type locks it and removes the icon.
     */
    fun setToolbar(title: String?, toolbarIconTypeType: ToolbarIconType) {
        binding.run {
            toolbar.title = title
            toolbar.visibility = View.VISIBLE
            toolbar.navigationIcon = when (toolbarIconTypeType) {
                ToolbarIconType.LEFT -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    toolbar.setNavigationOnClickListener(DrawerClickListener(binding, this@MainActivity))
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.ic_navigation
                    )
                }

                ToolbarIconType.RIGHT -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.ic_arrow_back
                    )

                }

                else -> {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    null
                }
            }

        }
    }

    /**
     * Logs each result bundle from the presenter as a screen_view analytics event.
     */
    override fun onResult(bundle: Bundle) {
        logEventIfEnabled(
            this,
            "screen_view",
            bundle
        )
    }

    /**
     * A cancelled dialog shows the Bluetooth permission prompt again, subject to the same
     * privacy-notice check.
     */
    override fun onCancel() {
        showBluetoothPermissionPrompt()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Forces light mode and sets the theme before super.onCreate, so that the views inflated
        // below are styled with them.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        setTheme(R.style.Theme_MaPiApp)
        super.onCreate(savedInstanceState)
        presenter.setStateCallback(this)

        binding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any uncaught failure in this scope shows a generic snackbar; cancellations, for example
        // the one raised when onDestroy cancels the scope, are excluded so they stay silent.
        job = createScope(this, Dispatchers.Main, CoroutineExceptionHandler { _, throwable ->
            if (throwable !is CancellationException) {
                Snackbar.make(binding.fragmentContainer, "Internal Error", Snackbar.LENGTH_LONG).show()
            }
        })

        val appBarConfiguration = AppBarConfiguration.Builder(
            navController.graph
        ).build()
        binding.run {
            // Expands or collapses the legal section of the drawer; see LegalToggleListener.
            navView.menuButtonLegal.setOnClickListener(LegalToggleListener(binding))
            // Two destination listeners are registered on the same controller, this one and
            // DestinationChangedListener below, so both receive every destination change.
            navController.addOnDestinationChangedListener(
                NavigationListener(
                    this@MainActivity
                )
            )

            // Each menu button has its own debounce. A click is acted on only if at least 300 ms
            // have passed since the previous click, and lastClickTime is updated even for ignored
            // clicks. With clicks at 1000, 1200 and 1450 ms only the first navigates, because the
            // later two come 200 and 250 ms after their predecessors. Because lastClickTime starts
            // at 0, the first click always passes.
            navView.menuButtonDevice.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ActionOnlyNavDirections(R.id.drawerToHome))
                    }
                    lastClickTime = currentTime
                }
            })

            navView.menuButtonDeviceSettings.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ActionOnlyNavDirections(R.id.toSettings))
                    }
                    lastClickTime = currentTime
                }
            })

            navView.menuButtonInstructions.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ToOnboardingAction(false))
                        logActivityEvent(this@MainActivity, R.string.app_instructions_menu_option)
                    }
                    lastClickTime = currentTime
                }
            })




            navView.menuButtonFeedback.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ActionOnlyNavDirections(R.id.toFeedback))
                        logActivityEvent(this@MainActivity, R.string.app_feedback_menu_option)
                    }
                    lastClickTime = currentTime
                }
            })

            navView.menuButtonFaq.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ActionOnlyNavDirections(R.id.toFaq))
                        logActivityEvent(this@MainActivity, R.string.faq_menu_option)
                    }
                    lastClickTime = currentTime
                }
            })

            navView.menuButtonPrivacy.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ActionOnlyNavDirections(R.id.toPrivacy))
                        logActivityEvent(this@MainActivity, R.string.privacy_notice_menu_option)
                    }
                    lastClickTime = currentTime
                }
            })




            // Made visible in code, so the analytics entry appears whatever its visibility in the
            // layout.
            navView.menuButtonAnalytics.visibility = View.VISIBLE
            navView.menuButtonAnalytics.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ActionOnlyNavDirections(R.id.toAnalytics))
                        logActivityEvent(this@MainActivity, R.string.analytics_menu_option)
                    }
                    lastClickTime = currentTime
                }
            })


            navView.menuButtonAbout.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ActionOnlyNavDirections(R.id.toAbout))
                        logActivityEvent(this@MainActivity, R.string.about_the_app_menu_option)
                    }
                    lastClickTime = currentTime
                }
            })



            navView.menuButtonLicences.setOnClickListener(object : View.OnClickListener {
                private var lastClickTime: Long = 0

                override fun onClick(v: View?) {
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 300) {
                        navController.navigate(ActionOnlyNavDirections(R.id.toLicences))
                        logActivityEvent(this@MainActivity, R.string.licenses_menu_option)
                    }
                    lastClickTime = currentTime
                }
            })

            // App Level Back Press Handling
            onBackPressedDispatcher.addCallback(this@MainActivity, backPressCallback)
            // Ties the drawer's open and closed events to backPressCallback, which was registered
            // on the line above.
            drawerLayout.addDrawerListener(drawerListener)

            navController.addOnDestinationChangedListener(
                DestinationChangedListener(this@MainActivity)
            )

        }

    }

    /**
     * Uses the same 300 ms debounce as the menu buttons. Each accepted click flips legalContent
     * between VISIBLE and GONE and shows an up arrow while the section is expanded and a down
     * arrow while it is collapsed.
     */
    class LegalToggleListener(private val binding: MainLayoutBinding) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= 300) {
                binding.navView.apply {
                    val isVisible = legalContent.visibility == View.VISIBLE
                    legalContent.visibility = if (isVisible) View.GONE else View.VISIBLE
                    legalArrow.setImageResource(
                        if (isVisible) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up
                    )

                }
            }
            lastClickTime = currentTime
        }

    }

    /**
     * Cancels the coroutine scope created in onCreate; the let skips the call if onCreate never
     * set job.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.let { FlowBuilder.cancel(it) }
    }

    /**
     * Unregisters before super.onPause and clears the flag, so the next onResume registers again.
     */
    override fun onPause() {
        if (bluetoothReceiverRegistered) {
            unregisterReceiver(bluetoothStateReceiver)
            bluetoothReceiverRegistered = false
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // While the Bluetooth permission screen is showing, the adapter check and the receiver
        // registration are both skipped, so no prompt is stacked on top of it and no state
        // broadcasts arrive during that resume.
        if (navController.currentDestination?.id != R.id.bluetoothPermissionFragment) {
            if (!bluetoothAdapter.isEnabled) {
                showBluetoothPermissionPrompt()
            }
            // Records the registration so onPause unregisters only a receiver that was actually
            // registered, and the receiver is registered once. unregisterReceiver throws
            // IllegalArgumentException for one that is not registered.
            if (!bluetoothReceiverRegistered) {
                registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                bluetoothReceiverRegistered = true
            }
        }
    }

    /**
     * Closes the start-side drawer and resets the legal section to its collapsed look, so the next
     * LegalToggleListener click expands it.
     */
    fun closeDrawerAndCollapseLegal() {
        binding.drawerLayout.closeDrawer(Gravity.START)
        binding.navView.apply {
            legalContent.visibility = View.GONE
            legalArrow.setImageResource(R.drawable.ic_arrow_down) // Set back to arrow down
        }
    }

}
