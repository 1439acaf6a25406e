/*
 * Shows a QR code, generated in onCreate as a 128 by 128 bitmap, that encodes a fixed support page
 * address.
 */
package com.zalroria.tasker

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.zxing.BarcodeFormat
import com.zalroria.tasker.databinding.ActivityViewContactsBinding
import miveren.qrhelper.QR

class ViewContactsActivity : ComponentActivity() {

    private lateinit var binding: ActivityViewContactsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewContactsBinding.inflate(layoutInflater);
        setContentView(binding.root)
        // The bitmap is built on the main thread each time the activity is created.
        binding.imageQr.setImageBitmap(
            QR.createByCode(
                "https://support.example/p/contact.html", BarcodeFormat.QR_CODE, 128, 128
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
