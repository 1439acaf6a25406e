/*
 * Checks that SettingsActivity shows a two-row list whose contacts row starts ViewContactsActivity
 * in a new task. Also checks that ViewContactsActivity draws the support link as a 128 by 128
 * pixel QR code, read back with the shared ZXing decode helper.
 */
package com.zalroria.tasker

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w227dp-h227dp-round")
class SettingsActivityTest {
    @Test
    fun showsTitleAndContactsWhichOpensTheSupportCode() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycle_view)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("SETTINGS", row(list, 0).findViewById<TextView>(R.id.layout_title).text.toString())
        val contacts = row(list, 1)
        assertEquals("Contacts", contacts.findViewById<TextView>(R.id.textView).text.toString())
        assertEquals("Contact support", contacts.findViewById<TextView>(R.id.textView1).text.toString())
        contacts.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ViewContactsActivity::class.java.name, started.component!!.className)
        // Masking with the flag keeps only the NEW_TASK bit, so other flags on the intent don't
        // affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun contactsShowTheSupportLinkAsA128PixelQrCode() {
        val activity = Robolectric.buildActivity(ViewContactsActivity::class.java).setup().get()
        // Native graphics mode gives the bitmap real pixels for decode to read. The cast fails
        // unless the image holds a BitmapDrawable.
        val bitmap = (activity.findViewById<ImageView>(R.id.image_qr).drawable as BitmapDrawable).bitmap
        assertEquals(128, bitmap.width)
        assertEquals(128, bitmap.height)
        val code = decode(bitmap)
        assertEquals(BarcodeFormat.QR_CODE, code.barcodeFormat)
        assertEquals("https://support.example/p/contact.html", code.text)
    }
}
