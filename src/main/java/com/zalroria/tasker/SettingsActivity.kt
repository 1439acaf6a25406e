/*
 * Builds a settings list for a watch screen. updateMenu fills the adapter's dataset with
 * JSONObject rows, a title row and then a contacts row, and the bind callback styles each row by
 * its "type" value and attaches click handling. Each row's JSON is stored in the view tag so the
 * click listener can tell which row was tapped. A language row moves ConfigManage.appLanguage
 * through default, English and Vietnamese and applies the matching app locale, an input-range row
 * opens BezelConfigActivity, and a contacts row opens ViewContactsActivity. updateMenu runs after
 * the adapter and layout manager are set, as onCreate does.
 */
package com.zalroria.tasker

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.wear.widget.WearableLinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.color.MaterialColors
import com.zalroria.tasker.databinding.ActivitySettingsBinding
import com.zalroria.tasker.helper.CustomScrollingLayoutCallback
import miveren.hlibs.android.list.LazyCardViewAdapter
import java.util.Locale
import org.json.JSONObject

class SettingsActivity : ComponentActivity() {

    companion object {

    }

    private lateinit var binding: ActivitySettingsBinding
    /**
     * Holds the row JSONObjects in mDataset; updateMenu clears and refills it, so no rows carry
     * over between rebuilds.
     */
    private lateinit var taskAdaptor: LazyCardViewAdapter<JSONObject>
    /**
     * Created in onCreate and read by the click listener through activity, so it exists before any
     * row can be tapped.
     */
    lateinit var configManage: ConfigManage
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        configManage = ConfigManage(this)
        setContentView(binding.root)
        // Round screens get the classic row layout and square screens the square variant; both
        // must contain every view id the binder looks up.
        val itemLayout = if (resources.configuration.isScreenRound)
            R.layout.item_wearmenu_classic
        else R.layout.item_wearmenu_classic_square
        val activity = this
        // Runs for each row shown; dashboard_name is read with getString, so a row without that
        // key throws a JSONException when bound.
        taskAdaptor = LazyCardViewAdapter(itemLayout, fun(view: View, index: Int, item: JSONObject) {
            val textView: TextView = view.findViewById(R.id.textView)
            val titleText: TextView = view.findViewById(R.id.layout_title)
            val layout_menu = view.findViewById<LinearLayout>(R.id.layout_menu)
            // Defaults are set on every bind so a recycled view that last showed a title gets its
            // menu layout, description and dark card back, and no heading.
            layout_menu.visibility = View.VISIBLE
            titleText.visibility = View.GONE
            textView.text = item.getString("dashboard_name")
            // The tag carries the row JSON into the click listener below, which casts it back to
            // JSONObject.
            view.tag = item
            val textDesc: TextView = view.findViewById(R.id.textView1)
            // optString gives an empty string when menu_desc is absent, as on the title row.
            textDesc.text = item.optString("menu_desc") ?: ""
            val card_view = view.findViewById<MaterialCardView>(R.id.card_view)
            card_view.setCardBackgroundColor(Color.parseColor("#202020"))
            textDesc.visibility = View.VISIBLE
            // Title rows, type 1, hide the menu layout and description, take the window background
            // colour so they blend into the screen, and show the name upper-cased with Locale.ROOT
            // so the result does not depend on the device language.
            if (item.optInt("type") == SettingsActivity.MENUTYPE.TITLE.type) {
                textDesc.visibility = View.GONE
                card_view.setCardBackgroundColor(MaterialColors.getColor(card_view, android.R.attr.windowBackground))
                titleText.text = item.getString("dashboard_name").uppercase(Locale.ROOT)
                titleText.visibility = View.VISIBLE
                layout_menu.visibility = View.GONE
            }
            // Each bind sets a new listener that replaces the previous one, so a recycled view
            // reacts to the row it currently shows.
            view.setOnClickListener { view ->
                val jsonItem = view.tag as JSONObject
                if (jsonItem.optInt("type") == SettingsActivity.MENUTYPE.LANGUAGE.type) {
                    // Each tap advances one step: DEFAULT becomes ENGLISH with en-GB, ENGLISH
                    // becomes VIETNAMES with vi, and any other stored value falls back to DEFAULT.
                    when (activity.configManage.appLanguage) {
                        ConfigManage.APP_LANGUAGE.DEFAULT -> {
                            activity.configManage.appLanguage = ConfigManage.APP_LANGUAGE.ENGLISH
                            AppCompatDelegate.setApplicationLocales(
                                LocaleListCompat.forLanguageTags(
                                    "en-GB"
                                )
                            )
                        }
                        ConfigManage.APP_LANGUAGE.ENGLISH -> {
                            activity.configManage.appLanguage = ConfigManage.APP_LANGUAGE.VIETNAMES
                            AppCompatDelegate.setApplicationLocales(
                                LocaleListCompat.forLanguageTags(
                                    "vi"
                                )
                            )
                        }
                        else -> {
                            activity.configManage.appLanguage = ConfigManage.APP_LANGUAGE.DEFAULT
                            // An empty locale list clears the app-specific locale so the app
                            // follows the system language again.
                            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
                        }
                    }
                    // Rebuilding the rows reloads their labels through getString after the locale
                    // change.
                    updateMenu()
                } else if (jsonItem.optInt("type") == SettingsActivity.MENUTYPE.INPUT_RANGE.type) {
                    startActivity(
                        Intent(
                            activity,
                            BezelConfigActivity::class.java
                        )
                    )
                } else if (item.optInt("type") == SettingsActivity.MENUTYPE.CONTACTS.type) {
                    val intent = Intent(activity, ViewContactsActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        })
        // Round screens add CustomScrollingLayoutCallback to the wearable manager; square screens
        // use the plain one.
        binding.recycleView.layoutManager =
            if (resources.configuration.isScreenRound) WearableLinearLayoutManager(
                this,
                CustomScrollingLayoutCallback()
            ) else
                WearableLinearLayoutManager(this)
        binding.recycleView.adapter = taskAdaptor
        updateMenu()
    }

    /**
     * Clears the dataset, appends rows in display order, then notifies the adapter once all rows
     * are added.
     */
    private fun updateMenu() {
        taskAdaptor.mDataset.clear()
        loadTitle()
        loadSystemMenu()
        taskAdaptor.notifyDataSetChanged()
        // Position 1 is the first row after the title, so the list settles on the first menu entry
        // rather than the heading.
        binding.recycleView.smoothScrollToPosition(1)
    }

    /**
     * Adds the heading row; it has no menu_desc, and the binder hides the description for titles
     * anyway.
     */
    private fun loadTitle() {
        taskAdaptor.mDataset.add(JSONObject().also {
            it.put("type", MENUTYPE.TITLE.type)
            it.put("dashboard_name", getString(R.string.settings))
        })
    }

    /**
     * Adds the contacts row, whose type 4 makes the click listener open ViewContactsActivity.
     */
    private fun loadSystemMenu() {
        taskAdaptor.mDataset.add(JSONObject().also {
            it.put("type", MENUTYPE.CONTACTS.type)
            it.put("dashboard_name", getString(R.string.contacts))
            it.put(
                "menu_desc",
                getString(R.string.contact_support)
            )
        })
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * These numbers are what rows store under "type" and what the binder and click listener
     * compare against, so changing one changes how rows are matched.
     */
    enum class MENUTYPE(val type: Int) {
        TITLE(1), LANGUAGE(2), INPUT_RANGE(3), CONTACTS(4)
    }
}
