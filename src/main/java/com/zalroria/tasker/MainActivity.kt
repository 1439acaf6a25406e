/*
 * Builds the main watch screen: a scrolling list of menu cards for yesterday, today and tomorrow
 * with their lunar dates, followed by settings and app info. Each card is a JSONObject whose
 * integer "type" picks its icon, its layout and what a tap does, all inside the adapter's bind
 * block. onCreate inflates the binding, creates the adapter and attaches it to the RecyclerView.
 * Only then does it call updateLayout, which refills the adapter's shared mDataset in a fixed
 * order and scrolls after a delay. Finally it asks two complication data sources to refresh.
 */
package com.zalroria.tasker

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.wear.complications.datasource.ComplicationDataSourceUpdateRequester
import androidx.wear.widget.WearableLinearLayoutManager

import com.google.android.gms.wearable.Wearable
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import com.zalroria.tasker.complication.DuoCalendarComp
import com.zalroria.tasker.complication.LunarCalendarComp
import com.zalroria.tasker.databinding.ActivityMainBinding
import com.zalroria.tasker.helper.CustomScrollingLayoutCallback

import miveren.hlibs.android.HContext
import miveren.hlibs.android.Web
import miveren.hlibs.android.dialog.InputDialog
import miveren.hlibs.android.helper.DateFormater
import miveren.hlibs.android.helper.Ui
import miveren.hlibs.android.list.LazyCardViewAdapter
import miveren.hlibs.other.Lunar

import java.util.Calendar
import java.util.Date

import org.json.JSONObject

class MainActivity : ComponentActivity() {
    /**
     * Integer codes stored under the "type" key of each menu JSONObject; the bind and click blocks
     * compare optInt("type") against these values. Type 1, which the click block treats as an HTTP
     * task, has no constant here.
     */
    enum class MENUTYPE(val type: Int) {
        TITLE(2), UPDATE_ALL(3), SETTINGS(4), INFO(5), VIETQR(6), IMPORT_DEMO(7), CLEAR(8), ENDSPACE(9), TODAY(10), TOMORROW(
            11
        ),
        YESTERDAY(12)
    }

    /**
     * Codes read from a VIETQR card's payload "cardType" to choose which text that card shows as
     * its description.
     */
    enum class CardType(val type: Int) {
        BarCode(0), QRCode(1), BankVietQR(2)
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Its mDataset is the list of menu items shared by this class: updateLayout and the load
     * methods write it, and the bind block reads it by position.
     */
    private lateinit var taskAdaptor: LazyCardViewAdapter<JSONObject>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the binding is inflated, so the inflated views pick up
        // WearDark attributes.
        setTheme(R.style.WearDark)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Lunar date for today, computed once per onCreate by parsing day, month and year out of
        // DateFormat strings; the bind block uses its first element to choose the TODAY moon icon.
        val vn = Lunar.convertSolar2Lunar(
            DateFormat.format("dd", Date()).toString().toInt(),
            DateFormat.format("MM", Date()).toString().toInt(),
            DateFormat.format("yyyy", Date()).toString().toInt()
            , 7.0
        )
        setContentView(binding.root)
        configManage = ConfigManage(this@MainActivity)
        // Round screens use item_wearmenu and others item_wearmenu_square; both layouts must
        // provide every view id looked up in this block.
        taskAdaptor = LazyCardViewAdapter(
            if (resources.configuration.isScreenRound) R.layout.item_wearmenu else R.layout.item_wearmenu_square,
            { viewHolderDetail, position, taskItem ->
                val label = viewHolderDetail.findViewById<TextView>(R.id.textView)
                val titleText = viewHolderDetail.findViewById<TextView>(R.id.layout_title)
                val menuLayout = viewHolderDetail.findViewById<LinearLayout>(R.id.layout_menu)
                // Rows are recycled, so each bind first restores the normal menu state: menu
                // visible, title hidden, clickable, dark background. Without this, a row reused
                // after a TITLE or ENDSPACE item would stay hidden and unclickable.
                menuLayout.visibility = View.VISIBLE
                label.setText(taskItem.getString("dashboard_name"))
                // The tag holds the item bound most recently to this view, and the click listener
                // reads it back from there.
                viewHolderDetail.tag = taskItem
                val icon = viewHolderDetail.findViewById<ImageView>(R.id.image)
                val desc = viewHolderDetail.findViewById<TextView>(R.id.textView1)
                val cardView = viewHolderDetail.findViewById<MaterialCardView>(R.id.card_view)
                cardView.isClickable = true
                desc.setText(taskItem.optString("menu_desc") ?: "")
                icon.visibility = View.VISIBLE
                desc.visibility = View.VISIBLE
                titleText.visibility = View.GONE
                label.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                cardView.setCardBackgroundColor(Color.parseColor("#202020"))
                // Each type matches at most one branch; any type without its own branch, including
                // type 1 tasks and UPDATE_ALL, falls through to the default task icon.
                if (taskItem.optInt("type") == MENUTYPE.TODAY.type) {
                    icon.setImageDrawable(
                        HContext.DrawableCompat(
                            this,
                            App.getMoonIcon(vn[0])
                        )
                    )
                } else if (taskItem.optInt("type") == MENUTYPE.YESTERDAY.type) {
                    icon.setImageDrawable(
                        HContext.DrawableCompat(
                            this,
                            R.drawable.baseline_yesterday
                        )
                    )
                } else if (taskItem.optInt("type") == MENUTYPE.TOMORROW.type) {
                    icon.setImageDrawable(
                        HContext.DrawableCompat(
                            this,
                            R.drawable.sharp_tomorrow
                        )
                    )
                } else if (taskItem.optInt("type") == MENUTYPE.TITLE.type) {
                    // TITLE and ENDSPACE rows take the window background colour, hide the menu
                    // layout and ignore taps; ENDSPACE shows an empty title, so it renders as
                    // blank space.
                    cardView.setCardBackgroundColor(MaterialColors.getColor(cardView, android.R.attr.windowBackground))
                    titleText.setText(taskItem.getString("dashboard_name"))
                    titleText.visibility = View.VISIBLE
                    menuLayout.visibility = View.GONE
                    cardView.isClickable = false
                } else if (taskItem.optInt("type") == MENUTYPE.ENDSPACE.type) {
                    cardView.setCardBackgroundColor(MaterialColors.getColor(cardView, android.R.attr.windowBackground))
                    titleText.setText("")
                    titleText.visibility = View.VISIBLE
                    menuLayout.visibility = View.GONE
                    cardView.isClickable = false
                } else if (taskItem.optInt("type") == MENUTYPE.VIETQR.type) {
                    icon.setImageDrawable(
                        HContext.DrawableCompat(
                            this,
                            R.drawable.baseline_qr
                        )
                    )
                    // getJSONObject throws JSONException if a VIETQR item has no "payload" object.
                    val cardData = taskItem.getJSONObject("payload")
                    val cardType = cardData.optInt("cardType")

                    if (cardType == CardType.BankVietQR.type) {
                        // For bank cards, cardId is itself a JSON string, so it is parsed again
                        // and only its bankAccount is shown; for example, a cardId of
                        // {"bankAccount":"123"} displays 123. An empty or non-JSON cardId makes
                        // the JSONObject constructor throw.
                        val bankData = JSONObject(cardData.optString("cardId"))
                        desc.setText(bankData.optString("bankAccount"))
                    } else if (cardType == CardType.QRCode.type) {
                        desc.setText(cardData.optString("cardId"))
                    } else {
                        desc.setText(cardData.optString("cardId"))
                    }
                } else if (taskItem.optInt("type") == MENUTYPE.SETTINGS.type) {
                    icon.setImageDrawable(
                        HContext.DrawableCompat(
                            this,
                            R.drawable.baseline_settings
                        )
                    )
                } else if (taskItem.optInt("type") == MENUTYPE.INFO.type) {
                    icon.setImageDrawable(
                        HContext.DrawableCompat(
                            this,
                            R.drawable.sharp_info
                        )
                    )
                } else if (taskItem.optInt("type") == MENUTYPE.CLEAR.type) {
                    icon.setImageDrawable(
                        HContext.DrawableCompat(
                            this,
                            R.drawable.rounded_delete
                        )
                    )
                } else {
                    icon.setImageDrawable(
                        HContext.DrawableCompat(
                            this,
                            R.drawable.sharp_task_alt
                        )
                    )
                }
                // The listener is replaced on every bind and acts on the item's type; types with
                // no branch, such as TITLE or the three date rows, do nothing when tapped.
                viewHolderDetail.setOnClickListener {
                    val taskClick = viewHolderDetail.tag as JSONObject

                    if (taskClick.optInt("type") == MENUTYPE.UPDATE_ALL.type) {
                        sendData(SERVICE_GET_ALL, {
                            binding.progressBar.visibility = View.VISIBLE
                        })
                    } else if (taskClick.optInt("type") == 1) {
                        // Type 1 items call their own url with their own http_token. On success
                        // the server text is shown in a toast and the activity closes; on failure
                        // the server text is shown in a dialog.
                        Web().addTokenAuth(taskClick.optString("http_token"))
                            .GET(taskClick.optString("url"),
                                callback = {
                                    Ui.r {
                                        Ui.showToast(this, "Success: ${it}")
                                        finish()
                                    }
                                },
                                error = {
                                    Ui.r {
                                        InputDialog.Show(
                                            this, "Failed", "Server return: $it"
                                        )
                                    }
                                })
                    } else if (taskClick.optInt("type") == MENUTYPE.SETTINGS.type) {
                        startActivity(Intent(this, SettingsActivity::class.java))
                    } else if (taskClick.optInt("type") == MENUTYPE.INFO.type) {
                        // Fetches published metadata and reads versionName and versionCode from
                        // the first element of its "elements" array. A versionCode of 171 or lower
                        // shows the up-to-date message; anything higher shows the available
                        // versionName. Empty responses and parse errors produce no message.
                        Web().GET("https://data.vendor.example/public_apps/${this@MainActivity.packageName}/wear/output-metadata.json",
                            callback = {
                                if (it != "") {
                                    try {
                                        Ui.r {
                                            val jsonData = JSONObject(it).getJSONArray("elements")
                                                .getJSONObject(0)
                                            val versionName = jsonData.getString("versionName")
                                            if (jsonData.getInt("versionCode") <= 171) {
                                                Ui.Toast(
                                                    this,
                                                    getString(R.string.your_app_is_updated)
                                                )
                                            } else {
                                                Ui.Toast(
                                                    this,
                                                    getString(
                                                        R.string.version_avaiable_please_check_from_zalroria_com_or_play_store,
                                                        versionName
                                                    )
                                                )
                                            }
                                        }
                                    } catch (_: Exception) {

                                    }
                                }
                            })
                    } else if (taskClick.optInt("type") == MENUTYPE.UPDATE_ALL.type) {
                        sendData(SERVICE_RUN_TASK, {
                            binding.progressBar.visibility = View.VISIBLE
                            binding.recycleView.visibility = View.GONE
                            finish()
                        }, taskClick.getInt("id").toString())
                    }
                }
            })

        // Round screens get a scrolling callback that curves the list.
        binding.recycleView.apply {
            layoutManager = if (resources.configuration.isScreenRound) {
                WearableLinearLayoutManager(this@MainActivity, CustomScrollingLayoutCallback())
            } else {
                WearableLinearLayoutManager(this@MainActivity)
            }
            // The adapter is attached before updateLayout fills the dataset, so the
            // notifyDataSetChanged there redraws this list.
            adapter = taskAdaptor
        }

        updateLayout()

        // Each refresh request has its own try block, so a failure for one complication source
        // neither skips the other nor aborts onCreate.
        try {
            ComplicationDataSourceUpdateRequester.create(
                context = this@MainActivity,
                complicationDataSourceComponent = ComponentName(
                    this@MainActivity,
                    DuoCalendarComp::class.java
                )
            ).requestUpdateAll()
        } catch (_: Exception) {

        }

        try {
            ComplicationDataSourceUpdateRequester.create(
                context = this@MainActivity,
                complicationDataSourceComponent = ComponentName(
                    this@MainActivity,
                    LunarCalendarComp::class.java
                )
            ).requestUpdateAll()
        } catch (e: Exception) {

        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Assigned in onCreate just before the adapter is created; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configManage: ConfigManage

    /**
     * Action names handed to sendData as its action argument by the click handlers.
     */
    companion object {
        const val SERVICE_DATA_ALL = "all"
        const val SERVICE_TASKS = "tasks"
        const val SERVICE_HTTP = "http"
        const val SERVICE_GET_ALL = "get-all"
        const val SERVICE_RUN_TASK = "run-task"
        const val SERVICE_UPDATE_HTTP = "get-http"
        const val MIN_GSM_VERSION = 203400000

    }

    private fun sendData(action: String, callback: Runnable, taskData: String? = null) {

        // Only looks up the first connected node; no message is sent.
        Wearable.getNodeClient(this@MainActivity).connectedNodes
            .addOnSuccessListener { nodes ->
                for (node in nodes) {
                    if (node != null) {
                        return@addOnSuccessListener
                    }
                }
            }
    }

    /**
     * Rebuilds the list from scratch. Clearing first prevents duplicate rows if it runs again, and
     * the adds in loadTitle and then loadSystemMenu fix the indices: 0 title, 1 yesterday, 2
     * today, 3 tomorrow, 4 settings, 5 info, 6 end space.
     */
    private fun updateLayout() {
        taskAdaptor.mDataset.clear()
        loadTitle()
        loadSystemMenu()
        taskAdaptor.notifyDataSetChanged()

        // One second later, the list scrolls smoothly to index 3, which is the tomorrow row in the
        // order built above.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.recycleView.smoothScrollToPosition(3)
        }, 1000)
    }

    /**
     * Adds the non-clickable heading row with the app name; it has to be added first to keep the
     * indices that updateLayout scrolls by.
     */
    private fun loadTitle() {
        val titleData = JSONObject()
        titleData.put("type", MENUTYPE.TITLE.type)
        titleData.put("dashboard_name", getString(R.string.app_name))
        taskAdaptor.mDataset.add(titleData)
    }

    /**
     * Builds the three date rows plus the settings, info and end-space rows. Each date row uses
     * the lunar day and short lunar month as its name. Its description is the localized day word
     * followed by the date from DateFormater.getDateShortVi.
     */
    private fun loadSystemMenu() {
        val yesterdayData = JSONObject()
        val yesterdayObject = Calendar.getInstance()
        // Calendar.add rolls the month and year over as needed. On March 1, yesterday becomes the
        // last day of February, and the lunar date is computed from that day.
        yesterdayObject.add(Calendar.DATE, -1)
        val yesterdayVn = Lunar.convertSolar2Lunar(
            DateFormat.format("dd", yesterdayObject.time).toString().toInt(),
            DateFormat.format("MM", yesterdayObject.time).toString().toInt(),
            DateFormat.format("yyyy", yesterdayObject.time).toString().toInt()
            , 7.0
        )
        yesterdayData.put("type", MENUTYPE.YESTERDAY.type)
        yesterdayData.put(
            "dashboard_name", "${yesterdayVn[0]}, ${
                Lunar.getLunarShortMont(
                    yesterdayVn[1]
                )
            } ÂL"
        )
        yesterdayData.put(
            "menu_desc", getString(R.string.yesterday) +
                    " - ${DateFormater.getDateShortVi(yesterdayObject.time)}"
        )
        taskAdaptor.mDataset.add(yesterdayData)


        val todayData = JSONObject()
        // Recomputed from the current date with the same inputs as in onCreate, rather than
        // reusing that value.
        val vn = Lunar.convertSolar2Lunar(
            DateFormat.format("dd", Date()).toString().toInt(),
            DateFormat.format("MM", Date()).toString().toInt(),
            DateFormat.format("yyyy", Date()).toString().toInt()
            , 7.0
        )
        todayData.put("type", MENUTYPE.TODAY.type)
        todayData.put("dashboard_name", "${vn[0]}, ${Lunar.getLunarShortMont(vn[1])} ÂL")
        todayData.put(
            "menu_desc", getString(R.string.today) +
                    " - ${DateFormater.getDateShortVi(Date())}"
        )
        taskAdaptor.mDataset.add(todayData)

        val tomorrowData = JSONObject()
        val tomorrowObject = Calendar.getInstance()
        // Tomorrow is derived the same way as yesterday; on December 31 the day, month and year
        // all roll into the next year before conversion.
        tomorrowObject.add(Calendar.DATE, +1)
        val tomorrowVn = Lunar.convertSolar2Lunar(
            DateFormat.format("dd", tomorrowObject.time).toString().toInt(),
            DateFormat.format("MM", tomorrowObject.time).toString().toInt(),
            DateFormat.format("yyyy", tomorrowObject.time).toString().toInt()
            , 7.0
        )
        tomorrowData.put("type", MENUTYPE.TOMORROW.type)
        tomorrowData.put(
            "dashboard_name", "${tomorrowVn[0]}, ${
                Lunar.getLunarShortMont(
                    tomorrowVn[1]
                )
            } ÂL"
        )
        tomorrowData.put(
            "menu_desc", getString(R.string.tomorrow) +
                    " - ${DateFormater.getDateShortVi(tomorrowObject.time)}"
        )
        taskAdaptor.mDataset.add(tomorrowData)


        // Settings row; tapping it opens SettingsActivity through the SETTINGS branch of the click
        // listener.
        val settingsData = JSONObject()
        settingsData.put("type", MENUTYPE.SETTINGS.type)
        settingsData.put("dashboard_name", getString(R.string.settings))
        settingsData.put("menu_desc", getString(R.string.open_settings))
        taskAdaptor.mDataset.add(settingsData)


        val infoData = JSONObject()
        infoData.put("type", MENUTYPE.INFO.type)

        // The literal label shown as the info card's name; its 171 is the same number the INFO
        // click branch compares versionCode against.
        infoData.put(
            "dashboard_name", "1.1.171.release"
        )
        infoData.put("menu_desc", getString(R.string.app_information))
        taskAdaptor.mDataset.add(infoData)

        // The last row is an empty ENDSPACE item, drawn as blank, background-coloured,
        // non-clickable space after the info card.
        val endSpaceData = JSONObject()
        endSpaceData.put("type", MENUTYPE.ENDSPACE.type)
        endSpaceData.put(
            "dashboard_name", ""
        )
        endSpaceData.put("menu_desc", "")
        taskAdaptor.mDataset.add(endSpaceData)

    }
}
