/*
 * Opens ViewActivity with a card passed as JSON text in Intent.EXTRA_TEXT and checks the code it
 * draws by decoding it. A bank card, cardType 2, carries its own JSON in cardId. Tapping the
 * layout opens ValueSelectActivity; an OK result adds the amount to the QR and shows it formatted,
 * and a cancel removes it. cardType 1 draws cardId as a QR code, and a card without cardType draws
 * it as a CODE_128 barcode.
 */
package com.zalroria.tasker

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewActivityTest {
    private fun open(card: JSONObject): ViewActivity = Robolectric.buildActivity(
        ViewActivity::class.java, Intent().putExtra(Intent.EXTRA_TEXT, card.toString())
    ).setup().get()

    private fun code(activity: Activity) =
        decode((activity.findViewById<ImageView>(R.id.imageView).drawable as BitmapDrawable).bitmap)

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id)

    @Test
    fun bankCardShowsItsVietQrAndTheAmountPickedOrNone() {
        // bankId holds digits, a dash and the name that text_bank shows. An empty bankValue means
        // no amount has been chosen.
        val bank = JSONObject().put("bankId", "970436-Vietcombank").put("bankAccount", "0123456789")
            .put("bankValue", "").put("bankContent", "coffee")
        val activity = open(JSONObject().put("cardType", 2).put("cardText", "My bank").put("cardId", bank.toString()))
        // The payload must contain the bankId digits and the account number, each inside the digit
        // runs shown. With no amount set, the run 5405 that precedes an amount is absent.
        assertTrue(code(activity).text.contains("0006970436" + "01100123456789"))
        assertFalse(code(activity).text.contains("5405"))
        assertEquals("Vietcombank", text(activity, R.id.text_bank).text.toString())
        assertEquals("My bank", text(activity, R.id.text_title).text.toString())

        activity.findViewById<View>(R.id.main_layout).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ValueSelectActivity::class.java.name, picker.component!!.className)
        // Delivers the picker's result by hand. Idling the looper lets the activity redraw the
        // code before it is decoded.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra(Intent.EXTRA_TEXT, "50000"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(code(activity).text.contains("540550000"))
        assertEquals(View.VISIBLE, text(activity, R.id.text_bank_value).visibility)
        // The returned "50000" becomes 5405 followed by 50000 in the payload and is shown with a
        // thousands separator.
        assertEquals("50,000", text(activity, R.id.text_bank_value).text.toString())

        activity.findViewById<View>(R.id.main_layout).performClick()
        val again = shadowOf(activity).nextStartedActivityForResult.intent
        // A cancelled result with no intent clears the amount: the payload drops it and the amount
        // text is hidden.
        shadowOf(activity).receiveResult(again, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(code(activity).text.contains("5405"))
        assertEquals(View.GONE, text(activity, R.id.text_bank_value).visibility)
    }

    @Test
    fun qrAndBarCodeCardsShowTheirText() {
        val qr = open(JSONObject().put("cardType", 1).put("cardTitle", "Club").put("cardText", "Member").put("cardId", "M-42"))
        assertEquals(BarcodeFormat.QR_CODE, code(qr).barcodeFormat)
        assertEquals("M-42", code(qr).text)
        assertEquals("Club", text(qr, R.id.text_bank).text.toString())
        // A card without cardType gets the barcode. Its cardText shows in text_title, while the QR
        // card above shows cardTitle in text_bank.
        val bar = open(JSONObject().put("cardTitle", "Shop").put("cardText", "Loyalty").put("cardId", "ABC123456"))
        assertEquals(BarcodeFormat.CODE_128, code(bar).barcodeFormat)
        assertEquals("ABC123456", code(bar).text)
        assertEquals("Loyalty", text(bar, R.id.text_title).text.toString())
    }
}
