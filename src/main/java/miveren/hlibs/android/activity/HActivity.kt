/*
 * Base activity that gives subclasses window, layout and lifecycle helpers. Activity results go
 * through one launcher registered at construction. openActivity stores a callback in launchResult,
 * and the launcher calls its a with the result data, or with null for any non-OK result. Screen
 * sizes come from the system display metrics compared with the window's real size, and they feed
 * the padding helpers. isScrollingDown is shared by every RecyclerView bound with bindScroll. The
 * drawer opens from the home button only after setDrawerLayout has set ishome.
 */
package miveren.hlibs.android.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import miveren.hlibs.android.helper.ContextWrapper
import miveren.hlibs.android.helper.Ui
import miveren.hlibs.java.A

open class HActivity : AppCompatActivity() {
    var currentNightMode             = 0
    var drawer             : DrawerLayout? = null
        private set
    var launchResult       : A<Intent>? = null
    var isScrollingDown                    = false
    /**
     * Registered as a property initializer, so registration happens during construction and before
     * the activity starts, as the Activity Result API requires.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            launchResult?.a(result.data)
        } else {
            launchResult?.a(null)
        }
    }
    private var ishome : Boolean  = false
    private var mDrawer: View?    = null
    private var mNotifybar = 0
    fun Hide(id: Int) {
        findViewById<View>(id).visibility = GONE
    }

    fun Show(id: Int) = findViewById<View>(id).setVisibility(View.VISIBLE)

    /**
     * This method is final, so subclasses cannot change it. When HLoading.mLocale is non-null, the
     * base context is wrapped with it through ContextWrapper.wrap; otherwise the incoming context
     * is used as is.
     */
    public final override fun attachBaseContext(newBase: Context) {
        val locale = HLoading.mLocale
        super.attachBaseContext(locale?.let { ContextWrapper.wrap(newBase, it) }?:newBase)
    }

    fun RecyclerView.bindScroll(whenDown: Runnable, whenUp: Runnable) {

        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Moves of 12 px or less in one event change nothing. whenDown fires once per
                // downward run and only while the list can still scroll further down; whenUp fires
                // once after an upward move clears the flag.
                if (dy > 12 ) {
                    if (isScrollingDown.not()) {
                        if (recyclerView.canScrollVertically(1)) {
                            whenDown.run()
                            isScrollingDown = true
                        }
                    }
                } else if (dy < -12) {
                    if (isScrollingDown){
                        whenUp.run()
                        isScrollingDown = false
                    }
                }

                // At the bottom of the list, whenUp runs on every scroll event regardless of
                // isScrollingDown, and the flag is left unchanged.
                if (!recyclerView.canScrollVertically(1)) {
                    whenUp.run()
                }
            }
        })
    }

    /**
     * Real height minus the system metrics height; for example, 2400 real and 2280 usable gives
     * 120 px. On R and later, the real height is the current window bounds.
     */
    fun getNavigationBarHeight(): Int {
        var usableHeight = Resources.getSystem().displayMetrics.heightPixels
        var realHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.height()
        } else {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }
        return realHeight - usableHeight
    }

    fun getScreenNote(): String {
        return "Screen: ${Resources.getSystem().displayMetrics.widthPixels}x${Resources.getSystem().displayMetrics.heightPixels} OneUi: ${isEnableOneUI()}"
    }

    /**
     * Returns 0 when the system's status_bar_height resource is missing.
     */
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    fun hide(items: Array<View>) {
        for (i in items){
            i.visibility = GONE
        }
    }

    /**
     * Hide the bottom navigation bar
     */
    fun hideNavigationBars() {
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
    }

    fun hideView(item: View) {
        item.visibility = GONE
    }

    /**
     * Picture-in-picture counts as small on N and later. Otherwise only real sizes of exactly
     * 720x382 or 512x260 return true; every other size, including those two rotated, returns
     * false.
     */
    fun isSmallDisplay(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode) return true
        }
        val usableWidth  = Resources.getSystem().displayMetrics.widthPixels
        val usableHeight = Resources.getSystem().displayMetrics.heightPixels
        val realWidth    : Int
        val realHeight   : Int
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            realHeight = windowManager.currentWindowMetrics.bounds.height()
            realWidth  = windowManager.currentWindowMetrics.bounds.width()
        } else {
            val   metrics = DisplayMetrics()
            this.windowManager.defaultDisplay.getMetrics(metrics)
            realHeight= metrics.heightPixels
            realWidth = metrics.widthPixels
        }
        val rectangle = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rectangle)

        val is720 = (realWidth == 720  && realHeight == 382)
        val is512 = (realWidth == 512  && realHeight == 260)
        return is512 || is720
    }

    @Deprecated("Using BottomAppbar")
    fun navigationPadding(appBar: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Sets bottom padding only on R and later; earlier versions keep their padding.
            appBar.setPadding(0, 0, 0, getNavigationBarHeight())
        }
    }

    fun notificationPadding(view: View) {
        // Returns early on P and below, on small displays and in picture-in-picture. Otherwise it
        // sets top padding to the status bar height plus 2 px and zeroes the other three sides.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || isSmallDisplay() || isInPictureInPictureMode) return
        view.setPadding(0, getStatusBarHeight() + 2, 0, 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fragmentList: List<Fragment?> = supportFragmentManager.fragments

        // A visible fragment that consumes the item ends the handling here. Items that no
        // fragment consumes go on to the home handling and super.
        for (fragment in fragmentList) {
            // Check if the fragment is not null and is visible
            if (fragment != null && fragment.isVisible) {
                if (fragment.onOptionsItemSelected(item)) {
                    return true
                }
            }
        }

        if (item.itemId == android.R.id.home) {
            // The drawer opens after setDrawerLayout() has been called and a drawer is set;
            // otherwise back is pressed.
            if (ishome && drawer != null) {
                drawer?.openDrawer(GravityCompat.START)
                return false
            }
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Only one callback is held. A second call before the first result arrives replaces it, so
     * that result goes to the newer callback.
     */
    fun openActivity(intent: Intent, callback: A<Intent>) {
        launchResult = callback
        activityLauncher.launch(intent)
    }

    fun postDelayed(time: Long, action: Runnable) {
        // A new main-looper Handler is made on each call, so action runs on the main thread after
        // time milliseconds, whichever thread calls this.
        Handler(Looper.getMainLooper()).postDelayed(action, time)
    }

    fun registerReceiverPrivate(receiver: BroadcastReceiver, filter: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered to this
            // receiver.
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    fun resetScroll() {
        isScrollingDown = false
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    fun setDrawerLayout() {
        ishome = true
    }

    fun setHomeIcon(id: Int) {
        val homeBtn = AppCompatResources.getDrawable(this, id)
        supportActionBar?.setHomeAsUpIndicator(homeBtn)
    }

    fun show(items: Array<View>) {
        for (i in items){
            i.visibility = VISIBLE
        }
    }

    fun showView(item: View) {
        item.visibility = VISIBLE
    }

    /**
     * This and startMainService call super.startService directly and skip the override below, so
     * they start a plain service on every version.
     */
    fun startApplicationService(service: Intent): ComponentName? {
        return super.startService(service)
    }
    fun startMainService(service: Intent): ComponentName? {
        return super.startService(service)
    }

    /**
     * Any startService call on this activity becomes startForegroundService on O and later. The
     * started service must then call startForeground shortly after.
     */
    override fun startService(service: Intent): ComponentName? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service)
        } else {
            super.startService(service)
        }
    }

    /**
     * Unlike getStatusBarHeight, this reads the top of the window's visible display frame rather
     * than a system dimension.
     */
    fun statusBarHeight(): Int {
        val rectangle = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        return rectangle.top
    }

    /**
     * runThread runs on a new thread. runUI is passed to Ui.r on that same thread only after
     * runThread returns.
     */
    fun sync(runThread: Runnable, runUI : Runnable) {
        Thread {
            runThread.run()
            Ui.r(runUI)
        }.start()
    }
    fun setBackground(layout: View, drawable: Drawable?) {
        layout.background = drawable
    }


    companion object {
        var hasNavBar : Boolean? = null
        /**
         * getSize excludes system decoration areas, while getRealSize below includes them.
         */
        fun getAppUsableScreenSize(context: Context): Point {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getSize(size)
            return size
        }

        fun getRealScreenSize(context: Context): Point {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.defaultDisplay
            val size = Point()
            display.getRealSize(size)
            return size
        }

        fun isEnableOneUI(): Boolean {
            // Height over width: 2340/1080 ≈ 2.17 returns true and 1920/1080 ≈ 1.78 returns false.
            // A landscape display always falls below 1.9.
            val aspectRatio = Resources.getSystem().displayMetrics.heightPixels.toDouble() / Resources.getSystem().displayMetrics.widthPixels
            return aspectRatio >= 1.9
        }
    }
}
