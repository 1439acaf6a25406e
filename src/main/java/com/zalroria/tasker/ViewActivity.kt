/*
 * Shows one card passed as JSON in the launching intent's EXTRA_TEXT. Bank VietQR cards get a
 * payment QR from VietQR.getVietQRClassic plus the bank name from BankCode. QR and barcode cards
 * are rendered from cardId with QR.createByCode. For bank cards, a tap opens ValueSelectActivity,
 * and its result handler re-reads the same intent JSON to redraw the QR with the returned amount,
 * or without one on any other result.
 */
package com.zalroria.tasker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.BarcodeFormat
import com.zalroria.my_wallet.helper.BankCode
import com.zalroria.my_wallet.helper.VietQR
import com.zalroria.tasker.databinding.ActivityViewBinding
import miveren.hlibs.java.S
import miveren.qrhelper.QR
import org.json.JSONObject

class ViewActivity : ComponentActivity() {
    private lateinit var binding: ActivityViewBinding

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which the Activity Result API requires.
     */
    val getItemValue: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Handle the data from ValueSelectActivity
            val data = result.data
            // This is the chosen amount; getVietQRClassic and the toLong below both need it to
            // parse as a Long.
            val bankValue = data?.getStringExtra(Intent.EXTRA_TEXT)
            if (bankValue != null) {
                // Card fields are read again from the launching intent, not from the result.
                val item = JSONObject(intent.getStringExtra(Intent.EXTRA_TEXT) ?: "{}")
                val cardText = item.optString("cardText")
                val cardType = item.optInt("cardType")
                if (cardType == MainActivity.CardType.BankVietQR.type) {
                    // cardId holds a nested JSON object stored as a string; JSONObject throws if
                    // it is not valid JSON.
                    val cardId = JSONObject(item.optString("cardId"))
                    val bankId = cardId.optString("bankId")
                    // The code part of bankId goes into the QR, and the name part goes into the
                    // label.
                    val bankCode = BankCode.bankToCode(bankId)
                    val bankAccount = cardId.optString("bankAccount")
                    val bankContent = cardId.optString("bankContent")
                    binding.imageView.setImageBitmap(
                        VietQR.getVietQRClassic(
                            bankCode,
                            bankAccount,
                            bankValue,
                            bankContent
                        )
                    )
                    binding.textTitle.text = cardText
                    binding.textBankValue.visibility = View.VISIBLE
                    // Unlike onCreate, this path shows the amount label, formatted by S.nice.
                    binding.textBankValue.text = S.nice(bankValue.toLong())
                    binding.textBank.text = BankCode.bankToName(cardId.optString("bankId"))
                }
            }
        } else {
            // Handle cancellation or error
            val item = JSONObject(intent.getStringExtra(Intent.EXTRA_TEXT) ?: "{}")
            // Cancel or any non-OK result code rebuilds the QR with an empty amount, so the amount
            // field is omitted, and hides the amount label.
            val cardText = item.optString("cardText")
            val cardType = item.optInt("cardType")
            if (cardType == MainActivity.CardType.BankVietQR.type) {
                val cardId = JSONObject(item.optString("cardId"))
                val bankId = cardId.optString("bankId")
                val bankCode = BankCode.bankToCode(bankId)
                val bankAccount = cardId.optString("bankAccount")
                val bankContent = cardId.optString("bankContent")
                binding.imageView.setImageBitmap(
                    VietQR.getVietQRClassic(
                        bankCode,
                        bankAccount,
                        "",
                        bankContent
                    )
                )
                binding.textTitle.text = cardText
                binding.textBankValue.visibility = View.GONE
                binding.textBank.text = BankCode.bankToName(cardId.optString("bankId"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no intent, the activity closes before reading any extras.
        if (intent == null) {
            finish()
            return
        }

        // A missing extra becomes "{}", so optString returns "" and optInt returns 0; which branch
        // runs then depends on the CardType values.
        val item = JSONObject(intent.getStringExtra(Intent.EXTRA_TEXT) ?: "{}")
        val cardText = item.optString("cardText")
        val cardType = item.optInt("cardType")
        val cardTitle = item.optString("cardTitle")
        if (cardType == MainActivity.CardType.BankVietQR.type) {
            val cardId = JSONObject(item.optString("cardId"))
            val bankId = cardId.optString("bankId")
            val bankCode = BankCode.bankToCode(bankId)
            val bankAccount = cardId.optString("bankAccount")
            // This is the stored amount; an empty value leaves the amount out of the QR.
            val bankValue = cardId.optString("bankValue")
            val bankContent = cardId.optString("bankContent")
            binding.imageView.setImageBitmap(
                VietQR.getVietQRClassic(
                    bankCode,
                    bankAccount,
                    bankValue,
                    bankContent
                )
            )
            binding.textTitle.text = cardText
            binding.textBank.text = BankCode.bankToName(cardId.optString("bankId"))

            // Only bank cards react to taps, opening the amount picker whose result the launcher
            // above handles.
            binding.mainLayout.setOnClickListener {
                getItemValue.launch(Intent(this, ValueSelectActivity::class.java))
            }
        } else if (cardType == MainActivity.CardType.QRCode.type) {
            binding.textBank.text = cardTitle
            // QR codes get a square 260×260 image, while Code 128 barcodes below get a wide
            // 480×160 one.
            binding.imageView.setImageBitmap(
                QR.createByCode(
                    item.optString("cardId"),
                    BarcodeFormat.QR_CODE,
                    260,
                    260
                )
            )
            binding.textTitle.text = cardText
        } else if (cardType == MainActivity.CardType.BarCode.type) {
            binding.textBank.text = cardTitle
            binding.imageView.setImageBitmap(
                QR.createByCode(
                    item.optString("cardId"),
                    BarcodeFormat.CODE_128,
                    480,
                    160
                )
            )
            binding.textTitle.text = cardText
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
